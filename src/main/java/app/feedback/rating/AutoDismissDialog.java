/*
 * Full-screen intro dialog that closes itself five seconds after its view is inflated, or at once
 * when its content is tapped. Every dismissal, timed or tapped, first runs the optional onTimeout
 * callback and only then hands off to BaseDialog. The pending timer sits on a Handler bound to the
 * constructing thread's looper and is cleared in onDestroy, so a dialog destroyed before the five
 * seconds pass receives no late dismiss.
 */
package app.feedback.rating;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import app.dialog.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import r.z.t_2;

public final class AutoDismissDialog extends BaseDialog {

    public Function0<Unit> onTimeout;
    public final Handler handler = new Handler();
    public boolean canceledOnTouchOutside;

    public AutoDismissDialog() {
        canceledOnTouchOutside = true;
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
        return com.dravinor.video.wallpapers.R.layout.layout_intro;
    }

    @Override
    public boolean canDismiss() {
        return false;
    }

    @Override
    public void onViewInflated(View view) {
        // The delay is 5000 ms; this dismiss goes through the override below, so onTimeout runs
        // here too.
        handler.postDelayed(new Runnable() {

            @Override
            public final void run() {
                dismiss();
            }
        }, 5000L);
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                t_2.p0(window, false, false);
            }
        }
    }

    @Override
    public void dismiss() {
        // Read into a local so the null check and the call see the same reference; a null callback
        // simply skips straight to super.dismiss.
        Function0<Unit> callback = onTimeout;
        if (callback != null)
        {
            Unit unit = (Unit)callback.invoke();
        }
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        // Removes the queued 5000 ms dismiss, which would otherwise run against a destroyed
        // dialog.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Both sides are -1, the platform MATCH_PARENT value, so the window fills the screen.
        setWindowSize(-1, -1);
        // contentView is read after super.onCreateDialog; if it is still null, no tap listener is
        // set and only the timer closes the dialog.
        View view = contentView;
        if (view != null)
        {
            // a tap anywhere on the content closes the intro
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view)
                {
                    dismiss();
                }

            });
        }
        return dialog;
    }
}
