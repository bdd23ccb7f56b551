/*
 * Maps each upstream item to a Room-backed Flowable of wallpapers whose hasDownloaded column is 1,
 * ignoring the incoming value. The returned Flowable queries again and emits whenever the
 * Wallpaper table is invalidated.
 */
package app.wallpaper.delete;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.cache.dao.WallpaperDao;
import app.cache.dao.WallpaperQueryCallable;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;

public final class DownloadedLoader<T, R> implements Function {
    public final ListWallpaperViewModel viewModel;

    @Override
    public Object apply(Object it) {
        WallpaperDao dao = (WallpaperDao) viewModel.database.wallpaperDao();
        // One argument slot is acquired, and bindLong fills placeholder 1 with 1, the integer Room
        // stores for true.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Wallpaper WHERE hasDownloaded = ?", 1);
        query.bindLong(1, 1);
        return RxRoom.createFlowable(dao.database, false, new String[]{"Wallpaper"}, new WallpaperQueryCallable(dao, query));
    }

    public DownloadedLoader(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
