/*
 * Maps each upstream item to a Room-backed Flowable of wallpapers whose isFavorite column is 1,
 * ignoring the incoming value. The Flowable emits again on every change to the Wallpaper table.
 */
package app.wallpaper.delete;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.cache.dao.WallpaperDao;
import app.cache.dao.WallpaperListQuery;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;

public final class FavoritesLoader<T, R> implements Function {
    
    public final ListWallpaperViewModel viewModel;

    @Override
    public Object apply(Object it) {
        WallpaperDao dao = (WallpaperDao) viewModel.database.wallpaperDao();
        // Placeholder 1 is bound to 1, Room's integer form of true.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Wallpaper WHERE isFavorite = ?", 1);
        query.bindLong(1, 1);
        return RxRoom.createFlowable(dao.database, false, new String[]{"Wallpaper"}, new WallpaperListQuery(dao, query));
    }

    public FavoritesLoader(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
