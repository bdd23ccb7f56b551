package app.ui.details;

import app.ads.AdEvent;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the rewarded ad's events: the reward for the fragment's rewardPosition marks the
 * wallpaper hasShownRewardAd (RewardAdMapper), goes on with the set when the gate came from one,
 * and PlayRewardCallback brings the preview overlay back.
 */
public final class PlayRewardOwner extends Lambda<Unit> implements Function1<AdEvent, Unit> {
    public final DetailFragment detailFragment;

    public PlayRewardOwner(DetailFragment detailFragment) {
        super(1);
        this.detailFragment = detailFragment;
    }

    @Override
    public Unit invoke(AdEvent event) {
        // Only type 1 events tagged with rewardPosition as text pass; other types and other pages'
        // tags are ignored.
        if (event.type == 1 && String.valueOf(detailFragment.rewardPosition).equals(event.tag)) {
            // The dismissal (status 0) follows the reward under the same tag: only the reward goes on.
            if (event.status == 1) {
                DetailViewModel viewModel = detailFragment.getViewModel();
                // RewardAdMapper runs on the io thread and the continuation on the main thread,
                // where continueSetWallpaper shows dialogs. An error ends the chain without a
                // message and without continuing.
                viewModel.disposables.add(io.reactivex.Single.just(detailFragment.rewardPosition)
                        .flatMapCompletable(new RewardAdMapper<>(viewModel))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            if (detailFragment.continueAfterReward) {
                                detailFragment.continueSetWallpaper();
                            }
                        }, error -> { }));
            }
            // Runs for every matching event, the reward and the dismissal alike.
            new PlayRewardCallback(this).invoke();
        }
        return Unit.INSTANCE;
    }
}
