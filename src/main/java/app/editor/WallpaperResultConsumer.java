/*
 * Handles the result of applying a wallpaper to one target. On true it shows a success toast, may
 * cancel the work tagged WallpaperChangerTask, and then requests an interstitial ad. On false it
 * shows the failure toast. On API 24 and above, cancelling depends on how the stored auto-change
 * screen compares with the target just set.
 */
package app.editor;

import android.os.Build;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.editor.EditorViewModel;

import app.ads.AdManager;
import app.wallpaper.WallpaperSetter.WallpaperTarget;

import kotlin.jvm.internal.Reflection;

import androidx.work.WorkManager;

/**
 * Результат: были ли установлены обои.
 */
public final class WallpaperResultConsumer<T> implements u.a.x.c {

    public final EditorViewModel viewModel;

    /**
     * Цель (HOME, LOCK или BOTH), для которой применяются обои.
     */
    public final WallpaperTarget target;

    @Override
    public void f(Object obj) {
        // obj must be a non-null Boolean, because null throws a NullPointerException when it is
        // unboxed in the test below.
        Boolean check = (Boolean) obj;
        if (check) {
            viewModel.showToast(R.string.setting_wallpaper_success);
            if (Build.VERSION.SDK_INT >= 24) {
                Integer num;
                // Cancelling is considered only when auto-change is on and a stored screen type
                // exists; if either is missing, nothing is cancelled on API 24 and above.
                if (viewModel.storage.isAutoChange() && (num = (Integer) viewModel.storage.getObject(
                        "wallpaper_screen_type", Reflection.getOrCreateKotlinClass(
                                Integer.TYPE))) != null) {
                    // The stored number maps as 2 to LOCK, 3 to BOTH, and any other value (0, 1,
                    // 7) to HOME. Example: stored 2 with target HOME compares LOCK with HOME, so
                    // the scheduled work keeps running.
                    WallpaperTarget targetType = WallpaperTarget.HOME;
                    int ordinal = num;
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            targetType = WallpaperTarget.BOTH;
                        }
                    } else {
                        targetType = WallpaperTarget.LOCK;
                    }
                    // Автосмена обоев отменяется, если новые обои заняли её экран
                    if (targetType == WallpaperTarget.BOTH || this.target == WallpaperTarget.BOTH || targetType == this.target) {
                        WorkManager.getInstance(App.getInstance()
                        ).cancelAllWorkByTag("WallpaperChangerTask");
                    }

                }
            } else {
                // Below API 24 no stored screen type is checked, so every successful result
                // cancels the tagged work.
                WorkManager.getInstance(App.getInstance()).cancelAllWorkByTag("WallpaperChangerTask");
            }

            // The ad request runs on every success, whether or not any work was cancelled.
            AdManager.INSTANCE.showInterstitial(true, viewModel.tag);
        } else {
            viewModel.showToast(R.string.setting_wallpaper_failed);
        }
    }

    public WallpaperResultConsumer(EditorViewModel editorViewModel, WallpaperTarget wallpaperTarget) {
        viewModel = editorViewModel;
        target = wallpaperTarget;
    }

}
