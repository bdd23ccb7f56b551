/*
 * Image-load listener that, when loading finishes for a wallpaper that is not a video, shows the
 * holder's progress. The holder is cast to VideoPreviewHolder in that branch, so it must be one
 * there.
 */
package app.ui.details;

import app.image.ImageLoadListener;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;

public final class WallpaperClickAction extends ImageLoadListener {
    public final WallpaperModel wallpaper;
    public final DetailViewHolder holder;

    public WallpaperClickAction(WallpaperModel wallpaperModel, DetailViewHolder detailViewHolder) {
        this.wallpaper = wallpaperModel;
        this.holder = detailViewHolder;
    }

    @Override // app.image.ImageLoadListener
    public void onFinished() {
        if (!this.wallpaper.isVideo()) {
            ((VideoPreviewHolder) this.holder).showProgress();
        }
    }
}
