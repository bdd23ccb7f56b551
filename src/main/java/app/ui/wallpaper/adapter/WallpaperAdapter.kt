/*
 * Grid adapter for wallpaper tiles that mixes in native ad slots and drives a small pool of shared
 * video players. Once ads are on, adapter positions and indices into items differ: getItemViewType
 * puts the first ad slot 40 positions in and one more every adFrequency + 1 positions, and
 * adsBefore, dataPosition and getItemCount translate between the two numberings. When the list
 * comes to rest, loadAds fetches an ad and refreshes the slot near the last visible tile.
 * getVisibleVideos picks on-screen video tiles and bindVideosToPlayers plays their cached files.
 * release stops handler work and frees the players and the ad.
 */
package app.ui.wallpaper.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.analytics.EventRecord
import app.analytics.EventTracker
import app.config.AppConfig
import app.databinding2.ItemMainRecyclerViewBinding
import app.databinding2.NativeAdUnifiedBinding
import app.device.video.PlaybackSupport
import app.adapter.BaseRecyclerAdapter
import app.adapter.BindingListAdapter.BaseViewHolder
import app.tabbar.VideoPlayer
import app.wallpaper.delete.ScreenType
import com.dravinor.video.wallpapers.R
import com.dravinor.video.wallpapers.data.model.AdsModel
import com.dravinor.video.wallpapers.data.model.WallpaperModel
import com.dravinor.video.wallpapers.utils.dpToPx
import com.dravinor.video.wallpapers.utils.setGone as setHidden
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Random
import kotlin.math.max
import kotlin.math.min

