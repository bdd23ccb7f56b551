/*
 * Drives the downloads screen inside a real MainActivity. A ListWallpaperFragment for
 * ScreenType.DOWNLOAD is added over the content, and a downloaded video row is inserted into that
 * view model's database. The row's favourite click must then open a ConfirmDialog, and only
 * pressing yes takes the row off the adapter. pass mixes looper time with real sleeps because the
 * list is refreshed by a timer and by database work off the main thread.
 */
package com.dravinor.video.wallpapers.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;
import com.dravinor.video.wallpapers.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.config.FeedbackConfig;
import app.databinding.ViewIds;
import app.feedback.rating.ConfirmDialog;
import app.wallpaper.delete.ListWallpaperFragment;
import app.wallpaper.delete.ScreenType;
import server.ContentServer;

/** The downloads list as MainActivity hosts it, on the app's own database. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListWallpaperFragmentTest {
    /** Runs the main looper for the given seconds, with real time for the 400 ms query timer and the io threads. */
    private static void pass(int seconds) throws InterruptedException {
        // seconds × 4 rounds, each of 250 ms looper time and 150 ms real sleep. pass(1) therefore
        // advances 1 s of looper time in about 600 ms of real time.
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS);
            Thread.sleep(150);
        }
    }

    /**
     * Runs the work on a new thread, away from the main thread where Room rejects queries by
     * default, and joins so the row exists before pass runs.
     */
    private static void onWorker(Runnable query) throws InterruptedException {
        Thread thread = new Thread(query);
        thread.start();
        thread.join();
    }

    @Test
    public void deletingADownloadAsksFirstThenTakesItOffTheList() throws Exception {
        ContentServer server = new ContentServer().start();
        FeedbackConfig.setServer(server.baseUrl());
        // A stored name lets startup skip the splash name form, as in MainActivityTest.start.
        App.getInstance().getStorage().setUsername("Sam");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Seven seconds gives startup loads time to settle before the list is added.
        pass(7);
        ListWallpaperFragment list = ListWallpaperFragment.FACTORY.create(ScreenType.DOWNLOAD, null);
        // commitNow attaches the fragment at once, so getViewModel below returns its view model.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        ListWallpaperViewModel viewModel = (ListWallpaperViewModel) list.getViewModel();
        AppDatabase db = viewModel.database;
        WallpaperModel video = new WallpaperModel();
        video.setId("9");
        video.setUrl("9.mp4");
        video.setHasDownloaded(true);
        onWorker(() -> db.wallpaperDao().insertWallpapers(video));
        pass(1);
        assertEquals(1, viewModel.adapter.items.size());

        // On this screen the row's favourite click is what asks to delete.
        viewModel.adapter.getOnFavoriteClick().invoke(viewModel.adapter.items.get(0));
        pass(1);
        ConfirmDialog ask = (ConfirmDialog) list.getChildFragmentManager().getFragments().get(0);
        assertTrue(ask.getDialog().isShowing());
        // The item stays while the dialog is open, so nothing is deleted before confirmation.
        assertEquals(1, viewModel.adapter.items.size());
        ask.getDialog().findViewById(ViewIds.dialogConfirmBtnYes).performClick();
        pass(1);
        // After yes and one more second, the database change has reached the adapter.
        assertTrue(viewModel.adapter.items.isEmpty());
        server.stop();
    }
}
