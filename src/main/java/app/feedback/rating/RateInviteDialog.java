/*
 * Shows an invitation to rate the app, with the app name in bold inside a formatted message. Two
 * buttons get InviteClickListener: index 0 leads on to the rating dialog and index 1 closes the
 * invitation. It supplies layout, dim amount and touch-outside behaviour to BaseDialog and sizes
 * its window on resume.
 */
package app.feedback.rating;

import android.view.View;
import android.widget.TextView;

import com.dravinor.video.wallpapers.R;

import app.databinding.ViewIds;
import app.dialog.BaseDialog;
import app.core.AppGlobals;
import l.y.c.j;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

public final class RateInviteDialog extends BaseDialog {
    public boolean cancelable3 = true;
    public float dimAmount2 = 0.7f;
    public int layoutId = R.layout.dialog_invite_rate_app;

    @Override
    public void onViewInflated(View view) {
        j.e(view, "view");
        j.e(view, "view");
        // The app name is wrapped in <b> tags before being inserted into the title format string.
        String appName = "<b>" + getResources().getString(R.string.app_name) + "</b>";
        String text = getResources().getString(R.string.dialog_invite_rate_title, appName);
        j.d(text, "resources.getString(R.st…vite_rate_title, appName)");
        // Newlines are turned into <br/> tags to match the HTML-style markup already in the string
        // before it is handed to formatText.
        String descBody = text.replace("\n", "<br/>");
        TextView textView = (TextView) view.findViewById(ViewIds.txtInviteMsg);
        j.d(textView, "view.txtInviteMsg");
        textView.setText(FragmentExtensions.formatText(descBody));

        ((TextView) view.findViewById(ViewIds.btnLikeInvite)).setOnClickListener(new InviteClickListener(0, this));
        ((TextView) view.findViewById(ViewIds.btnDislikeInvite)).setOnClickListener(new InviteClickListener(1, this));
    }

    @Override
    public void onVisible() {
    }

    /**
     * True by default, so a touch outside cancels the invitation.
     */
    @Override
    public boolean isCanceledOnTouchOutside() {
        return this.cancelable3;
    }

    @Override
    public float getDimAmount() {
        return this.dimAmount2;
    }

    @Override
    public int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is 86% of the display width and 65% of its height, each truncated to int. For
        // example, 1080 x 1920 gives 928 x 1248.
        setWindowSize((int) (((double) AppGlobals.INSTANCE.getDisplayMetrics().widthPixels) * 0.86d), (int) (((double) AppGlobals.INSTANCE.getDisplayMetrics().heightPixels) * 0.65d));
    }
}
