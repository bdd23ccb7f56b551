/*
 * Maps a downloaded file to a Single that emits the same file. When the file exists and the
 * request code is 101 or -101, it first copies the file to the gallery, marks the wallpaper
 * downloaded, and updates or inserts its database row, and the Single waits for that write before
 * emitting.
 */
package app.ui.details;

import app.storage.MediaStorage;
import app.cache.dao.SetWallpaperFlagCallable;
import app.cache.dao.WallpaperDao;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

import java.io.File;

public final class DownloadFileMapper<T, R> implements u.a.x.d_2 {
    public final DetailViewModel viewModel;
    public final int requestCode;
    public final WallpaperModel wallpaper;
    public final String fileName;

    public DownloadFileMapper(DetailViewModel viewModel, int i, WallpaperModel wallpaperModel, String str) {
        this.viewModel = viewModel;
        this.requestCode = i;
        this.wallpaper = wallpaperModel;
        this.fileName = str;
    }

    @Override // u.a.x.d_2
    public Object a(Object obj) {
        io.reactivex.Single result;
        File file = (File) obj;
        l.y.c.j.e(file, "file");
        // Math.abs lets both 101 and -101 take the save branch. For example, -101 saves, while
        // 100, or a missing file, just passes the file through.
        if (!file.exists() || Math.abs(this.requestCode) != 101) {
            result = io.reactivex.Single.just(file);
        } else {
            // This is checked before setHasDownloaded, so a wallpaper already marked downloaded is
            // not copied to the gallery again.
            if (!this.wallpaper.getHasDownloaded()) {
                MediaStorage.INSTANCE.saveToGallery(file, this.fileName);
            }
            WallpaperDao dao = this.viewModel.database.wallpaperDao();
            String id = this.wallpaper.getId();
            // The synchronous lookup decides between updating the existing row and inserting a new
            // one.
            WallpaperModel wallpaperModel = dao.getWallpaper(id);
            this.wallpaper.setHasDownloaded(true);
            if (wallpaperModel != null) {
                WallpaperDao updateDao = this.viewModel.database.wallpaperDao();
                String wallpaperId = this.wallpaper.getId();
                boolean hasDownloaded = this.wallpaper.getHasDownloaded();
                WallpaperDao daoImpl = updateDao;
                if (daoImpl == null) {
                    throw null;
                }
                io.reactivex.Completable completable = io.reactivex.Completable.fromCallable(new SetWallpaperFlagCallable(daoImpl, hasDownloaded, wallpaperId));
                // toSingleDefault emits the file only after the update completes; an error from
                // the update reaches the subscriber instead.
                result = completable.toSingleDefault(file);
            } else {
                WallpaperDao insertDao = this.viewModel.database.wallpaperDao();
                WallpaperModel[] wallpapers = {this.wallpaper};
                io.reactivex.Completable completable = insertDao.insertWallpapersRx(wallpapers);
                result = completable.toSingleDefault(file);
            }
        }
        return result;
    }
}
