package app.suggestion;

import android.content.ContextWrapper;
import android.view.View;

import app.feedback.rating.ConfirmDialog;
import app.wallpaper.delete.ListWallpaperFragment;
import app.wallpaper.delete.ScreenType;

import d.g.b.d.e.a.yb2;

import java.util.Arrays;

import l.y.c.j;
import l.y.c.k;

import r.n.d.r_2;
import r.z.t_2;

public final class SuggestionClickListener implements View.OnClickListener {
    public final SuggestionFragment fragment;
    
    @java.lang.Override
    public final void onClick(View view) {
        ContextWrapper context = fragment.contextWrapper;
        // Ask for the permission (request code 104) before opening the local wallpaper list
        if (context != null && !yb2.j1(context)) {
            ConfirmDialog.Companion companion = ConfirmDialog.Companion;
            r_2 manager = fragment.y();
            java.lang.String string = fragment.C(com.dravinor.video.wallpapers.R.string.permission_required);
            j.d(string, "getString(R.string.permission_required)");
            // The permission text is a format string with one argument, the app name, hence an
            // array of length 1.
            java.lang.String message = java.lang.String.format(string, Arrays.copyOf(new java.lang.Object[]{fragment.C(com.dravinor.video.wallpapers.R.string.app_name)}, 1));
            j.d(message, "java.lang.String.format(format, *args)");
            java.lang.String positiveActionText = fragment.C(com.dravinor.video.wallpapers.R.string.accept);
            final class RequestPermissionAction extends k implements l.y.b.a<l.r_2> {
                @java.lang.Override
                public java.lang.Object b() {
                    // 104 must match the code SuggestionFragment.g0 checks, or the list never
                    // opens after the grant.
                    yb2.s4(SuggestionClickListener.this.fragment, 104);
                    return l.r_2.a;
                }

                public RequestPermissionAction() {
                    super(0);
                }
            }
            // The deny label is passed to showWithDefaults ahead of the accept label, and the
            // request action comes last.
            java.lang.String negativeActionText = fragment.C(com.dravinor.video.wallpapers.R.string.deny);
            l.y.b.a action = new RequestPermissionAction();
            ConfirmDialog.Companion.showWithDefaults(companion, manager, message, null, false, negativeActionText, positiveActionText, false, false, null, null, null, action, 1996);
        } else {
            // Permission already present: open the local wallpaper list with no model, with no
            // dialog.
            t_2.c0(fragment, ListWallpaperFragment.FACTORY.newInstance(ScreenType.LOCAL, null), null, null, false, 0, true, 30);
        }
    }
    
    public SuggestionClickListener(SuggestionFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
