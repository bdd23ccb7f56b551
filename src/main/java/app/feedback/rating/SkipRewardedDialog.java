/*
 * Yes/disagree dialog that reports the user's answer as a Boolean through onResult: true from the
 * yes view, false from the disagree button. Either answer runs the callback if one is set and then
 * dismisses. Each time the dialog resumes, its window is resized to 90% of the screen width with
 * wrapped height.
 */
package app.feedback.rating;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.databinding.ViewIds;
import app.core.AppGlobals;
import app.dialog.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

public final class SkipRewardedDialog extends BaseDialog {

    public final int layoutId = com.dravinor.video.wallpapers.R.layout.dialog_explain_skip_rewarded;
    /**
     * Left at Java's default false, so isCanceledOnTouchOutside reports false unless a caller sets
     * this.
     */
    public boolean canceledOnTouchOutside;
    public Function1<? super Boolean, Unit> onResult;

    public SkipRewardedDialog() {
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
    public void onViewInflated(View view) {
        ((TextView)view.findViewById(ViewIds.btnYes)).setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view1) {
                    // Read into a local so a null onResult just skips to dismiss.
                    Function1<? super Boolean, Unit> callback = onResult;
                    if (callback != null)
                    {
                        Unit unit = (Unit)callback.invoke(Boolean.valueOf(true));
                    }
                    dismiss();
                }
        });
        // Disagree is wired through FragmentExtensions.setOnClickListeners, which takes an array
        // of views, here holding one.
        View views[] = new View[1];
        MaterialButton disagreeButton = (MaterialButton)view.findViewById(ViewIds.btnDisagree);
        views[0] = disagreeButton;
        FragmentExtensions.setOnClickListeners(views, new Function1<View, Unit>() {

            @Override
            public Unit invoke(View view1)
            {
                Function1<? super Boolean, Unit> callback = onResult;
                if (callback != null)
                {
                    Unit unit = (Unit)callback.invoke(Boolean.valueOf(false));
                }
                dismiss();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // E.g. a 1080 px wide screen gives (int)(0.9 × 1080) = 972; the height -2 matches the
        // platform WRAP_CONTENT value, and running in onResume reapplies the size on every return
        // to the foreground.
        double d = AppGlobals.getDisplayMetrics().widthPixels;
        setWindowSize((int)(0.90000000000000002D * d), -2);
    }
}
