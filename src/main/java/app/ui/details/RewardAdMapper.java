/*
 * Maps a pager position to a Completable that records that a reward ad was shown for the wallpaper
 * there. The in-memory flag is set at once. The stored row is then updated if it exists, or the
 * wallpaper is inserted. An unknown position gives a Completable that completes at once.
 */
package app.ui.details;

import app.cache.dao.SetWallpaperFlagAltCallable;
import app.cache.dao.WallpaperDao;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

public final class RewardAdMapper<T, R> implements u.a.x.d_2 {
    public final DetailViewModel viewModel;

    public RewardAdMapper(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // u.a.x.d_2
    public Object a(Object obj) {
        io.reactivex.Completable completable;
        Integer it = (Integer) obj;
        l.y.c.j.e(it, "it");
        WallpaperModel wallpaper = this.viewModel.adapter.findWallpaper(it);
        if (wallpaper != null) {
            wallpaper.setHasShownRewardAd(true);
            WallpaperDao dao = this.viewModel.database.wallpaperDao();
            String id = wallpaper.getId();
            WallpaperDao daoImpl = dao;
            // The lookup runs synchronously in the mapper; only the update or insert waits for the
            // returned Completable.
            if (daoImpl.getWallpaper(id) != null) {
                String id2 = wallpaper.getId();
                completable = io.reactivex.Completable.fromCallable(new SetWallpaperFlagAltCallable(daoImpl, true, id2));
            } else {
                completable = daoImpl.insertWallpapersRx(wallpaper);
            }
        } else {
            completable = io.reactivex.Completable.complete();
        }
        return completable;
    }
}
