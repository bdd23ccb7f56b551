/*
 * Exercises DetailViewModel built directly over an in-memory Room database, a Retrofit API whose
 * client carries ApiInterceptor, and a LocalStorage proxy backed by the values map. setUp swaps
 * the io and main-thread Rx schedulers for trampoline, so most chains finish inside the call that
 * starts them. tearDown resets the schedulers, stops the server and closes the database. Tests
 * that go through Glide use awaitOffMain instead, which moves io onto a worker and polls the main
 * looper until a LiveData holds a value. The tests cover mixing videos into image runs, loading
 * the feed, a favourite, a download, a still wallpaper and the live-wallpaper path.
 */
package com.dravinor.video.wallpapers.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.cache.dao.AppDatabaseTest.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.di.network.ApiInterceptor;
import com.dravinor.video.wallpapers.di.network.NetworkModule;
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.FeedbackConfig;
import app.settings.store.LocalStorage;
import app.ui.details.ToggleFavoriteFunction;
import app.wallpaper.WallpaperSetter;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import server.ContentServer;
import server.ServerRule;

/** The feed and page actions of DetailViewModel as DetailViewModelFactory builds it, on the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailViewModelTest {
    private ContentServer server;
    private AppDatabase db;
    /**
     * Backing store for the storage proxy: putString and setSoundVideo write here and getValue
     * reads here, so tests can check what the view model saved, such as key_save_video_path.
     */
    private final Map<String, Object> values = new HashMap<>();
    private DetailViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs each scheduled task on the calling thread, so loadWallpapers and
        // setWallpaper are done before the next assert.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ServerRule.liveWallpaperHost();
        Glide.tearDown(); // its disk cache lives in an earlier test's cache folder
        server = new ContentServer().start();
        FeedbackConfig.setServer(server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        LocalStorage storage = (LocalStorage) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{LocalStorage.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "putString": values.put((String) args[0], args[1]); return null;
                        case "getValue": return values.get((String) args[0]);
                        case "setSoundVideo": values.put("SOUND_VIDEO", args[0]); return null;
                        // Any other method gets a typed default: "" for String, 1 for int, false
                        // for boolean and null otherwise. Primitive returns therefore never unbox
                        // null.
                        default: return method.getReturnType() == String.class ? "" : method.getReturnType() == int.class ? 1
                                : method.getReturnType() == boolean.class ? false : null;
                    }
                });
        // allowMainThreadQueries lets the trampolined chains and the asserts query Room on the
        // test thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        // The interceptor shares the same storage and DAO that the view model is given on the next
        // line.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiInterceptor(storage, db.appDao())).build();
        viewModel = new DetailViewModel(NetworkModule.provideApi(NetworkModule.provideRetrofit(client)), db, storage);
    }

    @After
    public void tearDown() {
        // Resetting here keeps the trampoline handlers, and the single-thread handler awaitOffMain
        // installs, from leaking into later tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.stop();
        db.close();
    }

    /** Glide waits for an image only off the main thread: io runs on a worker, the result comes back through the main looper. */
    private static void awaitOffMain(Runnable action, LiveData<?> result) throws InterruptedException {
        // io moves to a single worker thread, so Glide's blocking wait does not run on the main
        // thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.single());
        // Resetting the main-thread handler brings back the real main scheduler, so results are
        // posted to the looper that the loop below drains.
        RxAndroidPlugins.reset();
        action.run();
        // Up to 500 rounds of 10 ms, about 5 s, ending once result holds a value. A timeout shows
        // up as null in the caller's assert.
        for (int i = 0; i < 500 && result.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aVideoLeadsEachRunOfImagesAndTheRestWaits() {
        List<WallpaperModel> videos = Arrays.asList(wallpaper("v1", "1.mp4"), wallpaper("v2", "2.mp4"));
        List<WallpaperModel> images = new ArrayList<>();
        for (int i = 1; i <= 9; i++) images.add(wallpaper("i" + i, i + ".jpg"));
        // Two videos and nine images give ten pages. v1 sits at index 0 with i1 to i4 after it,
        // and v2 at index 5 with i5 to i8. With no third video, i9 stays back in
        // imageWallpaperModels.
        List<WallpaperModel> pages = viewModel.mixAds(videos, images, false);
        assertEquals(10, pages.size());
        assertEquals("v1", pages.get(0).getId());
        assertEquals("v2", pages.get(5).getId());
        assertEquals("i9", viewModel.imageWallpaperModels.get(0).getId());
    }

    @Test
    public void theFeedLoadsFromTheServerIntoThePagerEachWallpaperOnce() {
        viewModel.loadWallpapers(true);
        assertTrue(viewModel.adapter.getCount() > 0);
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (int i = 0; i < viewModel.adapter.getCount(); i++) {
            WallpaperModel page = viewModel.adapter.findWallpaper(i);
            // Set.add returns false for an id already seen, which fails with that id as the
            // message. Positions without a wallpaper are skipped.
            if (page != null) assertTrue(page.getId(), ids.add(page.getId()));
        }
    }

    @Test
    public void aFavouriteTogglePersists() {
        WallpaperModel model = wallpaper("101", "101.jpg");
        model.setFavorite(true);
        // ToggleFavoriteFunction acts as the flatMapCompletable mapper, and blockingAwait waits
        // for the write before the database is read back.
        Single.just(model).flatMapCompletable(new ToggleFavoriteFunction<>(viewModel)).blockingAwait();
        assertTrue(db.wallpaperDao().getWallpaper("101").isFavorite());
    }

    @Test
    public void aDownloadMarksHasDownloadedAndExports() throws Exception {
        List<WallpaperModel> items = new ArrayList<>();
        items.add(wallpaper("101", "101.jpg"));
        viewModel.adapter.setItems(items);
        // The first value of the emitted pair is expected to echo the 101 passed here.
        awaitOffMain(() -> viewModel.handleWallpaperAction(101, 0), viewModel.wallpaperOpenEvents);
        assertTrue(db.wallpaperDao().getWallpaper("101").getHasDownloaded());
        assertEquals(Integer.valueOf(101), viewModel.wallpaperOpenEvents.getValue().getFirst());
    }

    @Test
    public void aStillWallpaperGoesToTheChosenTarget() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "still.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 8 by 8 PNG on disk gives setWallpaper a file at pathCacheFull that it can
            // decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperModel model = wallpaper("201", "still.png");
        model.setPathCacheFull(file.getPath());
        awaitOffMain(() -> viewModel.setWallpaper(model, WallpaperSetter.WallpaperTarget.LOCK, false), viewModel.wallpaperSetEvents);
        assertTrue(viewModel.wallpaperSetEvents.getValue());
        // The WallpaperManager shadow records a bitmap per flag, so the LOCK target must show up
        // under FLAG_LOCK.
        assertNotNull(shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void theLivePathStoresTheVideoAndAsksForThePicker() throws Exception {
        // The temp file exists, so the path later stored under key_save_video_path can be checked
        // on disk.
        File video = File.createTempFile("cached", ".mp4");
        WallpaperModel model = wallpaper("102", "102.mp4");
        model.setPathCacheFullVideo(video.getPath());
        // No awaitOffMain here: with the trampolines installed, this path completes before the
        // call returns.
        viewModel.setWallpaper(model, WallpaperSetter.WallpaperTarget.HOME, true);
        assertTrue(new File((String) values.get("key_save_video_path")).exists());
        assertEquals(Integer.valueOf(3), viewModel.wallpaperOpenEvents.getValue().getFirst());
    }
}