open class WallpaperAdapter(
    var screenType: ScreenType = ScreenType.MAIN, private var onItemClick :WallpaperClickListener? = null

) :  BaseRecyclerAdapter<WallpaperModel>(){
    /**
     * View type of ad slots; createItemHolder turns it into a NativeAdViewHolder.
     */
    private val adViewType = 400
    private val isNativeDisabled = !AppConfig.config.supportNative
    private val random = Random()

    private val playerPoolSize: Int = 2
    /**
     * Filled in onAttachedToRecyclerView only for MAIN lists where playback is supported. It stays
     * null otherwise, and bindVideosToPlayers must not run then.
     */
    var exoPlayers: Array<VideoPlayer>? = null

    /**
     * Negative, so isVisibleOnScreen lets a tile stick out up to 50dp past the list's top or
     * bottom and still count as visible.
     */
    private val visibleMargin = -dpToPx(50f)

    private val maxAdImpressions = AppConfig.config.numberOfAdImpressions
    /**
     * Gap between ad slots; it is recomputed in onAttachedToRecyclerView from the configured
     * native ad count.
     */
    private var adFrequency = getPageSize()* 8
    private var isReverseLayout = false
    /**
     * Set once the first page has asked for an ad; setData clears it so the next data set may ask
     * again.
     */
    private var isAdsPending = false
    private var adsModel: AdsModel? = null
    private var isAdLoading = false
    private val handler = Handler(Looper.getMainLooper())
    var isPreloadScheduled = false
    var playlistMode = false
    var editable = false
    private val preloadRunnable = PreloadTask(0, this)
    private var adDisposable : Disposable? = null
    var onFavoriteClick: ((WallpaperModel) -> Unit)? = null
    var clickListener: WallpaperClickListener? = null

    /** One server page (the lists ask for 20 at a time). */
    private fun getPageSize() = 20

    /**
     * Also moves firstVisiblePosition back to 0. It leaves endReached alone; reset clears that as
     * well.
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun resetState(){
        firstVisiblePosition = 0
        items.clear()
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val nativeAdCount = AppConfig.config.nativeAdCount.toInt()
        val pageSize = getPageSize()
        // Example: a configured count of 10 is not above the page size of 20, so the gap becomes
        // 160; a count of 300 is used as it is.
        adFrequency = if (nativeAdCount <= pageSize) pageSize * 8 else nativeAdCount
        clickListener = onItemClick
        val context = recyclerView.context
        if (PlaybackSupport.isSupported()) {
            // Players are created once per adapter, so reattaching the same adapter keeps the
            // existing pool.
            if (playerPoolSize > 0 && exoPlayers == null && screenType == ScreenType.MAIN) {
                  exoPlayers = Array(playerPoolSize) { VideoPlayer(context) }
            }
        }
    }

    /**
     * Collects the video tiles whose holders are on screen, as item and holder pairs. In normal
     * layout it walks from the last visible position toward the first; in reverse layout it walks
     * from first to last. Either way, the pairs at the end of the result are the ones
     * bindVideosToPlayers plays. While scrolling, the walked range is widened by 40 positions, and
     * every video item met, on screen or not, is reported through onVideoVisible.
     */
    fun getVisibleVideos(recyclerView: RecyclerView, isScrolling: Boolean): List<Pair<WallpaperModel, WallpaperViewHolder>> {
        val visible = mutableListOf<Pair<WallpaperModel,WallpaperViewHolder>>()
        val layoutManager = gridLayoutManager
        var lastVisible = layoutManager.findLastVisibleItemPosition()
        var firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (lastVisible == RecyclerView.NO_POSITION || firstVisible == RecyclerView.NO_POSITION) return visible
        if(isReverseLayout){
            if(isScrolling) lastVisible = min(itemCount,lastVisible + getPageSize() * 2 )
            while(lastVisible >= firstVisible ){
                // Ad slots map to a negative index, so getOrNull returns null and they are skipped
                // like image tiles.
                val position = dataPosition(firstVisible)
                val item = items.getOrNull(position)
                if(item == null || !item.isVideo()){
                    firstVisible++
                    continue
                }
                if(isScrolling) onItemClick?.onVideoVisible(item)
                val holder = getVideoHolder(firstVisible)
                if(holder != null && isVisibleOnScreen(recyclerView, holder.itemView) ) {
                    val existsPlayer = visible.firstOrNull { it.second.player == holder.player }
                    //Kiểm tra xem player có được sử dụng ở view khác chưa, nếu rồi thì ko bind vào view này
                    if (existsPlayer != null) {
                        holder.player = null
                    }
                    visible.add(Pair(item, holder))
                }
                firstVisible++
            }
        }
        else{
            // Example: while scrolling, a first visible position of 50 lets the walk reach down to
            // 10, and it still counts down from the last visible position.
            if(isScrolling) firstVisible = max(0,firstVisible - getPageSize() * 2)
            while(firstVisible <= lastVisible ){
                val position = dataPosition(lastVisible)
                val item = items.getOrNull(position)
                if(item == null || !item.isVideo()){
                    lastVisible--
                    continue
                }
                if(isScrolling) onItemClick?.onVideoVisible(item)
                val holder = getVideoHolder(lastVisible)
                if(holder != null && isVisibleOnScreen(recyclerView, holder.itemView) ) {
                    val existsPlayer = visible.firstOrNull { it.second.player == holder.player }
                    //Kiểm tra xem player có được sử dụng ở view khác chưa, nếu rồi thì ko bind vào view này
                    if (existsPlayer != null) {
                        holder.player = null
                    }
                    visible.add(Pair(item, holder))
                }
                lastVisible--
            }
        }
        return visible
    }

    /**
     * Plays at most playerPoolSize videos, taken from the end of the list backwards: with five
     * pairs and a pool of two, indices 4 and 3 are used. Tiles with no cached video path are
     * skipped. A holder without a player takes the first pooled player with no parent view; if
     * none is free, it stays without one. exoPlayers must be non-null here.
     */
    fun bindVideosToPlayers(videos: List<Pair<WallpaperModel, WallpaperViewHolder>>) {
        val size = videos.size
        if(size <=0)  return
        (size - 1 downTo max(size - playerPoolSize,0)).map{videos[it]}.forEach { (wallpaper,holder) ->
            val pathCache = wallpaper.getPathCacheVideo() ?: return@forEach
            val videoFile = File(pathCache)
            val videoCard = holder.dataBinding.rootView
            var player = holder.player
            if(player == null){
                player = exoPlayers!!.firstOrNull { it.parentView == null }
                player?.play(videoCard,videoFile)
                holder.player = player
            } else{
                player.play(videoCard,videoFile)
            }

        }
    }

    private fun getVideoHolder(position: Int) : WallpaperViewHolder?{
        return getRecyclerView()?.findViewHolderForLayoutPosition(position) as? WallpaperViewHolder
    }

    /**
     * Counts the ad slots at or before an adapter position. Example with adFrequency 160: position
     * 39 gives 0, 40 gives 1 (the first ad itself), 200 gives 1 and 201 gives 2.
     */
    private fun adsBefore(position: Int) : Int{
        if (isNativeDisabled) return 0
        val total = position - getPageSize() * 2
        return if(total < 0) 0 else ((total ) / (adFrequency + 1)) + 1
    }

    /**
     * For tile positions, returns the position minus the ads before it, which is an index in
     * items. Any other view type yields minus the ads before it, which is negative at ad slots.
     */
    fun dataPosition(position: Int) : Int{
        val isAds = getItemViewType(position) == itemViewType
        return if(isAds)  position-adsBefore(position)  else -adsBefore(position)
    }

    /**
     * Requests one native ad. The loading flag blocks overlapping requests and is cleared on both
     * success and error. Any earlier subscription is disposed before a new one starts.
     */
    private fun loadAds() {
        if (isAdLoading) return  // Đang tải rồi, không tải nữa
        // Nếu native bị tắt, dừng lại
        if (isNativeDisabled || adsModel?.let { it.count <= maxAdImpressions } == true) return

        isAdLoading = true  // Đánh dấu đang tải
        adDisposable?.dispose()
        adDisposable =  AdManager.INSTANCE.loadNativeAd(false)
            .subscribe({ nativeAd ->
                val ads = adsModel  // Lưu quảng cáo cũ để hủy sau
                isAdLoading = false  // Dừng trạng thái tải
                // The ad is replaced before the slot is refreshed, so the bindItem that follows
                // reads the new ad; the old one is destroyed only after that.
                adsModel = AdsModel(nativeAd, System.currentTimeMillis())  // Lưu quảng cáo mới

                val pageSize = getPageSize()
                val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
                val batchSize = pageSize * 2  // Số lượng item cần bỏ qua

                var nextAdPosition = batchSize  // Vị trí của quảng cáo mới

                // Finds the ad slot at or before the last visible position. Example with
                // adFrequency 160 and last visible 250: that is 210 past the first slot, and 210 %
                // 161 = 49, so slot 40 + 161 = 201 is rebound. At 40 or below, the first slot, 40,
                // is used.
                if (lastVisibleItemPosition > batchSize) {
                    val itemsAfterBatch = lastVisibleItemPosition - batchSize
                    val adsBeforeNextAd = adFrequency + 1

                    // Tính toán vị trí của quảng cáo mới
                    val dataPositionWithoutOffset = itemsAfterBatch % adsBeforeNextAd

                    // Tính toán vị trí cho quảng cáo mới
                    nextAdPosition = batchSize + (itemsAfterBatch - dataPositionWithoutOffset)
                }
                // Cập nhật vị trí quảng cáo mới
                notifyItemRangeChanged(nextAdPosition, 1)

                // Hủy quảng cáo cũ
                ads?.ads?.destroy()
            }, { error ->
                isAdLoading = false
            })

    }

    /**
     * Tears the adapter down in order. Pending handler work is dropped first, then the list is
     * emptied. After that, each pooled player is released, the current ad destroyed and its
     * request disposed, and the list and listener references dropped.
     */
    open fun release() {
        // Xóa Runnable và các task trong Handler
        handler.removeCallbacksAndMessages(null)
        this.resetState()
        // Giải phóng ExoPlayer
        exoPlayers?.forEach {
            it.release()
        }
        // Hủy quảng cáo
        adsModel?.ads?.destroy()
        adDisposable?.dispose()
        adsModel = null
        recyclerRef?.clear()
        recyclerRef = null
        clickListener = null
        items.clear()

    }
    /**
     * An ad is requested each time scrolling comes to rest; loadAds ignores the call while another
     * request is running.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            loadAds()
        }
    }

    /**
     * Example with adFrequency 160: positions 0 to 39 are tiles, 40 is an ad, 41 to 200 are tiles
     * and 201 is the next ad. The position equal to itemCount is the loading footer while more
     * pages can come.
     */
    override fun getItemViewType(position: Int): Int {
        if (isNativeDisabled) return   super.getItemViewType(position)
        if (position == itemCount && !endReached) return loadingViewType
        val lastAdPosition = position - getPageSize() * 2
        // Hiển thị quảng cáo sau số lượng item được cấu hình  và các quảng cáo liên tiếp xuất hiện theo khoảng cách được cấu hình
        return if( lastAdPosition < 0 || (lastAdPosition > 0 && lastAdPosition % (adFrequency  + 1) != 0) )  return itemViewType else  adViewType
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    }

    /**
     * Detached tiles drop their image request and drawable, and reset their player and drop the
     * reference to it, so a later bindVideosToPlayers assigns one anew. Any exception here is
     * swallowed.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        try {
            if (holder is WallpaperViewHolder) {
                requestManager.clear(holder.dataBinding.imageView)
                holder.dataBinding.imageView.setImageDrawable(null)
                holder.player?.resetPlayer()
                holder.player = null
            } else if (holder is NativeAdViewHolder) {
                // nothing to release for ad holders
            }
        } catch (e: Exception) {
        }
    }
    override fun getEnabled(): Boolean = false
    override fun bindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is WallpaperViewHolder) {
            // Example: position 45, after the first ad, reads items[44].
            val dataPosition = position - adsBefore(position)
            val item = items[dataPosition]
            val itemBinding = holder.dataBinding
            if( item.isVideo())
                itemBinding.statusLivePhotoView.setImageResource( if(item.isContainSound() || item.isFromLocalStorage()) R.drawable.ic_video_with_sound else R.drawable.ic_play_video)
            itemBinding.statusLivePhotoView.setHidden(!item.isVideo())
            if (screenType != ScreenType.MAIN) {
                // In favorite and download lists the corner button acts on the item. Other
                // non-main lists only show it as a marker on favorites.
                if(screenType  == ScreenType.FAVORITE || screenType == ScreenType.DOWNLOAD){
                    itemBinding.favoriteStatus.setOnClickListener { onFavoriteClick?.invoke(item) }
                } else {
                    itemBinding.favoriteStatus.setHidden(!item.isFavorite())
                    itemBinding.favoriteStatus.setImageResource(R.drawable.ic_favorite)
                }
            }
            
            // The click reports the adapter position captured at bind time, not the holder's
            // current one.
            itemBinding.rootView.setOnClickListener {
                itemClickListener?.invoke( itemBinding.root,position,item)}

           // A random translucent color sits behind the image while it loads.
           itemBinding.imageView.setBackgroundColor(Color.argb(180, random.nextInt(256), random.nextInt(256), random.nextInt(256)))
            val url = item.toUrl()
            val requestImage = requestManager.load(url).apply(requestOptions)
            // A second request, for a URL derived from the first, is shown as a thumbnail until
            // the main image arrives.
            requestImage.thumbnail( requestManager.load(item.getUrlFailMin(url)) )
            requestImage.into(itemBinding.imageView)

            // View events are sent only on these screen types, only when tracking is supported,
            // and never for locally stored wallpapers.
            if (screenType == ScreenType.MAIN || screenType == ScreenType.CATEGORY || screenType == ScreenType.SEARCH || screenType == ScreenType.COUPLE){
                if(EventTracker.supported)
                    if(! item.isFromLocalStorage()){
                        val realId = item.getRealId()
                        // reportedIds makes sure each real id sends its view event only once,
                        // however many times the tile is rebound.
                        if(!EventTracker.reportedIds.contains(realId)){
                            EventTracker.reportedIds.add(realId)
                            EventTracker.pendingEvents.add(EventRecord( name = "viewCount", id = realId, code = item.hashCode() , type = "view", contentType = if(item.isVideo()) "video" else "image") )
                                EventTracker.flushPending()
                        }
                    }
            }
        } else if (holder is NativeAdViewHolder) {
            val adHolder = holder as NativeAdViewHolder
            val adsModel = adsModel
            val rootView = adHolder.dataBinding.cardRoot
            val params = rootView.layoutParams
            // Without a loaded ad, the slot is hidden and collapsed to zero height so it leaves no
            // gap in the grid. Once an ad exists, each bind shows it, restores wrap-content height
            // and adds one to adsModel.count.
            if (adsModel != null) {
                // Cập nhật count khi bind ads
                adsModel.count += 1

                adHolder.dataBinding.cardRoot.setHidden(false)
                if(params.height != ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                adHolder.bind(adsModel.ads)
            }else{
                adHolder.dataBinding.cardRoot.setHidden(true)
                if(params.height != 0)
                    params.height = 0
            }
        }
    }

    /**
     * A view counts as visible when its top is no more than 50dp above the list's top and its
     * vertical center is no more than 50dp below the list's bottom.
     */
    private fun isVisibleOnScreen(recyclerView: RecyclerView, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Measured from the list's own top, as the list height it is compared with.
        val listLocation = IntArray(2)
        recyclerView.getLocationOnScreen(listLocation)
        location[1] -= listLocation[1]
        val viewCenterY = location[1] + (view.height / 2) // Tọa độ y của trung  điểm view
        return (  viewCenterY <= recyclerView.height - visibleMargin && location[1] >= visibleMargin)
    }


  /**
   * The ad view type gets the native ad layout; every other type gets a tile. In favorite and
   * download lists, the tile's corner button is shown at creation. It also gets the theme's
   * selectable background, with a cancel icon for downloads and the favorite icon for favorites.
   */
  override fun createItemHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val context = parent!!.context
        val holder : RecyclerView.ViewHolder
        if (viewType == adViewType ){
            val binding =  NativeAdUnifiedBinding.inflate(LayoutInflater.from(context), parent, false) as NativeAdUnifiedBinding
            holder = NativeAdViewHolder(binding)
        } else {
            val binding = ItemMainRecyclerViewBinding.inflate(LayoutInflater.from(context), parent, false) as ItemMainRecyclerViewBinding
            when(screenType){
                  ScreenType.FAVORITE , ScreenType.DOWNLOAD-> {
                      binding.favoriteStatus.setHidden(false)
                      val typedValue = TypedValue()
                      val theme = context.theme
                      theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                      binding.favoriteStatus.setBackgroundResource(typedValue.resourceId)
                      binding.favoriteStatus.setImageResource( if( screenType == ScreenType.DOWNLOAD) R.drawable.ic_cancel_black else R.drawable.ic_favorite)
                }
                else -> {

                }
            }
            holder = WallpaperViewHolder(binding)

        }
        return holder
    }
    /**
     * Adds the ad slots to the item count. Example with 100 items and adFrequency 160: 60 past the
     * first slot gives 60 / 160 = 0, plus 1 for the first ad, so 101. Under 40 items there are no
     * ads.
     */
    override fun getItemCount(): Int {
        val count = items.size
        if (isNativeDisabled) return count
        val total = count - getPageSize() * 2
        // Hiển thị quảng cáo sau số lượng item được cấu hình và các quảng cáo liên tiếp xuất hiện theo khoảng cách được cấu hình
        return when{
            count == 0 -> 0
            total < 0 -> count
            else -> (count + total / adFrequency) + 1
        }
    }

    override fun setData(data: List<WallpaperModel>) {
        super.setData(data)
        isAdsPending = false
    }

    /** Wallpapers between two inserted trend videos in a search page (see SearchViewModel). */
    val gridSize: Int get() = spanCount

    /** Back to an empty list that can load more (a new search starts). */
    open fun reset() {
        endReached = false
        resetState()
    }

    fun clear() = resetState()

    /** The loading footer shows until the next page arrives. */
    fun startLoading() {
        endReached = false
        // The footer is inserted after the last data row only once; repeated calls while loading
        // only keep endReached false.
        if (!loadingMore) {
            loadingMore = true
            notifyItemInserted(getDataCount())
        }
    }

    fun stopLoading() = removeLoadingFooter()

    /** Index in items of the tile at an adapter position; negative for an ad slot. */
    fun getOriginalIndex(position: Int): Int = dataPosition(position)

    open fun submitList(data: List<@JvmSuppressWildcards WallpaperModel>) = setData(data)

    fun addItems(data: List<@JvmSuppressWildcards WallpaperModel>) = appendData(data)

    /** A first page that fills the grid: its native ad is asked for once. */
    fun onFirstPageLoaded() {
        // isAdsPending stays set until setData, so later pages of the same data set do not ask
        // again.
        if (isAdsPending) return
        isAdsPending = true
        loadAds()
    }

    /**
     * Tile holder; player is the pooled video player assigned to it, or null.
     */
    class WallpaperViewHolder(bd: ItemMainRecyclerViewBinding) :
        BaseViewHolder<WallpaperModel, ItemMainRecyclerViewBinding>(bd){
        var player: VideoPlayer? = null
    }


    /**
     * Implementers must supply onVideoVisible; the click and load-more callbacks default to doing
     * nothing.
     */
    interface WallpaperClickListener : LoadMoreListener {
        fun onVideoVisible(wall: WallpaperModel)
        fun onWallpaperClick(model: WallpaperModel) {}
        override fun onLoadMore() {}
    }

    init {
        // The listener also asks for the next page when the list nears its end.
        loadMoreListener = onItemClick
    }

}
