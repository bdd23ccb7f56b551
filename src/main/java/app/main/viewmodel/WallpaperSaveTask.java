/*
 * Run as a Callable, call clears the previously saved video and records a freshly cached copy of
 * filePath, returning the cached File or null.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import app.storage.MediaStorage;
import app.feedback.rating.SoundWallpaperDialog;

import java.io.File;
import java.util.concurrent.Callable;

// Stops the wallpaper changer work and caches the chosen video in place of the previously saved one
public final class WallpaperSaveTask<V> implements Callable {

    public final MainViewModel viewModel;
    public final String filePath;

    public WallpaperSaveTask(MainViewModel viewModel, String filePath) {
        this.viewModel = viewModel;
        this.filePath = filePath;
    }

    @Override
    public Object call() {
        androidx.work.WorkManager.getInstance(App.getInstance()).cancelAllWorkByTag("WallpaperChangerTask");
        MediaStorage mediaStorage = MediaStorage.INSTANCE;
        // The old file is deleted before the download, so if downloadToCache returns null the old
        // copy is gone and the stored path becomes null.
        String savePath = this.viewModel.storage.getValue("key_save_video_path");
        if (savePath != null) {
            File f = new File(savePath);
            try {
                // A failed delete is not checked and any exception is ignored, so the task
                // continues.
                f.delete();
            } catch (Exception e) {
            }
        }
        File cached = mediaStorage.downloadToCache(this.filePath);
        this.viewModel.storage.putString("key_save_video_path", cached != null ? cached.getPath() : null);
        this.viewModel.storage.setSoundVideo(SoundWallpaperDialog.soundSelected);
        return cached;
    }
}
