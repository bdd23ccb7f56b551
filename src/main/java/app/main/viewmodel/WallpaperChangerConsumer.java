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
        // A null file from WallpaperSaveTask clears isLoading and skips the tag call below.
        this.viewModel.isLoading.k(file != null);
        if (file != null) {
            r.d0.w.k.d(App.getInstance()).a("WallpaperChangerTask");
        }
    }
}
