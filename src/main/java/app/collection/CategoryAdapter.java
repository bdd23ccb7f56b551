/*
 * Recycler adapter that shows each category as a centre-cropped Glide image with a title.
 * createItemHolder inflates a holder and gives it a random translucent background colour. bindItem
 * fills the holder from items at the given position, and onViewRecycled cancels its image request.
 * Video categories show a bundled drawable and a fixed string instead of the model's own image and
 * name.
 */
package app.collection;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CollectionItemBindingBase;
import app.transform.CropTransformation;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BindingListAdapter.BaseViewHolder;

import com.dravinor.video.wallpapers.data.model.CategoryModel;

import java.util.Random;

import l.y.c.j;

public final class CategoryAdapter extends BaseRecyclerAdapter<CategoryModel> {
    /**
     * Mutable, so the value reported by getAspectRatio can be changed after construction.
     */
    public float aspectRatio2 = 0.64102566F;
    /**
     * One generator per adapter, used only for placeholder colours.
     */
    public final Random random = new Random();
    
    @java.lang.Override
    public float getAspectRatio() {
        return aspectRatio2;
    }
    
    @java.lang.Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        j.e(holder, "holder");
        // Holders of any other type are left untouched.
        if ((holder instanceof CategoryViewHolder)) {
            CategoryViewHolder vh = (CategoryViewHolder) holder;
            CategoryModel categoryModel = items.get(position);
            boolean isLive = categoryModel.isVideo();

            // Crops to the base adapter's itemWidth by itemHeight, centred, so every cell gets the
            // same size whatever the source image's shape.
            com.bumptech.glide.request.BaseRequestOptions options = getRequestOptions().transform(new CropTransformation(itemWidth, itemHeight, CropTransformation.CropType.CENTER));
            j.d(options, "requestOptions.transform\u2026rmation.CropType.CENTER))");
            final com.bumptech.glide.request.RequestOptions requestOption = (com.bumptech.glide.request.RequestOptions) options;
            // Video categories ignore the model's URL and name and always show the same drawable
            // and title.
            if (isLive) {
                final com.bumptech.glide.RequestBuilder liveRequest = getRequestManager().load(com.dravinor.video.wallpapers.R.drawable.bg_cate_live_wallpaper).apply(requestOption);
                liveRequest.into(vh.dataBinding.imageView);
                vh.dataBinding.titleTv.setText(com.dravinor.video.wallpapers.R.string.live_wallpaper);
            } else {
                final com.bumptech.glide.RequestBuilder imageRequest = getRequestManager().load(categoryModel.toUrl(false, false)).apply(requestOption);
                imageRequest.into(vh.dataBinding.imageView);
                final TextView titleTv = vh.dataBinding.titleTv;
                j.d(titleTv, "holder.dataBinding.titleTv");
                titleTv.setText(categoryModel.getName());
            }
        }
    }
    
    @java.lang.Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        j.e(holder, "holder");
        if ((holder instanceof CategoryViewHolder)) {
            final CategoryViewHolder vh = (CategoryViewHolder) holder;
            // Cancelling the request first keeps a late load from landing in a holder that has
            // since been rebound to another item. Clearing the drawable drops the old image.
            getRequestManager().clear(vh.dataBinding.imageView);
            vh.dataBinding.imageView.setImageDrawable(null);
        }
    }
    
    @java.lang.Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        j.e(parent, "parent");
        CollectionItemBindingBase view1 = CollectionItemBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        j.d(view1, "ItemCollectionViewBindin\u2026.context), parent, false)");
        final CategoryViewHolder vh = new CategoryViewHolder(view1);
        // Alpha 180 of 255 with RGB channels from nextInt(256), each 0 to 255, gives each new
        // holder a different semi-opaque colour behind its image.
        vh.dataBinding.imageView.setBackgroundColor(Color.argb(180, random.nextInt((int)256), random.nextInt((int)256), random.nextInt((int)256)));
        return vh;
    }
    
    public CategoryAdapter() {
        super();
    }
    
    public static final class CategoryViewHolder extends BaseViewHolder<CategoryModel, CollectionItemBindingBase> {
        
        public CategoryViewHolder(CollectionItemBindingBase binding) {
            super(binding);
        }
    }
}
