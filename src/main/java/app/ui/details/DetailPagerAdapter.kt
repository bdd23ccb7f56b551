/*
 * Feeds the wallpaper detail pager, where wallpaper pages are interleaved with native ad pages, so
 * adapter positions and data indexes differ and are converted by the interval arithmetic in
 * getWallpaper, getCount and toAdapterPosition. Each wallpaper page loads a card-sized thumbnail
 * and then a full-screen image, and video pages keep a VideoPlayer that updateActivePage starts
 * only on the current page. One native ad is cached in adsModel, shown on ad pages, and replaced
 * once its count passes the configured impression limit. Clock text on the pages is redrawn from
 * mTime whenever refreshTime runs, such as on a time-tick broadcast.
 */
package app.ui.details

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.ads.AdManager
import app.adapter.SlidingPagerAdapter
import app.config.AppConfig
import app.core.AppGlobals
import app.databinding2.ItemViewPagerDetailsBinding2
import app.databinding2.NativeAdDetailBinding
import com.dravinor.video.wallpapers.utils.dpToPx
import com.dravinor.video.wallpapers.utils.setMargins
import com.dravinor.video.wallpapers.utils.setVisible
import app.tabbar.VideoPlayer
import app.transform.CropTransformation
import com.dravinor.video.wallpapers.R
import com.dravinor.video.wallpapers.data.model.AdsModel
import com.dravinor.video.wallpapers.data.model.WallpaperModel
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import io.reactivex.disposables.Disposable
import java.util.Calendar

class DetailPagerAdapter : SlidingPagerAdapter<WallpaperModel, DetailViewHolder>() {
    lateinit var requestManager: RequestManager
    var canLoadMore: Boolean = false
    val nativeAdsDisabled = !AppConfig.config.supportNativeDetail
    var adsModel: AdsModel? = null
    var adLoading = false
    var adLoadDisposable: Disposable? = null
    /**
     * Every nativeAdInterval-th page is an ad, so with 8 the adapter positions 7, 15, 23 hold ads.
     */
    var nativeAdInterval = 8
    var defaultLoaded = true
    /**
     * Stays true until refreshPages runs; while true, bindHolder does not prepare video players.
     */
    var initialDisplay = true
    var overlayVisible = true
    var updatePending = false

    var cardWidth = 0
    var cardHeight = 0

    var screenWidth = AppGlobals.getScreenWidth()
    var screenHeight = AppGlobals.getScreenHeight()

    init {
        // Values of 1 or less are ignored, which keeps nativeAdInterval - 1 in getCount and
        // toAdapterPosition above zero.
        val nativeAd = AppConfig.config.nativeAdCountDetail.toInt()
        if (nativeAd > 1) {
            nativeAdInterval = nativeAd
        }
        // The card keeps a 1.78 height-to-width ratio, so a 300 px width gives a 534 px height.
        cardWidth = dpToPx(116f)
        cardHeight = (cardWidth * 1.78f).toInt()
    }

    val mTime = Calendar.getInstance()
    val shortDatePattern = "E, dd MMM"
    val longDatePattern = "EEEE, dd MMM"

    fun loadNativeAd() {
        // A new ad is requested when none is loaded yet or the current one has been shown often enough
        val shouldLoadAd = !adLoading && !nativeAdsDisabled && (adsModel == null ||
            adsModel!!.count > AppConfig.config.numberOfAdImpressionsDetail)
        if (shouldLoadAd) {
            adLoading = true
            adLoadDisposable?.dispose()
            // The old request is disposed first, and adLoading is reset on both success and error,
            // so at most one ad request runs at a time.
            adLoadDisposable = AdManager.INSTANCE.loadNativeAd(true)
                .subscribe({
                    adLoading = false
                    val oldAd = adsModel
                    val newAd = AdsModel(it, System.currentTimeMillis())
                    // Only the first active ad holder gets the new ad immediately; other ad pages
                    // pick up adsModel when they are bound again.
                    val adHolder = getHolders().firstOrNull { holder ->
                        holder.type == 2
                    }
                    (adHolder as? AdViewHolder)?.bindAd(newAd)
                    adsModel = newAd
                    // The previous ad is destroyed only after the new one is bound and stored, so
                    // no holder is left showing a destroyed ad.
                    oldAd?.ads?.destroy()
                }, {
                    adLoading = false
                })
        }
    }

