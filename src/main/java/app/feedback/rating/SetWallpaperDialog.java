/*
 * Dialog asking where to apply a wallpaper: home, lock or both, plus a No button. Tapping an
 * option passes that view's numeric tag to onItemSelected and then dismisses; No runs onCancel and
 * then dismisses. Companion.show allows one dialog at a time through the static instance field,
 * which onDetach clears so a later call can open a new one. Below API level 24 the lock and both
 * options are hidden, leaving only home.
 */
package app.feedback.rating;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;

import app.databinding.ViewIds;
import app.core.AppGlobals;
import app.dialog.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

public final class SetWallpaperDialog extends BaseDialog {

    public static final Companion Companion;
    @SuppressLint(value = { "StaticFieldLeak" })
    public static SetWallpaperDialog instance;

    public Function1<? super Integer, Unit> onItemSelected;

    public Function0<Unit> onCancel;

    public final int layoutId = com.dravinor.video.wallpapers.R.layout.dialog_confirm_set_wallpaper;

    public boolean canceledOnTouchOutside = true;

    public SetWallpaperDialog() {
    }

    static
    {
        Companion = new Companion(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onVisible() {
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    @Override
    public int getLayoutResId() {
        return layoutId;
    }

    @Override
    public boolean canDismiss() {
        return false;
    }

    @Override
    public void onDetach() {
        // Clearing instance is what lets Companion.show open a dialog again; the selection
        // callback is released with it.
        onItemSelected = null;
        instance = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is 80% of the screen width truncated to int, e.g. 1080 px gives 864; the height -2
        // matches the platform WRAP_CONTENT value.
        double d = AppGlobals.getDisplayMetrics().widthPixels;
        setWindowSize((int)(0.80000000000000004D * d), -2);
    }

    @Override
    public void onViewInflated(View view) {
        if (Build.VERSION.SDK_INT < 24) {
            TextView bothView = (TextView) view.findViewById(ViewIds.dialogConfirmBoth);
            FragmentExtensions.setGone(bothView, true);
            TextView lockView = (TextView) view.findViewById(ViewIds.dialogConfirmLock);
            FragmentExtensions.setGone(lockView, true);
        }
        // Listeners are set on all three options even when two were hidden above.
        View views[] = new View[3];
        TextView homeView = (TextView) view.findViewById(ViewIds.dialogConfirmHome);
        views[0] = homeView;
        TextView lockView = (TextView) view.findViewById(ViewIds.dialogConfirmLock);
        views[1] = lockView;
        TextView bothView = (TextView) view.findViewById(ViewIds.dialogConfirmBoth);
        views[2] = bothView;
        FragmentExtensions.setOnClickListeners(views, new Function1<View, Unit>() {

            // each option view carries its choice as a numeric tag
            @Override
            public Unit invoke(View view1)
            {
                Object tag = view1.getTag();
                // A missing tag throws NullPointerException and a non-numeric one
                // NumberFormatException, before any callback runs or the dialog closes.
                int i = Integer.parseInt(tag.toString());
                Function1<? super Integer, Unit> callback = onItemSelected;
                if (callback != null)
                {
                    Unit unit = (Unit)callback.invoke(Integer.valueOf(i));
                }
                // Dismisses whether or not a callback was set.
                dismiss();
                return Unit.INSTANCE;
            }
        });
        MaterialButton noButton = (MaterialButton) view.findViewById(ViewIds.dialogConfirmBtnNo);
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view)
            {
                Function0<Unit> callback = onCancel;
                if (callback != null)
                {
                    Unit unit = (Unit)callback.invoke();
                }
                dismiss();
            }

        });
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {

        }

        /**
         * flag is a bit mask: bit 4 replaces the passed onCancel with null and bit 8 does the same
         * for onItemSelected, so flag 12 opens a dialog with neither callback.
         */
        public static void show(Companion receiver, FragmentManager fragmentManager, String tag, Function0 onCancel, Function1 onItemSelected, int flag) {
            if ((flag & 4) != 0) {
                onCancel = null;
            }

            if ((flag & 8) != 0) {
                onItemSelected = null;
            }
            // A null FragmentManager makes the whole call do nothing.
            if (fragmentManager != null) {
                // Locking on one string literal makes the check and set of instance a single step
                // for all callers of show.
                synchronized ("SetWallpaperDialog") {
                    // While an earlier dialog is still attached the call is ignored, and that
                    // dialog keeps its own callbacks.
                    if (SetWallpaperDialog.instance == null) {
                        SetWallpaperDialog dialog = new SetWallpaperDialog();
                        SetWallpaperDialog.instance = dialog;
                        dialog.onCancel = onCancel;
                        dialog.onItemSelected = onItemSelected;
                        dialog.show(fragmentManager, "SetWallpaperDialog");
                    }
                }
            }
        }

    }

}
