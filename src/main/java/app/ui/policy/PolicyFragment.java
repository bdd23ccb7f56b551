/*
 * Shows a static text screen. Once the view is ready, it sizes the app bar, makes the back button
 * call onBackPressed and fills the text view with the formatted text loaded under the key
 * "policy". The delayed load records a screen view for analytics.
 */
package app.ui.policy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravinor.video.wallpapers.R;
import com.google.android.material.appbar.AppBarLayout;

import app.analytics.AnalyticsManager;
import app.base.fragment.BaseFragment;
import app.core.AppGlobals;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

public final class PolicyFragment extends BaseFragment {
    public final int layoutId = R.layout.fragment_policy;

    @Override
    public void onFragmentStarted() {

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onViewReady(@NonNull View view) {
        AppBarLayout appBar = view.findViewById(R.id.appBarLayout);
        ViewGroup.LayoutParams layoutParams = appBar.getLayoutParams();
        int headerHeight = AppGlobals.getStatusBarSize();
        // Height is the status bar size plus the header dimension, so 63 px plus 168 px gives 231
        // px. It is written into the existing layout params object.
        layoutParams.height = headerHeight + getResources().getDimensionPixelOffset(R.dimen.height_header);
        ImageButton backButton = view.findViewById(R.id.backButton);
        backButton.setOnClickListener(it -> onBackPressed());
        TextView textView = view.findViewById(R.id.textView);
        String policy = FragmentExtensions.loadText("policy");
        // When loadText returns null, formatText is skipped and the text view is given null.
        textView.setText(policy != null ? FragmentExtensions.formatText(policy) : null);
    }

    @Override
    public void onDelayedLoad() {
        AnalyticsManager.HELPER.trackScreen(getActivity(), "PolicyFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
