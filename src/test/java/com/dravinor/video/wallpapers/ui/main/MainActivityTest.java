/*
 * Starts MainActivity under Robolectric against a local ContentServer and drives it as a user
 * would. The tests cover the splash name form, the four tabs, an image shared in from another app
 * and the set-wallpaper dialog. They also cover a search restored with its view, the pager's
 * scroll duration, the choice of video storage host, a notification tap, a sound video as live
 * wallpaper and sharing a picture. Each test gets a fresh server in setUp, with FeedbackConfig
 * pointed at it. start stores a username so startup skips the name form, then runs pass for seven
 * seconds so the loads settle. find and showPage locate fragments and pages, and the assertions go
 * through views, shadows and the app's LocalStorage.
 */
package com.dravinor.video.wallpapers.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.services.wallpaper.LiveWallpaper;
import com.dravinor.video.wallpapers.services.worker.LastTimeChangedWallpaperWorker;
import com.dravinor.video.wallpapers.ui.custom.BaseViewPager;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.collection.CollectionFragment;
import app.config.AppConfig;
import app.config.FeedbackConfig;
import app.databinding.ViewIds;
import app.databinding2.WelcomeScreenBindingBase;
import app.editor.EditorFragment;
import app.feedback.rating.RateInviteDialog;
import app.feedback.rating.RewardAdDialog;
import app.feedback.rating.SetWallpaperDialog;
import app.feedback.rating.SoundWallpaperDialog;
import app.main.viewmodel.StorageSelectTask;
import app.settings.store.LocalStorage;
import app.suggestion.SuggestionFragment;
import app.ui.details.DetailFragment;
import app.ui.splash.SplashFragment;
import app.wallpaper.ui.tags.SearchFragment;
import server.ContentServer;
import kotlin.Unit;
import server.ServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** MainActivity as the launcher starts it, against the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        Glide.tearDown(); // its disk cache lives in an earlier test's cache folder
        server = new ContentServer().start();
        FeedbackConfig.setServer(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper for the given seconds, letting the io threads answer in between. */
    public static void pass(int seconds) throws InterruptedException {
        // seconds × 4 rounds of 250 ms looper time, each followed by a 20 ms real sleep, so
        // pass(7) advances 7 s of looper time in about 0.6 s of real time.
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * Looks two levels deep, top-level fragments and then their children, and returns the first
     * instance in manager order, or null if none matches.
     */
    static Fragment find(MainActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
            for (Fragment child : f.getChildFragmentManager().getFragments()) if (type.isInstance(child)) return child;
        }
        return null;
    }

    private MainActivity start(Intent intent) throws InterruptedException {
        ServerRule.liveWallpaperHost();
        // With a name already stored, the activity goes past the name form that
        // nameFormRefusesBlankNameAndSavesAName covers.
        App.getInstance().getStorage().setUsername("Sam");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        pass(7);
        return activity;
    }

    @Test
    public void nameFormRefusesBlankNameAndSavesAName() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pass(1);
        SplashFragment splash = (SplashFragment) find(activity, SplashFragment.class);
        WelcomeScreenBindingBase form = splash.getBinding();
        // Two spaces count as blank: the input shows an error and the name is not saved.
        form.nameInput.getEditText().setText("  ");
        form.btnProceed.performClick();
        assertNotNull(form.nameInput.getError());
        assertNotEquals("  ", App.getInstance().getStorage().getUsername());

        form.nameInput.getEditText().setText("Sam");
        form.btnProceed.performClick();
        assertNull(form.nameInput.getError());
        assertEquals("Sam", App.getInstance().getStorage().getUsername());
        // After a valid name, seven seconds lets the splash fragment leave the activity.
        pass(7);
        assertNull(find(activity, SplashFragment.class));
    }

    @Test
    public void eachTabButtonShowsItsPage() throws InterruptedException {
        MainActivity activity = start(null);
        ViewGroup tabs = activity.getDataBinding().mainTabLayout;
        Class<?>[] pages = {DetailFragment.class, CollectionFragment.class, SearchFragment.class, SuggestionFragment.class};
        assertEquals(4, tabs.getChildCount());
        // Clicking from index 3 down to 0 checks each tab against the matching entry of pages and
        // ends on the first tab. Each step also checks the pager index and the tab's selected
        // state.
        for (int i = 3; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            pass(1);
            assertEquals(i, activity.getDataBinding().viewPager.getCurrentItem());
            assertTrue(pages[i].isInstance(activity.getCurrentFragment()));
            assertTrue(tabs.getChildAt(i).isSelected());
        }
    }

    @Test
    public void sharedImageOpensTheEditorAndSetsTheWallpaper() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png");
        // The file URI travels in ClipData rather than EXTRA_STREAM, so the activity has to read
        // the shared image from there.
        intent.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
        MainActivity activity = start(intent);

        EditorFragment editor = (EditorFragment) find(activity, EditorFragment.class);
        editor.getBinding().setWallpaperButton.performClick();
        pass(1);
        ((SetWallpaperDialog) find(activity, SetWallpaperDialog.class)).onItemSelected.invoke(1);
        pass(2);
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // Auto-change runs on the home screen; setting both screens stops it.
        LocalStorage storage = App.getInstance().getStorage();
        storage.setAutoChange(true);
        // Storing 1 as the screen type puts auto-change on the home screen before the second set.
        storage.putObject("wallpaper_screen_type", 1);
        WorkManager work = WorkManager.getInstance(activity);
        // The hour's delay keeps the work pending so it can still be cancelled, and
        // getResult().get() waits until it is enqueued.
        work.enqueue(new OneTimeWorkRequest.Builder(LastTimeChangedWallpaperWorker.class)
                .setInitialDelay(1, TimeUnit.HOURS).addTag("WallpaperChangerTask").build()).getResult().get();
        editor.getBinding().setWallpaperButton.performClick();
        pass(1);
        ((SetWallpaperDialog) find(activity, SetWallpaperDialog.class)).onItemSelected.invoke(3);
        pass(2);
        // Polls up to 50 times at 50 ms, about 2.5 s, for the work to reach a finished state.
        for (int i = 0; i < 50 && !work.getWorkInfosByTag("WallpaperChangerTask").get().get(0).getState().isFinished(); i++) Thread.sleep(50);
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosByTag("WallpaperChangerTask").get().get(0).getState());
    }

    @Test
    public void noOnTheSetDialogTellsTheCaller() throws InterruptedException {
        MainActivity activity = start(null);
        boolean[] cancelled = {false};
        SetWallpaperDialog.instance = null; // left by an earlier test's activity, which was never destroyed
        // The lambda passed as the cancel callback records the call in cancelled[0] and returns
        // Unit for Kotlin.
        SetWallpaperDialog.Companion.show(SetWallpaperDialog.Companion, activity.getSupportFragmentManager(), null, () -> {
            cancelled[0] = true;
            return Unit.INSTANCE;
        }, null, 8);
        pass(1);
        ((SetWallpaperDialog) find(activity, SetWallpaperDialog.class)).getContentView().findViewById(ViewIds.dialogConfirmBtnNo).performClick();
        assertTrue(cancelled[0]);
    }

    @Test
    public void aSearchAskedBeforeItsViewRunsOnceNotAgainWhenTheViewIsRebuilt() throws InterruptedException {
        MainActivity activity = start(null);
        SearchFragment search = new SearchFragment();
        // applySearch runs before the fragment is added, while it has no view. After commitNow and
        // pass, the search must be active.
        search.applySearch("nature", "Nature");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        pass(1);
        assertTrue(search.searchActive);
        search.onBackPressed();
        assertFalse(search.searchActive);

        // Detach and attach destroy and rebuild the fragment's view. The search asked before the
        // first view must not run again, so searchActive stays false.
        activity.getSupportFragmentManager().beginTransaction().detach(search).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(search).commitNow();
        pass(1);
        assertFalse(search.searchActive);
    }

    @Test
    public void pagesScrollOverTheFixedDuration() {
        BaseViewPager.DurationScroller scroller = new BaseViewPager.DurationScroller(RuntimeEnvironment.getApplication(), 1000, new DecelerateInterpolator());
        // The scroll asks for 250 ms, but the scroller reports the 1000 ms it was built with.
        scroller.startScroll(0, 0, 300, 0, 250);
        assertEquals(1000, scroller.getDuration());
    }

    /** A check host on this machine that answers after the given delay. */
    private static HttpServer checkHost(int delayMillis) throws IOException {
        // Port 0 takes a free port and backlog 0 uses the system default. The handler sleeps, then
        // answers 200 with the two-byte body "ok", whose length matches the declared 2.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", exchange -> {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        host.start();
        return host;
    }

    @Test
    public void bestStorageSkipsASilentHostAndKeepsTheRunnerUpBehindASpacesHost() throws Exception {
        MainActivity activity = start(null);
        HttpServer fast = checkHost(30);
        HttpServer slow = checkHost(300);
        // The silent socket is bound but never accepts, so connections to it queue without any
        // reply.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            String fastUrl = "http://127.0.0.1:" + fast.getAddress().getPort() + "/spaces";
            String slowUrl = "http://127.0.0.1:" + slow.getAddress().getPort() + "/b";
            // Three comma-separated hosts: the fast one with a path ending in /spaces, the silent
            // one, and the slow one. The slow host must win with /videowalls/ appended, even
            // though the /spaces host answers first.
            AppConfig.config.setCheckVideoStorage(fastUrl + ",http://127.0.0.1:" + silent.getLocalPort() + "/c," + slowUrl);
            ExecutorService probe = Executors.newSingleThreadExecutor();
            // The task runs on its own thread, and the 20 s limit turns a hang into a
            // TimeoutException.
            probe.submit(new StorageSelectTask(activity.getViewModel())).get(20, TimeUnit.SECONDS);
            probe.shutdownNow();
            assertEquals(slowUrl + "/videowalls/", FeedbackConfig.bestStorage);
        } finally {
            fast.stop(0);
            slow.stop(0);
        }
    }

    @Test
    public void notificationTapOpensDetail() throws InterruptedException {
        Bundle bundle = new Bundle();
        bundle.putString("ACTION", "NotificationHashTagsWorker");
        // The bundle names NotificationHashTagsWorker as the action and carries an empty
        // WallpaperModel as JSON. The activity must then add a DetailFragment tagged with its
        // class name plus "_NOTIFY".
        bundle.putString("DATA", new Gson().toJson(new WallpaperModel()));
        Intent intent = new Intent("com.dravinor.video.wallpapers.notification").putExtra("NOTIFICATION", bundle);
        MainActivity activity = start(intent);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(DetailFragment.class.getName() + "_NOTIFY"));
    }

    /** The home feed's page of the wallpaper with [id]. */
    private static DetailFragment showPage(MainActivity activity, String id) throws InterruptedException {
        DetailFragment detail = (DetailFragment) find(activity, DetailFragment.class);
        DetailViewModel model = detail.getViewModel();
        // Walks the home feed's pages for the id and jumps there without smooth scrolling. If no
        // page matches, it fails with an AssertionError.
        for (int i = 0; i < model.adapter.getCount(); i++) {
            WallpaperModel w = model.adapter.findWallpaper(i);
            if (w != null && id.equals(w.getId())) {
                detail.getDataBinding().viewPager.setCurrentItem(i, false);
                pass(1);
                return detail;
            }
        }
        throw new AssertionError("no page " + id);
    }

    @Test
    public void aDownloadedSoundVideoBecomesTheLiveWallpaper() throws Exception {
        MainActivity activity = start(null);
        DetailFragment detail = showPage(activity, "102");
        // Marks the shown page's model as downloaded before download is clicked.
        detail.getViewModel().adapter.findWallpaper(detail.position).setHasDownloaded(true);
        detail.getDataBinding().downloadButton.performClick();
        pass(2);
        ((RewardAdDialog) find(activity, RewardAdDialog.class)).getView().findViewById(ViewIds.btnWatchRewardAd).performClick();
        pass(2);
        SoundWallpaperDialog sound = null;
        int shown = 0;
        // Counts SoundWallpaperDialog children of the detail fragment, and exactly one must be
        // open.
        for (Fragment f : detail.getChildFragmentManager().getFragments()) if (f instanceof SoundWallpaperDialog) { sound = (SoundWallpaperDialog) f; shown++; }
        assertEquals(1, shown);
        sound.getContentView().findViewById(ViewIds.chkBtnSound).performClick();
        sound.getContentView().findViewById(ViewIds.btnNext).performClick();
        // The next activity started for a result is the live wallpaper picker. receiveResult hands
        // RESULT_OK back to the activity.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
        pass(3);
        LocalStorage storage = App.getInstance().getStorage();
        File saved = new File(storage.getValue("key_save_video_path"));
        // The saved file must hold the exact text the server returns for /videowalls/102.mp4.
        // Because chkBtnSound was clicked, isSoundVideo must be true.
        assertEquals("placeholder video /videowalls/102.mp4", new String(Files.readAllBytes(saved.toPath())));
        assertTrue(storage.isSoundVideo());

        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        // A fresh engine from the LiveWallpaper service must play the saved file once its surface
        // is created.
        LiveWallpaper.VideoEngine engine = (LiveWallpaper.VideoEngine) service.onCreateEngine();
        SurfaceHolder holder = new SurfaceView(activity).getHolder();
        engine.onSurfaceCreated(holder);
        assertEquals(Uri.fromFile(saved), engine.getPlayer().getCurrentMediaItem().playbackProperties.uri);
        // Once the surface is gone, two seconds later a RateInviteDialog must be showing.
        engine.onSurfaceDestroyed(holder);
        pass(2);
        assertNotNull(find(activity, RateInviteDialog.class));
    }

    @Test
    public void shareSendsThePictureItself() throws Exception {
        MainActivity activity = start(null);
        DetailFragment detail = showPage(activity, "101");
        detail.getDataBinding().shareButton.performClick();
        pass(3);
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does, and the
        // stream URI is inside that.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Fetches the same picture from its server URL and compares bytes with the shared stream,
        // so the share must carry the image data itself.
        byte[] picture = new URL(detail.getViewModel().adapter.findWallpaper(detail.position).toUrl(false, false)).openStream().readAllBytes();
        assertArrayEquals(picture, activity.getContentResolver().openInputStream(stream).readAllBytes());
    }
}
