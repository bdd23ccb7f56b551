/*
 * Handles the rate invitation's two buttons. Index 0 shows a new RatingDialog in the hosting
 * activity's support fragment manager, tagged with the RatingDialog class name, then dismisses the
 * invitation. Index 1 only dismisses it. Any other index throws.
 */
package app.feedback.rating;

import android.view.View;

import app.dialog.BaseDialog;
import l.y.c.j;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class InviteClickListener implements View.OnClickListener {
    public final int index;
    public final Object dialog;

    public InviteClickListener(int i, Object obj) {
        this.index = i;
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        if (this.index != 0) {
            if (this.index != 1) {
                throw null;
            }
            ((RateInviteDialog) this.dialog).dismiss();
            return;
        }
        // The activity is fetched before dismiss, while the invitation is still attached, since
        // requireActivity throws once the fragment has no activity.
        BaseDialog baseDialog2 = new RatingDialog();
        FragmentActivity activity = ((RateInviteDialog) this.dialog).requireActivity();
        j.d(activity, "requireActivity()");
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        j.d(fragmentManager, "requireActivity().supportFragmentManager");
        baseDialog2.show(fragmentManager, RatingDialog.class.getName());
        ((RateInviteDialog) this.dialog).dismiss();
    }
}
