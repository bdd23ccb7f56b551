package app.main.viewmodel;

import com.dravinor.video.wallpapers.ui.main.MainActivity;

import java.util.List;

public final class ConfigVersionListener<TResult> implements d.g.b.d.g.c<Boolean> {

    public final MainActivity activity;

    public ConfigVersionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.g.b.d.g.h<Boolean> config) {
        int v;
        boolean required;
        l.y.c.j.e(config, "config");
        if (config.j()) {
            String str = d.g.d.q.f.b().c("latest_version_app");
            l.y.c.j.d(str, "FirebaseRemoteConfig.get\u2026tants.LATEST_VERSION_APP)");
            CharSequence value = l.d0.h.K(str).toString();
            // An empty value skips the version check entirely.
            if (value.length() > 0) {
                // Expected format: "<version>" or "<version>_required"
                List split = l.d0.h.w(value, new String[]{"_"}, false, 0, 6);
                if (!split.isEmpty()) {
                    Integer version = l.d0.h.H((String) split.get(0));
                    String suffix = (String) l.u.g.m(split, 1);
                    required = suffix != null && l.d0.h.d(suffix, "required", false, 2);
                    v = version != null ? version.intValue() : 0;
                } else {
                    v = 0;
                    required = false;
                }
                // Only a version above 7 opens the dialog. For example, "9_required" opens it as
                // required, "9" as optional, and "7" not at all. A first part that gives no number
                // counts as 0.
                if (v > 7) {
                    MainActivity.showUpdateDialog(this.activity, required);
                }
            }
        }
    }
}
