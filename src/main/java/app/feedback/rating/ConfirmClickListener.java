/*
 * Routes a click on one of the confirm dialog's two buttons to that dialog's callbacks. Index 0
 * runs onYesClick and index 1 runs onNoClick. A null callback is skipped. Either branch then
 * dismisses the dialog, but only when its cancelable5 flag is true.
 */
package app.feedback.rating;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int index;
    public final Object dialog;

    public ConfirmClickListener(int i, Object obj) {
        this.index = i;
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> action;
        if (this.index != 0) {
            if (this.index != 1) {
                // Only indices 0 and 1 are wired; any other value reaches throw null, which throws
                // a NullPointerException.
                throw null;
            }
            action = ((ConfirmDialog) this.dialog).onNoClick;
            if (action != null) {
                Unit invoke = action.invoke();
            }
            // When cancelable5 is false the click still runs the callback but leaves the dialog
            // open.
            if (((ConfirmDialog) this.dialog).cancelable5) {
                ((ConfirmDialog) this.dialog).dismiss();
                return;
            }
            return;
        }
        action = ((ConfirmDialog) this.dialog).onYesClick;
        if (action != null) {
            Unit invoke = action.invoke();
        }
        if (((ConfirmDialog) this.dialog).cancelable5) {
            ((ConfirmDialog) this.dialog).dismiss();
        }
    }
}
