/*
 * Bottom sheet asking whether to watch a reward ad. onCreateView inflates the layout.
 * onViewCreated fills the guideline text and attaches RewardAdClickListener to the watch button
 * (index 0) and the skip button (index 1). The outcome reaches the caller only through
 * onResultListener, which receives true for watch and false for skip.
 */
package app.feedback.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravinor.video.wallpapers.R;

import java.util.Arrays;

import app.databinding.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import l.y.c.j;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

public final class RewardAdDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Set by the caller before the user taps. If it is null, a tap only logs and dismisses.
     */
    public Function1<? super Boolean, Unit> onResultListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.reward_ad_bottom_dialog, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        TextView textView = (TextView) view.findViewById(ViewIds.tvGuide);
        j.d(textView, "view.tvGuide");
        String guideFormat = getString(R.string.watch_reward_ad_guideline);
        j.d(guideFormat, "getString(R.string.watch_reward_ad_guideline)");
        // The localized wallpaper word fills the guideline's format placeholder. The copied array
        // holds just that one argument.
        String format = String.format(guideFormat, Arrays.copyOf(new Object[]{requireContext().getString(R.string.wallpaper)}, 1));
        j.d(format, "java.lang.String.format(format, *args)");
        textView.setText(format);
        FragmentExtensions.setOnClickListeners(new View[]{view.findViewById(ViewIds.btnWatchRewardAd)}, new RewardAdClickListener(0, this));
        FragmentExtensions.setOnClickListeners(new View[]{view.findViewById(ViewIds.btnSkipWatchReward)}, new RewardAdClickListener(1, this));
    }
}
