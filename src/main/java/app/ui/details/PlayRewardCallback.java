package app.ui.details;

import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

public final class PlayRewardCallback extends l.y.c.k implements l.y.b.a<l.r_2> {
    public final PlayRewardOwner owner;

    @Override
    public Object b() {
        ((DetailViewModel) owner.detailFragment.getViewModel()).adapter.defaultLoaded = true;
        ((DetailViewModel) owner.detailFragment.getViewModel()).adapter.fadeOverlay(true, true);
        return l.r_2.a;
    }

    public PlayRewardCallback(PlayRewardOwner playRewardOwner) {
        super(0);
        owner = playRewardOwner;
    }
}
