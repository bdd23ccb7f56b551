/*
 * Click listener bound to one pager position and wallpaper that forwards both to the adapter's
 * itemClickListener. The listener is read at click time, so one set after binding is used, and a
 * null listener makes the click do nothing.
 */
package app.ui.details;

import android.view.View;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;

public final class WallpaperPopupClickListener implements View.OnClickListener {
    public final DetailPagerAdapter adapter;
    public final int position;
    public final WallpaperModel wallpaper;

    public WallpaperPopupClickListener(DetailPagerAdapter detailPagerAdapter, int i, WallpaperModel wallpaperModel) {
        this.adapter = detailPagerAdapter;
        this.position = i;
        this.wallpaper = wallpaperModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        kotlin.jvm.functions.Function2 listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.invoke(this.position, this.wallpaper);
        }
    }
}