    @Synchronized
    fun updateActivePage(immediate: Boolean) {
        // A non-immediate call is skipped while updatePending is set; an immediate call always
        // runs and clears the flag.
        if (updatePending && !immediate) {
            return
        }
        updatePending = false
        val currentPosition = getCurrentPosition()

        // Both neighbouring pages are paused before the current one plays, so only one video plays
        // while swiping.
        getPageHolder(currentPosition - 1)?.setPlayWhenReady(false)
        getPageHolder(currentPosition + 1)?.setPlayWhenReady(false)
        getPageHolder(currentPosition)?.setPlayWhenReady(true)

        loadNativeAd()
    }

    override fun isClickable() = canLoadMore

    /**
     * Prepares every active video page, starts the current one, and clears initialDisplay so that
     * later binds prepare their video at once.
     */
    fun refreshPages() {
        getHolders().forEach {
            (it as? VideoPreviewHolder)?.prepareVideo()
        }
        getPageHolder(getCurrentPosition())?.setPlayWhenReady(true)
        initialDisplay = false
    }

    private fun getHolders() = getActiveHolders()
    private fun getActiveHolder(position: Int) = activeHolders[position]

    fun getPageHolder(position: Int): VideoPreviewHolder? {
        // The safe cast gives null when the holder at this position is an ad holder.
        return getActiveHolder(position) as? VideoPreviewHolder
    }

    fun updatePreviewTime(holder: VideoPreviewHolder) {
        // All three texts come from mTime, which changes only in refreshTime, so they show the
        // last refresh time, not the bind time.
        val timeFormat = DateFormat.format(AppGlobals.hourFormat, mTime)
        val shortDate = DateFormat.format(shortDatePattern, mTime)
        val longDate = DateFormat.format(longDatePattern, mTime)

        holder.itemView.findViewById<TextView>(R.id.previewHour)?.text = timeFormat
        holder.itemView.findViewById<TextView>(R.id.previewDate)?.text = shortDate
        holder.itemView.findViewById<TextView>(R.id.previewDateTime)?.text = longDate
    }

    fun refreshTime() {
        mTime.setTimeInMillis(System.currentTimeMillis())
        getHolders().forEach {
            if (it is VideoPreviewHolder){
                updatePreviewTime(it)
            }
        }
    }

    fun fadeOverlay(visible: Boolean, animate: Boolean) {
        val alpha = if (visible) 1f else 0f
        // Only an animated change touches the current page's preview alpha; with animate false,
        // only the visibility of every preview changes.
        val currentHolder = if (animate) getPageHolder(getCurrentPosition()) else null
        val currentPreviewView = currentHolder?.previewView
        if (currentPreviewView != null){
            // The current preview starts at the opposite alpha and fades to the target over 200
            // ms, so visible = true goes from 0 to 1.
            currentPreviewView.setAlpha(1f - alpha)
        }

        getHolders().forEach {
            if (it is VideoPreviewHolder){
                val previewView = it.previewView
                if (previewView != null) {
                    previewView.setVisible(!visible)
                }
            }
        }
        currentPreviewView?.animate()?.alpha(alpha)?.setDuration(200)?.start()
    }

