/*
 * Drives the settings screen. Once the view is ready, it attaches click handlers for policy,
 * contact, back and wallpaper reset, plus a notification switch that saves the preference and
 * notifies the main view model. Eight hundred milliseconds later, it loads the stored preference
 * into the switch. Reset asks for confirmation, then stops the live wallpaper service and clears
 * the system wallpaper; only if that succeeds does it reset the stored wallpaper state and cancel
 * scheduled changes. A permission result with code 104 and all permissions granted opens the local
 * wallpaper list.
 */
package app.ui.settings;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.services.wallpaper.LiveWallpaper;
import com.dravinor.video.wallpapers.ui.main.MainActivity;
import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import app.analytics.AnalyticsManager.AnalyticsEvents;
import app.analytics.AnalyticsManager;
import app.databinding2.SettingsBinding;
import app.feedback.rating.ConfirmDialog;
import app.settings.store.LocalStorage;
import app.wallpaper.delete.ListWallpaperFragment;
import app.wallpaper.delete.ScreenType;

import java.io.IOException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

public final class SettingsFragment extends BaseHiltFragment {

    /**
     * Not assigned in this class, yet every listener and the delayed sync dereference it, so it
     * must be set before any of them run.
     */
    public LocalStorage localStorage;

    public final int layoutId = R.layout.fragment_settings;

    // Shows the stored notification preference on the switch and logs the opening of the settings menu
    public static final void syncNotificationSwitch(SettingsFragment fragment) {
        SwitchCompat switchCompat = ((SettingsBinding) fragment.getDataBinding()).notificationSwitch;
        // The switch listener is already installed, so setChecked fires it whenever the stored
        // value differs from the switch's current state; the listener writes the same value back
        // and notifies MainViewModel. For example, a stored true on an unchecked switch triggers
        // one onCheckedChanged(true).
        switchCompat.setChecked(fragment.localStorage.isOnNotify());
        AnalyticsManager.Analytics.logEventWithDefaults$default(AnalyticsManager.HELPER, AnalyticsEvents.OpenMenuSettings, null, null, 0L, 14);
    }

    /**
     * No start-time work; all setup happens in onViewReady.
     */
    @Override
    public void onFragmentStarted() {

    }

    @Override
    public void onViewReady(View view) {
        View.OnClickListener resetWallpaperListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final class ResetWallpaperAction extends Lambda<Unit> implements Function0<Unit> {
                    ResetWallpaperAction() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        // getContext returns the wrapped component context, which is null before
                        // injection; in that case the service is not stopped.
                        Context context = getContext();
                        if (context != null) {
                            context.stopService(new Intent(App.getInstance(), LiveWallpaper.class));
                        }

                        boolean resetSuccess = false;
                        try {
                            // An IOException leaves resetSuccess false, so no stored state changes
                            // and no toast appears.
                            WallpaperManager.getInstance(App.getInstance()).clear();
                            resetSuccess = true;
                        } catch (IOException e) {
                            // the wallpaper could not be cleared; leave the stored state untouched
                        }

                        if (resetSuccess) {
                            // Runs only after the clear succeeded: wallpaper type set to 0,
                            // auto-change turned off, and the unique WallpaperChangerTask work
                            // cancelled.
                            localStorage.setWallpaperType(0);
                            localStorage.setAutoChange(false);
                            androidx.work.WorkManager.getInstance(App.getInstance()).cancelUniqueWork("WallpaperChangerTask");
                            showToast(R.string.reset_wallpaper_success);
                        }
                        return Unit.INSTANCE;
                    }
                }

                // The reset is handed to the dialog as its action and does not run here. The
                // ResetWallpaper event below is logged on each click, before any answer.
                ConfirmDialog.Companion.show$default(ConfirmDialog.Companion, getParentFragmentManager(), getString(R.string.msg_confirm_reset_wallpaper), null, false, null, null, false, false, null, null, null, new ResetWallpaperAction(), 2044);
                AnalyticsManager.Analytics.logEventWithDefaults$default(AnalyticsManager.HELPER, AnalyticsEvents.ResetWallpaper, null, null, 0L, 14);
            }
        };

        ((SettingsBinding) getDataBinding()).policyItem.setOnClickListener(new SettingsClickListener(0, this));
        ((SettingsBinding) getDataBinding()).resetBlock.setOnClickListener(resetWallpaperListener);

        ((SettingsBinding) getDataBinding()).contactButton.setOnClickListener(new SettingsClickListener(1, this));


        ((SettingsBinding) getDataBinding()).notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is saved before MainViewModel is notified. If the host activity
                // is not a MainActivity, the cast yields null and only the save happens.
                localStorage.setOnNotify(isChecked);

                FragmentActivity m = getActivity();

                MainActivity mainActivity = (MainActivity) (m instanceof MainActivity ? m : null);

                if (mainActivity != null) {
                    ((MainViewModel) mainActivity.getViewModel()).onNotificationSettingChanged();
                }
            }
        });

        ((SettingsBinding) getDataBinding()).backButton.setOnClickListener(new SettingsClickListener(2, this));

        final class SyncNotificationTask extends Lambda<Unit> implements Function0<Unit> {
            SyncNotificationTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                syncNotificationSwitch(SettingsFragment.this);
                return Unit.INSTANCE;
            }
        }

        // The sync runs 800 ms after the view is ready, once every listener above is attached, so
        // its setChecked can reach the switch listener.
        postDelayedTask(new SyncNotificationTask(), 800L);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 104 with every permission granted opens the local wallpaper list; a denial
        // or any other code does nothing.
        if (requestCode == 104 && FragmentExtensions.allGranted(grantResults)) {
            ScreenType screenType = ScreenType.LOCAL;
            Fragment fragment = new ListWallpaperFragment();
            // The arguments use key "1" for the screen type LOCAL and key "2" for a null value.
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("1", screenType), new Pair("2", null)));
            FragmentExtensions.addFragment(this, fragment, null, null, false, 0, true);
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
