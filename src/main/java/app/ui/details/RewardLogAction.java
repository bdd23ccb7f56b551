/*
 * Shared action that passes a fixed reward message to j.e when run and does nothing else.
 */
package app.ui.details;

public final class RewardLogAction implements u.a.x.a {
    public static final RewardLogAction INSTANCE = new RewardLogAction();

    @Override // u.a.x.a
    public final void run() {
        l.y.c.j.e(new Object[]{"rewarded onUserEarnedReward"}, "objects");
    }
}
