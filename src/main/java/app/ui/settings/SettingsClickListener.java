/*
 * Handles clicks on the settings screen by a fixed action code: 0 opens the policy screen, 1
 * launches an email chooser and 2 navigates back. owner is stored as Object and cast to
 * SettingsFragment inside each case, so it must be one or the cast throws ClassCastException.
 */
package app.ui.settings;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravinor.video.wallpapers.R;

import app.analytics.AnalyticsManager.AnalyticsEvents;
import app.analytics.AnalyticsManager;
import app.ui.policy.PolicyFragment;

import com.dravinor.video.wallpapers.utils.FragmentExtensions;

public final class SettingsClickListener implements View.OnClickListener {

    public final Object owner;

    public final int actionId;

    @Override
    public final void onClick(View view) {

        switch (this.actionId) {

            // The new policy fragment is added under the settings fragment's tag, and the Policy
            // event is logged after the transaction is requested.
            case 0:
                PolicyFragment fragment = new PolicyFragment();
                SettingsFragment settingsFragment = (SettingsFragment) owner;
                FragmentExtensions.addFragment(settingsFragment, fragment, null, settingsFragment.getTag());
                AnalyticsManager.Analytics.logEventWithDefaults$default(AnalyticsManager.HELPER, AnalyticsEvents.Policy, null, null, 0L, 14);
                return;

            case 1:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{((SettingsFragment) owner).getString(R.string.contact_email)});
                intent.putExtra("android.intent.extra.SUBJECT", "Send request email");
                intent.putExtra("android.intent.extra.TEXT", "Hello, ");
                // If no activity can handle the chooser, startActivity throws and a toast says no
                // email client is installed. The SendEmail event below is logged either way.
                try {
                    Fragment fragment2 = (SettingsFragment) owner;
                    fragment2.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (Exception unused) {
                    ((SettingsFragment) owner).showToast("There are no email clients installed.");
                }
                AnalyticsManager.Analytics.logEventWithDefaults$default(AnalyticsManager.HELPER, AnalyticsEvents.SendEmail, null, null, 0L, 14);
                return;

            case 2:
                FragmentExtensions.navigateBack((SettingsFragment) owner);
                return;

            default:
                // Any code other than 0, 1 or 2 throws a NullPointerException.
                throw null;
        }
    }

    public SettingsClickListener(int actionId, Object owner) {
        this.actionId = actionId;
        this.owner = owner;
    }
}
