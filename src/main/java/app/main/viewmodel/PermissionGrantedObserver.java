/*
 * Acts only when the observed value is true. It handles any ConfirmDialog found under the
 * activity's dialog tag, then asks the view model to load the country name and the ad manager to
 * load an interstitial. A false value does nothing.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.ui.main.MainActivity;
import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import app.ads.AdManager;
import app.action.HostActivity;
import app.feedback.rating.ConfirmDialog;

public final class PermissionGrantedObserver<T> implements r.r.v_2 {

    public final MainActivity activity;

    public PermissionGrantedObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(Object o) {
        Boolean it = (Boolean) o;
        l.y.c.j.d(it, "it");
        if (it) {
            HostActivity host = this.activity;
            // Close the dialog that is still shown, if any
            synchronized (host) {
                try {
                    r.n.d.c dialog = (ConfirmDialog) host.findDialog(l.y.c.u_2.a(ConfirmDialog.class), host.dialogTag);
                    if (dialog != null) {
                        dialog.G0();
                    }
                } catch (Exception e) {
                }
            }
            MainViewModel.loadCountryName$default((MainViewModel) this.activity.getViewModel(), false, 1);
            AdManager.INSTANCE.loadInterstitial(this.activity);
        }
    }
}
