/*
 * Drives AdManager and OpenAdManager through Robolectric with a real activity. It checks which
 * events reach the app's EventBus, in what order, and that each shown ad is replaced by a fresh
 * load.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.config.AppConfig;
import app.eventbus.EventBus;

import com.dravinor.video.wallpapers.ads.OpenAdManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final List<AdEvent> events = new ArrayList<>();

    /**
     * Four rounds of 100 ms sleeps give real time past the 200 ms timer twice over, and each round
     * runs the main looper; the last idle runs whatever the final round posted.
     */
    private void idle() throws InterruptedException {
        // Dismissals reach the bus through a 200 ms timer, then the main looper.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialAndRewardedRunThroughTheirCallbacks() throws InterruptedException {
        // Collects every AdEvent posted on the bus into events, in arrival order, under the key
        // used later to unsubscribe.
        EventBus.INSTANCE.<AdEvent>subscribe("AdManagerTest", (kotlin.reflect.KClass<AdEvent>) (Object) Reflection.getOrCreateKotlinClass(AdEvent.class), event -> {
            events.add(event);
            return Unit.INSTANCE;
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig.config.setActiveServer(true);

        AdManager.INSTANCE.loadInterstitial(activity);
        AdManager.INSTANCE.loadRewarded();
        idle();
        assertNotNull(AdManager.interstitialAd);
        assertNotNull(AdManager.rewardedAd);

        assertTrue(AdManager.INSTANCE.showInterstitial(false, "detail"));
        idle();
        // The dismissal starts the pause, which holds back the next interstitial; a new one is
        // already loaded.
        assertEquals(new AdEvent(0, 1, "detail"), events.get(0));
        assertTrue(AdManager.lastInterShownAt > 0);
        assertNotNull(AdManager.interstitialAd);
        // A second interstitial straight after is refused even though one is already loaded.
        assertFalse(AdManager.INSTANCE.showInterstitial(false, "detail"));

        assertTrue(AdManager.INSTANCE.showRewarded(activity, "reward"));
        idle();
        // The reward comes first, then the dismissal.
        assertEquals(new AdEvent(1, 1, "reward"), events.get(1));
        assertEquals(new AdEvent(1, 0, "reward"), events.get(2));
        assertNotNull(AdManager.rewardedAd);
        // Unsubscribes so the listener does not outlive this test.
        EventBus.INSTANCE.unsubscribe("AdManagerTest");
    }

    @Test
    public void appOpenAdShowsOnReturnToTheForegroundAndIsReplaced() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenAdManager.INSTANCE.onActivityResumed(activity);
        OpenAdManager.INSTANCE.loadAd();
        idle();
        AppOpenAd first = OpenAdManager.openAd;
        assertNotNull(first);

        // The process owner's onStart stands for the app coming back to the foreground; the idle
        // lets the ad show and close.
        OpenAdManager.INSTANCE.onStart(ProcessLifecycleOwner.get());
        idle();
        // Shown and closed: the used ad is dropped and the next one loaded.
        assertFalse(OpenAdManager.isShowing);
        assertNotNull(OpenAdManager.openAd);
        // The ad is a different object, so the one that was shown was not kept for reuse.
        assertNotSame(first, OpenAdManager.openAd);
    }
}
