/*
 * Handles one page of a paged wallpaper response. It advances the view model's page counter, and
 * on refresh it puts the category's own wallpaper first. It then replaces or appends the adapter
 * data and publishes the page on wallpapersSubject. Last, it records lastPage so LoadErrorConsumer
 * can roll back to it.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ResponseConsumer<T> implements Consumer<ResponseModel> {
    
    public final boolean refresh;
    public final ListWallpaperViewModel viewModel;

    @Override
    public void accept(ResponseModel res) {

        ListWallpaperViewModel viewModel = this.viewModel;
        viewModel.page++;
        // On refresh, the category's own wallpaper is moved to the top of the list.
        if (refresh && viewModel.categoryModel != null) {
            String url = viewModel.categoryModel.getUrl();
            // A null or empty category url skips the reordering entirely.
            if (url != null && url.length() != 0) {
                List data = res.getData();
                Iterator iterator = data.iterator();
                // Only the first item with the same url is removed, so the category wallpaper is
                // not listed twice; if none matches, it is still inserted at index 0.
                while (iterator.hasNext()) {
                    WallpaperModel item = (WallpaperModel) iterator.next();
                    if (Intrinsics.areEqual(item.getUrl(), this.viewModel.categoryModel.getUrl())) {
                        iterator.remove();
                        break;
                    }
                }
                // res.getData must return a mutable list, since items are removed and inserted in
                // place before it reaches the adapter.
                res.getData().add(0, this.viewModel.categoryModel.toWallpaperModel());
            }
        }
        if (refresh) {
            this.viewModel.adapter.setData(res.getData());
        } else {
            this.viewModel.adapter.appendData(res.getData());
        }

        this.viewModel.wallpapersSubject.onNext(res.getData());
        ListWallpaperViewModel current = this.viewModel;
        current.loaded = true;
        current.lastPage = current.page;
        // Loading more stays enabled only while the response reports further pages.
        current.adapter.setLoadMoreEnabled(res.getHasNext());
    }

    public ResponseConsumer(ListWallpaperViewModel viewModel, boolean refresh) {
        this.viewModel = viewModel;
        this.refresh = refresh;
    }
}