    val timeTickReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshTime()
        }
    }

    /**
     * With an interval of 8, position 7 gives (7 + 1) % 8 == 0 and is an ad, while position 8 is a
     * wallpaper.
     */
    override fun getItemType(position: Int) = when {
        nativeAdsDisabled -> 1
        (position + 1) % nativeAdInterval == 0 -> 2
        else -> 1
    }


    override fun createHolder(container: ViewGroup, viewType: Int): DetailViewHolder {
        return when (viewType) {
            1 -> {
                val binding = ItemViewPagerDetailsBinding2.inflate(LayoutInflater.from(container.context))

                VideoPreviewHolder(binding).apply {
                    // The status bar height is divided by the display density and 76 is added,
                    // placing the sound icon below the status bar.
                    dataBinding.ivIconSound.setMargins(top = AppGlobals.getStatusBarSize() / AppGlobals.getDisplayMetrics().density + 76f)
                }
            }

            else -> {
                val binding =
                    NativeAdDetailBinding.inflate(LayoutInflater.from(container.context))
                AdViewHolder(binding)
            }
        }
    }

    override fun bindHolder(holder: DetailViewHolder, position: Int) {
        when (holder) {
            is VideoPreviewHolder -> {
                val wallpaper = getWallpaper(position)
                val previewView  = holder.dataBinding.imageView
                val clickAction = WallpaperClickAction(wallpaper, holder)

                val baseUrl = wallpaper.toUrl()

                // Videos get a centre-cropped card-sized thumbnail; images are first cropped to
                // the screen's aspect ratio within the card size.
                val thumbReq = (if (wallpaper.isVideo) {
                    requestManager.load(baseUrl).centerCrop()
                        .override(cardWidth, cardHeight).diskCacheStrategy(DiskCacheStrategy.NONE)
                } else {
                    val ratio = screenHeight.toFloat() / screenWidth
                    val preCropWidth: Int
                    val preCropHeight: Int

                    // With a 300 x 534 card and a 1080 x 2400 screen, the ratio is about 2.22,
                    // above 1.78, so the crop is 240 x 534.
                    if (cardHeight.toFloat() / cardWidth > ratio) {
                        preCropWidth = cardWidth
                        preCropHeight = (cardWidth * ratio).toInt()
                    } else {
                        preCropWidth = (cardHeight / ratio).toInt()
                        preCropHeight = cardHeight
                    }

                    requestManager.load(baseUrl).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(RequestOptions().transform(CropTransformation(preCropWidth, preCropHeight, CropTransformation.CropType.CENTER)))
                }).error(requestManager.load(wallpaper.getUrlFailMin(baseUrl)))
                val nextBase = wallpaper.toUrl(false, false)
                // The full-screen request shows thumbReq until it finishes, and each request falls
                // back to its own failure URL on error.
                requestManager.load(nextBase).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(if (wallpaper.isVideo) RequestOptions().override(screenWidth, screenHeight) else RequestOptions().transform(CropTransformation(screenWidth, screenHeight, CropTransformation.CropType.CENTER)))
                    .error(requestManager.load(wallpaper.getUrlFailThumb(nextBase)))
                    .thumbnail(thumbReq)
                    .listener(clickAction)
                    .into(previewView)

                holder.itemView.setOnClickListener(
                    WallpaperPopupClickListener(this, position, wallpaper)
                )

                val prepare = !initialDisplay
                holder.wallpaper = wallpaper
                if (wallpaper.isVideo) {
                    if (wallpaper.isContainSound || wallpaper.isFromLocalStorage) {
                        holder.dataBinding.ivIconSound.setVisible(false)
                        holder.dataBinding.ivIconSound.setImageResource(wallpaper.getSoundIcon())
                    }
                    // The player is reused when the holder is rebound, and the holder is added to
                    // its listeners only once.
                    val player = holder.player ?: VideoPlayer(holder.dataBinding.cardView.context)
                    holder.player = player
                    if (!player.listeners.contains(holder)) player.listeners.add(holder)
                    if (prepare) holder.prepareVideo()
                }

                holder.dataBinding.ivIconSound.setOnClickListener(SoundToggleClickListener(this, wallpaper))

                holder.addPreview(overlayVisible, !defaultLoaded)
                updatePreviewTime(holder)
            }

            is AdViewHolder -> {
                adsModel?.let {
                    // With no cached ad, the page stays empty and a load is requested;
                    // loadNativeAd binds the result when it arrives.
                    holder.bindAd(it)
                } ?: loadNativeAd()
            }
        }
    }

    override fun onHolderRecycled(holder: DetailViewHolder) {
        try {
            holder.dispose()
            if (holder is VideoPreviewHolder){
                // Clearing the Glide target stops pending loads into a recycled image view.
                requestManager.clear(holder.dataBinding.imageView)
            }
        } catch (e: Exception) {
            // failures while recycling a page are ignored
        }
    }

    override fun getWallpaper(position: Int): WallpaperModel {
        // Every ad before a position shifts it back by one; with an interval of 8, position 16
        // maps to item 16 - 2 = 14.
        val adBasedPosition = position - (if (nativeAdsDisabled) 0 else position / nativeAdInterval)
        return getItem(adBasedPosition)
    }

    fun findWallpaper(position: Int): WallpaperModel? {
        // Returns null for ad positions and for positions past the loaded items, where
        // getWallpaper would have no item.
        if (nativeAdsDisabled || (position + 1) % nativeAdInterval != 0) {
            val adBasedPosition = position - (if (nativeAdsDisabled) 0 else position / nativeAdInterval)
            return if (adBasedPosition < super.getCount()) getItem(adBasedPosition) else null
        }
        return null
    }

    override fun getCount(): Int {
        val size = super.getCount()
        return if (nativeAdsDisabled){
            size
        } else {
            // Each nativeAdInterval - 1 items gain one ad page, so 14 items with an interval of 8
            // give 16 pages, the last of them an ad.
            size + (size / (nativeAdInterval - 1))
        }
    }

    fun toAdapterPosition(position : Int) : Int {
        return if (nativeAdsDisabled){
            position
        } else {
            // The reverse of getWallpaper: item 14 with an interval of 8 maps to position 14 + 14
            // / 7 = 16.
            position + (position / (nativeAdInterval - 1))
        }
    }
}
