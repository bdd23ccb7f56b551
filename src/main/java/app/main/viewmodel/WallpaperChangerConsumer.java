/*
 * Reacts to a file result. isLoading becomes true for a non-null file and false for null, and a
 * non-null file also cancels all WorkManager work tagged "WallpaperChangerTask".
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import java.io.File;

public final class WallpaperChangerConsumer<T> implements u.a.x.c {

    public final MainViewModel viewModel;

    public WallpaperChangerConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(Object o) {
        File file = (File) o;
        this.viewModel.isLoading.setValue(file != null);
        if (file != null) {
            androidx.work.WorkManager.getInstance(App.getInstance()).cancelAllWorkByTag("WallpaperChangerTask");
        }
    }
}
