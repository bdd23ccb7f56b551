package app.ui.details;

import app.feedback.rating.RewardAdDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the reward-ad explain dialog for the fragment's page; RewardAdDialogCallback shows the
 * rewarded ad (tagged with rewardPosition) when the user agrees.
 */
public final class RewardAdOwner extends Lambda<Unit> implements Function0<Unit> {
    public final DetailFragment detailFragment;

    public RewardAdOwner(DetailFragment detailFragment) {
        // super(0) gives this lambda an arity of zero, since it takes no arguments.
        super(0);
        this.detailFragment = detailFragment;
    }

    @Override
    public Unit invoke() {
        RewardAdDialog dialog = new RewardAdDialog();
        dialog.onResultListener = new RewardAdDialogCallback(this);
        // The child fragment manager ties the dialog to this fragment, so the dialog goes when the
        // fragment does.
        dialog.show(this.detailFragment.getChildFragmentManager(), "RewardAdDialog");
        return Unit.INSTANCE;
    }
}
