/*
 * Runs the video player against an empty temp file and bare FrameLayouts. Playing the same file
 * twice into one parent attaches once, and a playback error detaches the view and clears the path
 * while listeners are told. Playing the same file into a second container moves the view there.
 * Each test releases the player in finally.
 */
package app.tabbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    @Test
    public void playAttachesOncePerFileAndAnErrorDetachesAndTellsListeners() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        File file = File.createTempFile("clip", ".mp4", app.getCacheDir());
        List<String> events = new ArrayList<>();
        VideoPlayer player = new VideoPlayer(app);
        // The listener records each callback name in order, so the event list below shows both
        // which events fired and in what sequence.
        player.listeners.add(new VideoPlayer.Listener() {
            public void onBuffering() { events.add("buffering"); }
            public void onEnded() { events.add("ended"); }
            public void onError() { events.add("error"); }
            public void onFirstFrame() { events.add("frame"); }
            public void onReady(boolean playWhenReady) { events.add("ready"); }
            public void onStart() { events.add("start"); }
        });
        try {
            assertTrue(player.play(parent, file));
            // The second play with the same parent and file still returns true.
            assertTrue(player.play(parent, file));
            assertSame(parent, player.getParentView());
            assertEquals(file.getPath(), player.currentPath);
            // The player view stays fully transparent, and no first-frame event is recorded.
            assertEquals(0.0F, player.playerView.getAlpha(), 0.0F);

            // An error from the source is handed straight to the player's error handler.
            player.onPlayerError(ExoPlaybackException.createForSource(new IOException("gone")));
            assertNull(player.getParentView());
            // After the error the current path is an empty string.
            assertEquals("", player.currentPath);
            // prepare and playWhenReady each report the buffering state; the second play starts nothing
            assertEquals(List.of("buffering", "buffering", "start", "error"), events);
        } finally {
            player.release();
        }
    }

    @Test
    public void theSameFileMovesToAnotherContainer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout first = new FrameLayout(app);
        FrameLayout second = new FrameLayout(app);
        File file = File.createTempFile("clip", ".mp4", app.getCacheDir());
        VideoPlayer player = new VideoPlayer(app);
        try {
            assertTrue(player.play(first, file));
            // Same file, another container: the view moves rather than being duplicated, so the
            // first container is left with no children.
            assertTrue(player.play(second, file));
            assertSame(second, player.getParentView());
            assertEquals(0, first.getChildCount());
        } finally {
            player.release();
        }
    }
}
