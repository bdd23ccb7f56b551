/*
 * Asks the user to rate the app on the store. Its message is joined from two string resources, and
 * RateStoreClickListener is attached to the rate and close buttons. It supplies layout, dim amount
 * and touch-outside behaviour to BaseDialog, and sets the window to 80% of screen width with
 * wrapped height on resume.
 */
package app.feedback.rating;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dravinor.video.wallpapers.R;
import com.google.android.material.button.MaterialButton;

import app.databinding.ViewIds;
import app.dialog.BaseDialog;
import app.core.AppGlobals;
import l.y.c.j;

public final class RateStoreDialog extends BaseDialog {
    public boolean cancelable4 = true;
    public int layoutId = R.layout.dialog_rating_on_store;
    public float  dimAmount3 = 0.7f;

    @Override
    public void onViewInflated(View view) {
        j.e(view, "view");
        j.e(view, "view");
        TextView textView = (TextView) view.findViewById(ViewIds.textView);
        j.d(textView, "view.textView");
        // The two message parts are separated by a blank line, written as two newlines.
        textView.setText(new StringBuilder().append(getString(R.string.dialog_rate_play_store_msg)).append("\n\n").append(getString(R.string.dialog_rate_play_store_msg_2)).toString());
        ((MaterialButton) view.findViewById(ViewIds.ratingButton)).setOnClickListener(new RateStoreClickListener(0, this));
        ((MaterialButton) view.findViewById(ViewIds.closeButton)).setOnClickListener(new RateStoreClickListener(1, this));
        // The thank-you toast appears every time the view is inflated, before the user has chosen
        // anything.
        Toast.makeText(requireActivity(), R.string.thanks_for_use, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVisible() {
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return this.cancelable4;
    }

    @Override
    public float getDimAmount() {
        return this.dimAmount3;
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
        // Multiplying before dividing keeps precision in integer arithmetic. For example, 1080 *
        // 80 / 100 gives 864, whereas dividing first would give 800.
        setWindowSize((AppGlobals.getScreenWidth() * 80) / 100, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
