/*
 * Grid adapter base that sizes item cells from the RecyclerView's measured width, adds a full-row
 * loading footer and asks for the next page while scrolling down. Attaching wires three listeners.
 * A one-shot layout listener computes itemWidth, itemHeight and visibleItemCount, a span lookup
 * gives the footer every span, and a scroll listener sets loadingMore, which adds the footer to
 * getItemCount and calls loadMoreListener. setData and appendData clear loadingMore so the footer
 * disappears, and setLoadMoreEnabled(false) sets endReached, which suppresses both the footer and
 * further requests. Subclasses supply createItemHolder and bindItem.
 */
package app.adapter

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravinor.video.wallpapers.R
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dravinor.video.wallpapers.utils.dpToPx
import java.lang.ref.WeakReference

abstract class BaseRecyclerAdapter<D> : BaseListAdapter<D>() {

    @JvmField
    var itemWidth: Int = 0
    @JvmField
    var itemHeight: Int = 0
    /**
     * Rows that fit on screen times spanCount; the scroll listener requests a page once fewer than
     * half this many data items remain from the first visible one.
     */
    var visibleItemCount: Int = 0
    var firstVisiblePosition: Int = 0
    /**
     * True while a page request is pending; while true and endReached is false, getItemCount
     * includes one footer row.
     */
    var loadingMore: Boolean = false
    var endReached: Boolean = false
    /**
     * Receives each list passed to setData or appendData, including an empty appended page.
     */
    var dataCallback: ((List<D>) -> Unit)? = null
    val itemViewType = 100
    val loadingViewType = 300
    var loadMoreListener: LoadMoreListener? = null
    /**
     * Held weakly so the adapter does not keep the RecyclerView alive; getRecyclerView returns
     * null before attach or after collection.
     */
    var recyclerRef: WeakReference<RecyclerView>? = null
    @JvmField
    var aspectRatio = 1.7241379f
    var spanCount = 1
    @JvmField
    var spacing = 0
    /**
     * Assigned in onAttachedToRecyclerView, which also registers the scroll listener that reads
     * it.
     */
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var requestManager: RequestManager

    val layoutChangeListener: View.OnLayoutChangeListener =
        object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                val recyclerView = getRecyclerView()!!

