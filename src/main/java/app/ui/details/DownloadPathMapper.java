/*
 * Picks the file to save for a wallpaper and records its path under key_save_video_path. The file
 * named by the previous path is deleted first. A local wallpaper uses its local file; any other
 * gets a timestamped copy of the cached full video. The current sound selection is then saved, and
 * Unit is returned.
 */
package app.ui.details;

import app.storage.MediaStorage;
import app.settings.store.LocalStorage;
import app.feedback.rating.SoundWallpaperDialog;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

import java.io.File;

public final class DownloadPathMapper<T, R> implements u.a.x.d_2 {
    public final DetailViewModel viewModel;
    public final WallpaperModel wallpaper;

    public DownloadPathMapper(DetailViewModel viewModel, WallpaperModel wallpaperModel) {
        this.viewModel = viewModel;
        this.wallpaper = wallpaperModel;
    }

    @Override // u.a.x.d_2
    public Object a(Object obj) {
        File file;
        WallpaperModel it = (WallpaperModel) obj;
        l.y.c.j.e(it, "it");
        MediaStorage mediaStorage = MediaStorage.INSTANCE;
        String value = this.viewModel.storage.getValue("key_save_video_path");
        // The old file is deleted before the key is overwritten below; a failed delete is
        // swallowed.
        if (value != null) {
            File previousFile = new File(value);
            try {
                previousFile.delete();
            } catch (Exception ignored) {
            }
        }
        if (it.isFromLocalStorage()) {
            String url = it.getUrl();
            // A null url becomes an empty string before getLocalFile.
            if (url == null) {
                url = "";
            }
            file = mediaStorage.getLocalFile(url);
        } else {
            file = null;
            File copiedFile = null;
            // The cached path comes from the constructor's wallpaper, not from the mapped model
            // it.
            String pathCacheFullVideo = this.wallpaper.getPathCacheFullVideo();
            if (pathCacheFullVideo != null) {
                file = new File(pathCacheFullVideo);
                // The name is the current millis, an underscore and baseName(file); with millis
                // 12345 and a baseName of clip it is 12345_clip.
                copiedFile = new File(MediaStorage.INSTANCE.getVideoDir(), String.valueOf(System.currentTimeMillis()) + '_' + com.dravinor.video.wallpapers.utils.FragmentExtensions.baseName(file));
                try {
                    if (copiedFile.exists()) {
                        copiedFile.delete();
                    }
                    // Overwrite is true, so any target is replaced. Any exception sets copiedFile
                    // to null, and null is then stored.
                    kotlin.io.FilesKt.copyTo(file, copiedFile, true, MediaStorage.BUFFER_SIZE);
                } catch (Exception ignored) {
                    copiedFile = null;
                }
            }
            // The copy's path is stored; null is stored when copying threw, or without a
            // cached video path.
            file = copiedFile;
        }
        this.viewModel.storage.putString("key_save_video_path", file != null ? file.getPath() : null);
        LocalStorage localStorage = this.viewModel.storage;
        SoundWallpaperDialog.Companion companion = SoundWallpaperDialog.companion;
        // Copies the shared static soundSelected into storage.
        localStorage.setSoundVideo(SoundWallpaperDialog.soundSelected);
        return kotlin.Unit.INSTANCE;
    }
}
