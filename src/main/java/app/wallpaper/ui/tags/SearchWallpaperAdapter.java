/*
 * Wallpaper grid adapter for search results. It keeps every received wallpaper in allWallpapers
 * and shows only those passing the current FilterType. submitList replaces the full list,
 * submitWallpapers appends a batch, and setFilter re-filters the stored full list, so switching
 * filters never loses items an earlier filter hid.
 */
package app.wallpaper.ui.tags;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.wallpaper.adapter.WallpaperAdapter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SearchWallpaperAdapter extends WallpaperAdapter {

    @Override
    public long getItemId(int position) {
        // Ids come from each item's hashCode, so equal items share an id.
        return items.get(position).hashCode();
    }

    public final int spanCount;

    public FilterType filter;

    public final List<WallpaperModel> allWallpapers;

    public SearchWallpaperAdapter(WallpaperAdapter.WallpaperClickListener scrollListener) {
        super(app.wallpaper.delete.ScreenType.MAIN, scrollListener);
        Intrinsics.checkNotNullParameter(scrollListener, "scrollListener");
        this.spanCount = 3;
        this.filter = FilterType.MIX;
        this.allWallpapers = new ArrayList<>();
    }

    public final List<WallpaperModel> submitWallpapers(List<WallpaperModel> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The whole batch is stored, but only its filtered part is appended to the shown items and
        // returned. Under PHOTO, a batch of two videos and one photo stores three items and
        // appends one.
        this.allWallpapers.addAll(data);
        List<WallpaperModel> filteredData = this.filterWallpapers(data);
        super.addItems(filteredData);
        return filteredData;
    }

    public final List<WallpaperModel> filterWallpapers(List<WallpaperModel> data) {
        // Branches follow the FilterType ordinals 0, 1 and 2, so reordering the enum constants
        // changes which filter applies. MIX returns the given list itself, not a copy.
        switch (this.filter.ordinal()) {
            case 0:
                return data;
            case 1: {
                List<WallpaperModel> photos = new ArrayList<>();
                Iterator<WallpaperModel> iterator = data.iterator();
                while (iterator.hasNext()) {
                    WallpaperModel item = iterator.next();
                    if (!item.isVideo()) {
                        photos.add(item);
                    }
                }
                return photos;
            }
            case 2: {
                List<WallpaperModel> videos = new ArrayList<>();
                Iterator<WallpaperModel> iterator = data.iterator();
                while (iterator.hasNext()) {
                    WallpaperModel item = iterator.next();
                    if (item.isVideo()) {
                        videos.add(item);
                    }
                }
                return videos;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void setFilter(FilterType filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        this.filter = filter;
        // This calls super.submitList rather than this class's override. The override would
        // replace allWallpapers with the filtered subset, and a later filter change could not
        // restore the rest.
        super.submitList(this.filterWallpapers(this.allWallpapers));
    }

    @Override
    public void submitList(List<WallpaperModel> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.allWallpapers.clear();
        allWallpapers.addAll(data);
        super.submitList(this.filterWallpapers(data));
    }

    public static enum FilterType {
        MIX,
        PHOTO,
        VIDEO;

        private FilterType() {
        }
    }
}
