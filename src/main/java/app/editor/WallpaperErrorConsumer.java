/*
 * f shows the wallpaper-failed toast through the view model for any object it receives; the
 * argument itself is ignored.
 */
package app.editor;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.editor.EditorViewModel;

/**
 * Ошибка — показать сообщение об ошибке.
 */
public final class WallpaperErrorConsumer<T> implements u.a.x.c {

    public final EditorViewModel viewModel;

    @Override
    public void f(Object th) {
        viewModel.showToast(R.string.setting_wallpaper_failed);
    }

    public WallpaperErrorConsumer(EditorViewModel editorViewModel) {
        viewModel = editorViewModel;
    }

}
