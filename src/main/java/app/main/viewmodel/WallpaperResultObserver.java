/*
 * Reports the result of setting a wallpaper: a toast with the success or failure string, an
 * interstitial ad request in either case, and, on success, a call to showRateDialogIfNeeded.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.main.MainActivity;

import app.ads.AdManager;
import app.action.HostActivity;

public final class WallpaperResultObserver implements androidx.lifecycle.Observer<Object> {

    public final MainActivity activity;

    public WallpaperResultObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Boolean check = (Boolean) o;
        HostActivity host = this.activity;
        l.y.c.j.d(check, "check");
        host.showToast(check.booleanValue() ? R.string.setting_wallpaper_success : R.string.setting_wallpaper_failed);
        // Runs for both outcomes, before the rate dialog check.
        AdManager.INSTANCE.showInterstitial(true, "");
        // A set wallpaper invites a rating; the activity defers it until it is resumed again.
        if (check) this.activity.showRateDialogIfNeeded();
    }
}