                // Removing itself makes this run once per attach, so later layout passes do not
                // recompute sizes or rebind every row.
                recyclerView.removeOnLayoutChangeListener(this)
                recyclerView.setPadding(spacing, recyclerView.paddingTop, 0, recyclerView.paddingBottom)
                val totalSpacing = (spanCount - 1) * spacing
                // With width 1080, spanCount 3 and spacing 12, totalSpacing is 24 and itemWidth is
                // 1080/3 - 24/3 = 360 - 8 = 352; integer division drops remainders.
                itemWidth = recyclerView.width / spanCount  - (totalSpacing / spanCount)
                itemHeight = (itemWidth * getAspectRatio()).toInt()
                // Rounds rows up so a partly visible row counts: height 1920 over itemHeight 600
                // gives ceil(3.2) = 4 rows, times 3 spans = 12.
                visibleItemCount =
                    Math.ceil((recyclerView.height * 1.0) / itemHeight).toInt() * spanCount
                // Forces a full rebind now that itemWidth and itemHeight are known.
                notifyDataSetChanged()
            }
        }

    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val viewType = getItemViewType(position)
            // Data cells take one span; the loading footer takes the whole row.
            return if (viewType == itemViewType) 1 else spanCount
        }
    }

    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val firstItemPosition = gridLayoutManager.findFirstVisibleItemPosition()
            // NO_POSITION occurs when nothing is laid out, such as an empty list; the subclass
            // hook is skipped too.
            if (firstItemPosition == RecyclerView.NO_POSITION) {
                return
            }
            firstVisiblePosition = firstItemPosition
            if (dy > 0 && !endReached) {
                // Data items left from the first visible one: with 40 items, first visible 35 and
                // visibleItemCount 12, 5 < 6 starts a request.
                val position = getDataCount() - firstItemPosition
                if (position < (visibleItemCount / 2) && !loadingMore) {
                    loadingMore = true
                    // Read after loadingMore is set, so the count already includes the footer; the
                    // check confirms the footer slot sits right after the data before announcing
                    // it.
                    val oldItemCount = itemCount
                    if (getDataCount() == oldItemCount - 1) {
                        notifyItemRangeInserted(getDataCount(), 1)
                        if (loadMoreListener != null) {
                            loadMoreListener!!.onLoadMore()
                        }
                    } else {
                        loadingMore = false
                    }
                }
            }
            // The subclass hook receives the first visible position and dy.
            this@BaseRecyclerAdapter.onScrolled(recyclerView, firstItemPosition, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            this@BaseRecyclerAdapter.onScrollStateChanged(recyclerView, newState)
        }
    }

    abstract fun createItemHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder
    abstract fun bindItem(holder: RecyclerView.ViewHolder?, position: Int)

    open fun onScrolled(recyclerView: RecyclerView?, position: Int, dy: Int) {}

    open fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerRef = WeakReference(recyclerView)
        // The cast throws unless the RecyclerView uses a GridLayoutManager; spanCount is copied
        // here and not re-read later.
        gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        spanCount = gridLayoutManager.spanCount
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        // Removing first keeps a re-attach from registering the same layout listener twice.
        recyclerView.removeOnLayoutChangeListener(layoutChangeListener)
        recyclerView.addOnLayoutChangeListener(layoutChangeListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // A replaced adapter stops listening, so it neither stays referenced nor asks for more.
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (enabled) {
            // A new listener per bind captures the current holder and position.
            holder.itemView.setOnClickListener(ItemClickListener(this, holder, position))
        }
        // The footer has nothing to bind, so bindItem only sees data and subclass view types.
        if (holder.itemViewType != loadingViewType) {
            bindItem(holder, position)
        }
    }

    open fun setData(data: List<D>) {
        // Cleared before notifying so the refreshed count has no footer.
        loadingMore = false
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
        dataCallback?.invoke(data)
    }

    open fun appendData(data: List<D>) {
        // Removing the footer first makes positionStart equal to the footer's old slot, so the new
        // rows take its place.
        removeLoadingFooter()
        if (data.isNotEmpty()) {
            val positionStart = getDataCount()
            items.addAll(data)
            val itemCount = data.size
            notifyItemRangeInserted(positionStart, itemCount)
        }
        // Called even for an empty page, so callers see that nothing more arrived.
        dataCallback?.invoke(data)
    }

    fun setLoadMoreEnabled(loadMoreEnabled: Boolean) {
        val endReached = !loadMoreEnabled
        if (this.endReached != endReached) {
            if (endReached) {
                // Captured before endReached flips, while a pending footer is still counted, so
                // its removal can be announced.
                val oldItemCount = itemCount
                this.endReached = endReached
                if (getDataCount() == oldItemCount - 1) {
                    notifyItemRangeRemoved(getDataCount(), 1)
                }
            } else {
                // When enabling, loadingMore is cleared first, so no footer is counted or announced.
                this.endReached = false
                loadingMore = false
                val oldItemCount = itemCount
                if (getDataCount() == oldItemCount - 1) {
                    notifyItemRangeInserted(getDataCount(), 1)
                }
            }
        }
    }

    open fun getDataCount(): Int = items.size

    fun removeLoadingFooter() {
        if (loadingMore) {
            // Read before clearing loadingMore so it still includes the footer being removed.
            val count = itemCount
            loadingMore = false
            if (getDataCount() == count - 1) {
                notifyItemRangeRemoved(getDataCount(), 1)
            }
        }
    }

    /**
     * With 20 items and a pending request this gives 21; once endReached is set, 20.
     */
    override fun getItemCount(): Int = getDataCount() + if (loadingMore && !endReached) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // The slot right after the data is treated as the footer whenever load-more is enabled.
        return if ((position == getDataCount()) && !endReached) {
            loadingViewType
        } else {
            itemViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == itemViewType) {
            holder = createItemHolder(parent, viewType)
            val params = holder.itemView.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is fixed at creation from itemHeight, which stays 0 until the layout listener
            // has run.
            params.height = itemHeight
            holder.itemView.layoutParams = params
        } else if (viewType == loadingViewType) {
            val layout = FrameLayout(parent.context)
            // The footer is a full-width 80dp frame with a 44dp spinner centered in it.
            layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(80F))
            val spinner = ProgressBar(ContextThemeWrapper(parent.context, R.style.ProgressBarStyle), null, 0)
            layout.addView(spinner, FrameLayout.LayoutParams(dpToPx(44F), dpToPx(44F)).apply { gravity = android.view.Gravity.CENTER })
            holder = SimpleHolder(layout)
        } else {
            // Other subclass view types keep their own layout params.
            holder = createItemHolder(parent, viewType)
        }
        return holder
    }

    open fun getAspectRatio(): Float = aspectRatio

    fun getRecyclerView(): RecyclerView? = recyclerRef?.get()

    /**
     * Builds new options on every read; nothing goes through Glide's disk cache.
     */
    val requestOptions: RequestOptions get() = run {
        RequestOptions().apply {
            diskCacheStrategy(DiskCacheStrategy.NONE)
            centerCrop()
            // Int.MIN_VALUE is Glide's original-size marker, used until the cell width is known;
            // afterwards images load at cell size.
            if (itemWidth <= 0) override(Int.MIN_VALUE, Int.MIN_VALUE)
            else override(itemWidth, itemHeight)
        }
    }

    // --- CLASS AND INTERFACE DECLARATIONS ---

    class SimpleHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * loadingMore stays true, blocking further calls, until appendData, setData or
     * removeLoadingFooter clears it.
     */
    interface LoadMoreListener {
        fun onLoadMore()
    }
}
