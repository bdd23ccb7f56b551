/*
 * Runs each worker through WorkManager's test setup the way the app creates them: a
 * HiltWorkerFactory maps each worker class name to its assisted factory, and each factory closes
 * over this test's collaborators. setUp starts a local ContentServer, points FeedbackConfig at it,
 * and builds a SharedPreferenceStore installed as App's localStorage. It also builds an in-memory
 * Room database and an API client with ApiInterceptor. Tests enqueue a request, release its delay
 * or constraints through TestDriver, then check the WorkInfo state, stored values, database rows,
 * files, the wallpaper or the posted notification.
 */
package com.dravinor.video.wallpapers.services.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.data.db.CacheModel;
import com.dravinor.video.wallpapers.di.network.ApiInterceptor;
import com.dravinor.video.wallpapers.di.network.NetworkModule;
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;

import app.config.AppConfig;
import app.config.FeedbackConfig;
import app.core.AppGlobals;
import app.settings.store.SharedPreferenceStore;
import app.storage.MediaStorage;
import d.a.a.a.network.api.FeedbackRepository;
import lib.monitoring.client.MonitoringClient;
import okhttp3.OkHttpClient;
import server.ContentServer;

/** The workers as WorkManager builds them (HiltWorkerFactory over their factories), against the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    private ContentServer server;
    private AppDatabase db;
    private SharedPreferenceStore storage;
    private WorkManager workManager;
    private TestDriver driver;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer().start();
        FeedbackConfig.setServer(server.baseUrl());
        context = App.getInstance();
        AppGlobals.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        storage = new SharedPreferenceStore(context, "workers");
        // The app-wide localStorage is replaced, so code that reads it from App sees this test's
        // store; loggerKeepsAFailedBatchForARetry sets it to null.
        App.getInstance().localStorage = storage;
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiInterceptor(storage, db.appDao())).build();
        FeedbackRepository api = NetworkModule.provideApi(NetworkModule.provideRetrofit(client));
        // The app is in the background, so the reminders may post.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        // Keys are fully qualified worker class names, the form HiltWorkerFactory looks up; each
        // provider makes a new factory over this test's db, storage and api.
        Map<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>>> factories = new HashMap<>();
        factories.put(ClearDataWorker.class.getName(), () -> new ClearDataWorkerFactory(() -> db));
        factories.put(LoggerWorker.class.getName(), () -> new LoggerWorkerFactory(() -> storage));
        factories.put(LastTimeChangedWallpaperWorker.class.getName(), () -> new LastTimeChangedWallpaperWorkerFactory(() -> storage, () -> api, () -> db));
        factories.put(NotificationHashTagsWorker.class.getName(), () -> new NotificationHashTagsWorkerFactory(() -> storage, () -> api, () -> db));
        factories.put(DownloadNotificationDataWorker.class.getName(), () -> new DownloadNotificationDataWorkerFactory(() -> storage, () -> api));
        factories.put(NotificationOnlineWorker.class.getName(), () -> new NotificationOnlineWorkerFactory(() -> storage, () -> api));
        factories.put(PeriodicWallpaperChangeWorker.class.getName(), () -> new PeriodicWallpaperChangeWorkerFactory(() -> storage, () -> db));
        // SynchronousExecutor runs work on the calling thread, so a worker has finished by the
        // time the TestDriver call that releases it returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).setWorkerFactory(new HiltWorkerFactory(factories)).build());
        workManager = WorkManager.getInstance(context);
        driver = WorkManagerTestInitHelper.getTestDriver(context);
    }

    @After
    public void tearDown() {
        server.stop();
        db.close();
    }

    private WorkInfo run(OneTimeWorkRequest request) throws Exception {
        // Waits until the request is stored, then lifts its constraints; with the synchronous
        // executor the work runs inside that call, so the WorkInfo read next shows its outcome.
        workManager.enqueue(request).getResult().get();
        driver.setAllConstraintsMet(request.getId());
        return workManager.getWorkInfoById(request.getId()).get();
    }

    private Bundle posted(String action) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Each posted notification must carry a content intent with a "NOTIFICATION" bundle;
            // the first whose "ACTION" matches is returned, otherwise null.
            Bundle bundle = shadowOf(n.contentIntent).getSavedIntent().getBundleExtra("NOTIFICATION");
            if (action.equals(bundle.getString("ACTION"))) return bundle;
        }
        return null;
    }

    /**
     * The "logger_work" input names the storage key of the batch the worker uploads.
     */
    private static OneTimeWorkRequest logRequest(String key) {
        return new OneTimeWorkRequest.Builder(LoggerWorker.class)
                .setInputData(new Data.Builder().putString("logger_work", key).build()).build();
    }

    @Test
    public void loggerUploadsAndRemovesItsBatch() throws Exception {
        MonitoringClient.flushed.clear();
        // A single-event batch stored as JSON text under the key the request will name.
        storage.putString("logger_1", "[{\"name\":\"downWallCount\",\"id\":\"101\",\"code\":1,\"type\":\"down\",\"contentType\":\"image\",\"value\":1}]");
        assertEquals(WorkInfo.State.SUCCEEDED, run(logRequest("logger_1")).getState());
        assertNull(storage.getLog("logger_1"));
        assertEquals(1, MonitoringClient.flushed.size());
        // The flushed entry ends with the event's name and value, joined as "|downWallCount=1".
        assertTrue(MonitoringClient.flushed.get(0).endsWith("|downWallCount=1"));
    }

    @Test
    public void loggerKeepsAFailedBatchForARetry() throws Exception {
        App.getInstance().localStorage = null; // the send reads the gender from it and fails
        storage.putString("logger_2", "[{\"name\":\"downWallCount\",\"id\":\"102\",\"code\":1,\"type\":\"down\",\"contentType\":\"image\",\"value\":1}]");
        WorkInfo info = run(logRequest("logger_2"));
        // A failed send puts the work back to ENQUEUED, which is how WorkManager shows a pending
        // retry, and the batch stays in storage.
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        assertNotNull(storage.getLog("logger_2"));
    }

    @Test
    public void clearDataEmptiesTheCacheFolderAndTable() throws Exception {
        // The file is placed in MediaStorage's root directory, where the worker clears cached
        // files.
        File cached = new File(MediaStorage.INSTANCE.getRootDir(), "ahaa_101.jpg");
        assertTrue(cached.createNewFile());
        db.getCacheDao().insertAll(Collections.singletonList(new CacheModel("url", "{}", "0", "0")));
        assertEquals(WorkInfo.State.SUCCEEDED, run(new OneTimeWorkRequest.Builder(ClearDataWorker.class).build()).getState());
        assertFalse(cached.exists());
        assertNull(db.getCacheDao().getById("url"));
    }

    @Test
    public void lastTimeChangedReminderPostsAnUnusedWallpaperAndReschedules() throws Exception {
        AppConfig.config.setScenarioChangedWallpaper("1,2");
        // scheduleNotification enqueues unique work named "LastTimeChangedWallpaperWorker"; the
        // test releases its initial delay and constraints by hand so it runs at once.
        LastTimeChangedWallpaperWorker.Companion.scheduleNotification(1);
        UUID first = workManager.getWorkInfosForUniqueWork("LastTimeChangedWallpaperWorker").get().get(0).getId();
        driver.setInitialDelayMet(first);
        driver.setAllConstraintsMet(first);
        Bundle bundle = posted("LastTimeChangedWallpaperWorker");
        // The notification carries wallpaper "101" as JSON, and the worker records that id in the
        // used-wallpaper table.
        assertTrue(bundle.getString("DATA").contains("\"id\":\"101\""));
        assertNotNull(db.usedWallpaperDao().getById("101"));
        // The next step of the scenario is stored and its run is waiting.
        assertEquals(1, storage.getScenarioStep());
        WorkInfo next = workManager.getWorkInfosForUniqueWork("LastTimeChangedWallpaperWorker").get().get(0);
        // The unique name now points at a new request, so the worker scheduled its next run
        // itself.
        assertNotEquals(first, next.getId());
        assertEquals(WorkInfo.State.ENQUEUED, next.getState());
    }

    @Test
    public void aReminderDueInTheQuietEveningWaitsForTheNextMorning() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // Picks a zone offset that makes local time 21:30 now: 77400000 ms, which is 21:30, minus
        // the current UTC time of day, plus two days to stay positive, modulo one day. Example: at
        // 10:00 UTC the offset is 41400000 ms, 11.5 h; offsets over 12 h are moved back a day.
        long offset = ((21 * 60 + 30) * 60000L - now % 86400000L + 2 * 86400000L) % 86400000L;
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 43200000L ? offset - 86400000L : offset), "21:30"));
        try {
            // 22:30 is quiet and four hours earlier is already past: 08:30 the next day.
            LastTimeChangedWallpaperWorker.Companion.scheduleNotification(1);
        } finally {
            // Restored in finally, so later tests get the JVM's own zone even if scheduling
            // throws.
            TimeZone.setDefault(zone);
        }
        long delay = workManager.getWorkInfosForUniqueWork("LastTimeChangedWallpaperWorker").get().get(0).getInitialDelayMillis();
        // From 21:30 to 08:30 the next day is 11 hours; rounding absorbs the time that passed
        // since now was read.
        assertEquals(11, Math.round(delay / 3600000.0));
    }

    @Test
    public void autoChangeSetsTheNextPlaylistImageAndStartsOverAfterTheLast() throws Exception {
        // The parent of any playlist file path is the playlist folder, where two 4x4 PNG images
        // are written.
        File playlist = MediaStorage.INSTANCE.getPlaylistFile("a.jpg").getParentFile();
        for (String name : new String[]{"ahaa_a.jpg", "ahaa_b.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(playlist, name))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        storage.setAutoChange(true);
        // Starting past the last of the two images makes the worker start over, per the test's
        // name; the index it stores afterwards is 2.
        storage.setCurrentPlaylistIndex(3);
        assertEquals(WorkInfo.State.SUCCEEDED, run(new OneTimeWorkRequest.Builder(PeriodicWallpaperChangeWorker.class).build()).getState());
        assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(2, storage.getCurrentPlaylistIndex());
    }

    @Test
    public void hashTagsReminderFallsBackToTheGenderListForAnEmptyHashtag() throws Exception {
        AppConfig.config.setBestHashTagNum(3);
        // The tag is written with raw SQL into Best_Hash_Tags; because it has no wallpapers and
        // "101" is already used, the posted wallpaper has to come from the gender list instead.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Best_Hash_Tags (hash_tags, is_image, count, avg) VALUES ('nosuchtag', 1, 1, 5)");
        db.usedWallpaperDao().insertId("101");
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NotificationHashTagsWorker.class).build();
        assertEquals(WorkInfo.State.SUCCEEDED, run(request).getState());
        Bundle bundle = posted("NotificationHashTagsWorker");
        assertFalse(bundle.getString("DATA").contains("\"id\":\"101\""));
    }

    @Test
    public void onlineNotificationsComeFromTheDownloadedHashtagsOneARun() throws Exception {
        // The download worker stores the hashtag notifications first, so the online worker has
        // data to post from; its title comes from the "Nature" entry.
        assertEquals(WorkInfo.State.SUCCEEDED, run(new OneTimeWorkRequest.Builder(DownloadNotificationDataWorker.class).build()).getState());
        assertEquals(WorkInfo.State.SUCCEEDED, run(new OneTimeWorkRequest.Builder(NotificationOnlineWorker.class).build()).getState());
        Bundle bundle = posted("NotificationOnlineWorker");
        assertEquals("Nature", bundle.getString("TITLE"));
        assertTrue(bundle.getString("DATA").contains("nature"));
        // The rest wait for the next runs.
        assertFalse(storage.getValue(NotificationOnlineWorker.NOTIFICATIONS_KEY).contains("\"nature\""));
        assertTrue(storage.getValue(NotificationOnlineWorker.NOTIFICATIONS_KEY).contains("\"couple\""));
    }
}
