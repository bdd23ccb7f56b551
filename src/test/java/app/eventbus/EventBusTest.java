/*
 * Subscribes two handlers under one name and checks three things about posting: only the later
 * handler runs, it runs only for events of the subscribed type, and delivery happens only when the
 * main looper runs. After the name is unsubscribed, posts reach no handler.
 */
package app.eventbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
    @Test
    public void deliversMatchingEventsOnTheMainThreadToTheLatestSubscriberOfAName() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        EventBus.INSTANCE.subscribe("screen", JvmClassMappingKt.getKotlinClass(String.class), s -> { first.add(s); return Unit.INSTANCE; });
        EventBus.INSTANCE.subscribe("screen", JvmClassMappingKt.getKotlinClass(String.class), s -> { second.add(s); return Unit.INSTANCE; });
        // An Integer does not match the String class, so neither handler ever receives it.
        EventBus.INSTANCE.post(42, 0);
        EventBus.INSTANCE.post("shown", 0);
        // Nothing is delivered yet even though post has returned; delivery waits for the main
        // looper.
        assertEquals(0, second.size());
        shadowOf(Looper.getMainLooper()).idle();
        // The first handler got nothing, because the second subscribe under "screen" took its
        // place.
        assertEquals(List.of(), first);
        assertEquals(List.of("shown"), second);

        EventBus.INSTANCE.unsubscribe("screen");
        EventBus.INSTANCE.post("again", 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Posting after unsubscribe adds nothing, even once the looper has run.
        assertEquals(List.of("shown"), second);
    }
}
