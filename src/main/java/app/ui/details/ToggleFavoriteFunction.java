/*
 * Maps a wallpaper model to a Completable that writes it to the database. If a row with the same
 * id already exists, the write is a SetWallpaperFlagThirdCallable built with the model's favorite
 * value and id; otherwise the whole model is inserted.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

import app.cache.dao.CacheDatabase;
import app.cache.dao.SetWallpaperFlagThirdCallable;
import app.cache.dao.WallpaperDao;
import l.y.c.j;

public final class ToggleFavoriteFunction<T, R> implements u.a.x.d_2 {
    public final DetailViewModel viewModel;

    @Override
    public Object a(Object obj) {
        WallpaperModel wallpaper = (WallpaperModel) obj;
        io.reactivex.Completable insert;
        j.e(wallpaper, "it");
        DetailViewModel detailViewModel = viewModel;
        String id = wallpaper.getId();
        if (detailViewModel == null) {
            throw null;
        }
        j.e(id, "id");
        // The existence check runs the getWallpaper query immediately, on whatever thread calls a,
        // while the update branch runs only when the returned Completable is subscribed, because
        // Completable.fromCallable defers its callable.
        if (((WallpaperDao) detailViewModel.database.getFileDao()).getWallpaper(id) != null) {
            WallpaperDao fileDao = viewModel.database.getFileDao();
            String str = wallpaper.getId();
            boolean favorite = wallpaper.isFavorite();
            WallpaperDao wallpaperDao = (WallpaperDao) fileDao;
            if (wallpaperDao == null) {
                throw null;
            }
            insert = io.reactivex.Completable.fromCallable(new SetWallpaperFlagThirdCallable(wallpaperDao, favorite, str));
        } else {
            WallpaperDao fileDao2 = viewModel.database.getFileDao();
            WallpaperModel[] models = {wallpaper};
            // The insert receives a one-element array that holds only this model.
            insert = ((WallpaperDao) fileDao2).insertWallpapersRx(models);
        }
        return insert;
    }

    public ToggleFavoriteFunction(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }
}
