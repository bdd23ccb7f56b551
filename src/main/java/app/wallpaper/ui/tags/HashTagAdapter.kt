/*
 * Binds HashTags items into collection cards. Each card gets a background colour cycled from
 * colorList and the item's name as its title. It then gets an image that requestManager loads with
 * a centre crop to itemWidth by itemHeight. Top-download and couple items show bundled drawables.
 * Every other item loads the image from its own URL.
 */
package app.wallpaper.ui.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemCollectionViewBinding
import app.transform.CropTransformation
import app.adapter.BaseRecyclerAdapter
import app.adapter.BindingListAdapter.BaseViewHolder
import com.dravinor.video.wallpapers.R
import com.dravinor.video.wallpapers.data.model.HashTags
import com.dravinor.video.wallpapers.data.model.WallpaperModel

class HashTagAdapter(private val colorList: IntArray) : BaseRecyclerAdapter<HashTags>() {
    /**
     * Width-to-height ratio of 25/39, about 0.64.
     */
    override fun getAspectRatio(): Float = ASPECT_RATIO
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every position reports the same type stored on the base adapter, and createItemHolder
     * ignores it anyway.
     */
    override fun getItemViewType(position: Int): Int {
        return this.itemViewType
    }


    /**
     * Throws if parent is null. Passing false leaves attaching the view to the RecyclerView.
     */
    override fun createItemHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return HashTagViewHolder(
            ItemCollectionViewBinding.inflate(
                LayoutInflater.from(
                    parent!!.context
                ), parent, false
            ) as ItemCollectionViewBinding
        )
    }

    class HashTagViewHolder(
        binding: ItemCollectionViewBinding
    ) : BaseViewHolder<WallpaperModel, ItemCollectionViewBinding>(binding)

    override fun bindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        /**
         * These casts throw ClassCastException for any holder not made by createItemHolder.
         */
        holder as HashTagViewHolder
        holder.binding as ItemCollectionViewBinding
        val collectionsModel = items[position]
        /**
         * Position 23 uses colorList[3]. colorList needs at least ten entries, or some positions
         * index past its end.
         */
        holder.binding.imageView.setBackgroundColor(colorList[position % 10])
        holder.binding.titleTv.text = collectionsModel.name
        val options = requestOptions.transform(
            CropTransformation(itemWidth, itemHeight, CropTransformation.CropType.CENTER)
        )
        /**
         * isTopDown is tested first, so an item flagged as both shows the top-download drawable.
         */
        when {
            collectionsModel.isTopDown -> {
                requestManager
                    .load(R.drawable.top_download_bg_wall)
                    .apply(options)
                    .into(holder.binding.imageView)
                return
            }
            collectionsModel.isCouple -> {
                requestManager
                    .load(R.drawable.couple_bg_wall)
                    .apply(options)
                    .into(holder.binding.imageView)
                return
            }
            else -> {
                requestManager
                    .load(collectionsModel.toUrl())
                    .apply(options)
                    .into(holder.binding.imageView)
            }
        }
    }

    companion object {
        private const val ASPECT_RATIO = 25 / 39f
    }
}
