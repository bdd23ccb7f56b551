/*
 * Once a Remote Config task finishes successfully, reads latest_version_app and may ask
 * MainActivity to show its update dialog. A failed task or a blank value does nothing.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.ui.main.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ConfigVersionListener implements OnCompleteListener<Boolean> {

    public final MainActivity activity;

    public ConfigVersionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Boolean> config) {
        int v;
        boolean required;
        l.y.c.j.e(config, "config");
        if (config.isSuccessful()) {
            String str = FirebaseRemoteConfig.getInstance().getString("latest_version_app");
            l.y.c.j.d(str, "FirebaseRemoteConfig.get\u2026tants.LATEST_VERSION_APP)");
            // Trimmed first, so a value made only of whitespace counts as blank.
            CharSequence value = StringsKt.trim((CharSequence) str).toString();
            if (value.length() > 0) {
                // Expected format: "<version>" or "<version>_required"
                List split = StringsKt.split(value, new String[]{"_"}, false, 0);
                if (!split.isEmpty()) {
                    // For example, "9_required" gives version 9 and suffix "required", so required
                    // is true. "8" has no second part, so required is false. A non-numeric first
                    // part such as "x_required" gives version 0. The suffix check is
                    // case-sensitive.
                    Integer version = StringsKt.toIntOrNull((String) split.get(0));
                    String suffix = (String) CollectionsKt.getOrNull(split, 1);
                    required = suffix != null && StringsKt.contains(suffix, "required", false);
                    v = version != null ? version.intValue() : 0;
                } else {
                    v = 0;
                    required = false;
                }
                // The dialog is shown only for a version above 7, and the required flag is passed
                // through unchanged.
                if (v > 7) {
                    MainActivity.showUpdateDialog(this.activity, required);
                }
            }
        }
    }
}
