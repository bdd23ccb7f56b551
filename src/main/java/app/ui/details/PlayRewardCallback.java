package app.ui.details;

import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

/**
 * When invoked, marks the adapter as default-loaded and calls fadeOverlay(true, true) on it,
 * reaching the adapter through the owner's detailFragment and its view model.
 */
public final class PlayRewardCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PlayRewardOwner owner;

    @Override
    public Object invoke() {
        owner.detailFragment.getViewModel().adapter.setDefaultLoaded(true);
        ((DetailViewModel) owner.detailFragment.getViewModel()).adapter.fadeOverlay(true, true);
        return kotlin.Unit.INSTANCE;
    }

    public PlayRewardCallback(PlayRewardOwner playRewardOwner) {
        super(0);
        owner = playRewardOwner;
    }
}
