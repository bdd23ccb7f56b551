/*
 * Click handler for the local-images block. When the fragment has a context but lacks storage
 * permission, it shows a confirmation dialog whose accept action requests that permission with
 * code 104; otherwise it opens a LOCAL ListWallpaperFragment at once. After a grant,
 * SuggestionFragment.onRequestPermissionsResult opens the same list.
 */
package app.suggestion;

import android.content.ContextWrapper;
import android.view.View;

import app.feedback.rating.ConfirmDialog;
import app.wallpaper.delete.ListWallpaperFragment;
import app.wallpaper.delete.ScreenType;

import com.dravinor.video.wallpapers.utils.FragmentExtensions;
import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

import l.y.c.j;


public final class SuggestionClickListener implements View.OnClickListener {
    public final SuggestionFragment fragment;
    
    @java.lang.Override
    public final void onClick(View view) {
        // A null context, before attachment, skips the permission check and goes straight to the
        // list.
        ContextWrapper context = fragment.contextWrapper;
        // Ask for the permission (request code 104) before opening the local wallpaper list
        if (context != null && !FragmentExtensions.hasStoragePermission(context)) {
            ConfirmDialog.Companion companion = ConfirmDialog.Companion;
            FragmentManager manager = fragment.getParentFragmentManager();
            java.lang.String string = fragment.getString(com.dravinor.video.wallpapers.R.string.permission_required);
            j.d(string, "getString(R.string.permission_required)");
            // Puts the app name into the permission text's format placeholder; copyOf with length
            // 1 only builds the one-element argument array.
            java.lang.String message = java.lang.String.format(string, Arrays.copyOf(new java.lang.Object[]{fragment.getString(com.dravinor.video.wallpapers.R.string.app_name)}, 1));
            j.d(message, "java.lang.String.format(format, *args)");
            java.lang.String positiveActionText = fragment.getString(com.dravinor.video.wallpapers.R.string.accept);
            // Passed as the dialog's action. It only requests the permission, so the list appears
            // later from the grant callback, not from here.
            final class RequestPermissionAction extends Lambda<Unit> implements Function0<Unit> {
                @java.lang.Override
                public Unit invoke() {
                    FragmentExtensions.requestStoragePermission(SuggestionClickListener.this.fragment, 104);
                    return Unit.INSTANCE;
                }

                public RequestPermissionAction() {
                    super(0);
                }
            }
            java.lang.String negativeActionText = fragment.getString(com.dravinor.video.wallpapers.R.string.deny);
            Function0<Unit> action = new RequestPermissionAction();
            ConfirmDialog.Companion.show$default(companion, manager, message, null, false, negativeActionText, positiveActionText, false, false, null, null, null, action, 1996);
        } else {
            // A null model with ScreenType.LOCAL selects the device's own wallpapers rather than a
            // category.
            FragmentExtensions.addFragment(fragment, ListWallpaperFragment.FACTORY.create(ScreenType.LOCAL, null), null, null, false, 0, true);
        }
    }
    
    public SuggestionClickListener(SuggestionFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
