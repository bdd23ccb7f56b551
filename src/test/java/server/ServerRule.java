package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.room.Room;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.di.network.ApiInterceptor;
import com.dravinor.video.wallpapers.di.network.NetworkModule;
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;

import org.junit.rules.ExternalResource;

import app.config.FeedbackConfig;
import app.settings.store.LocalStorage;
import d.a.a.a.network.api.FeedbackRepository;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

/**
 * Test setup shared by the view-model tests: the content-server stand-in on 127.0.0.1 with the
 * app's server setting pointed at it, Rx on the calling thread, the app's own storage, and an
 * in-memory database reachable from the test thread; the host declares live wallpapers as a phone does.
 */
public class ServerRule extends ExternalResource {
    public ContentServer server;
    public AppDatabase db;
    public LocalStorage storage;
    public FeedbackRepository api;

    /** Robolectric lists no system features (null) and no live-wallpaper picker; a phone has both. */
    public static void liveWallpaperHost() {
        PackageManager pm = App.getInstance().getPackageManager();
        FeatureInfo live = new FeatureInfo();
        live.name = PackageManager.FEATURE_LIVE_WALLPAPER;
        shadowOf(pm).addSystemAvailableFeature(live);
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.wallpaper.livepicker";
        picker.activityInfo.name = "com.android.wallpaper.livepicker.LiveWallpaperChange";
        shadowOf(pm).addResolveInfoForIntent(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), picker);
    }

    @Override
    protected void before() throws Throwable {
        liveWallpaperHost();
        // Trampoline runs work on the calling thread, so io, computation and main-thread hops
        // finish before the call under test returns. Only schedulers asked for after this point
        // are replaced.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Port 0 lets the system pick a free port, so the server has to be started before
        // baseUrl() can give that port to the server setting.
        server = new ContentServer().start();
        FeedbackConfig.setServer(server.baseUrl());
        Context context = App.getInstance();
        storage = App.getInstance().getStorage();
        // Room refuses queries on the main thread unless they are allowed, and Robolectric runs
        // the test on the main thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiInterceptor(storage, db.appDao())).build();
        api = NetworkModule.provideApi(NetworkModule.provideRetrofit(client));
    }

    @Override
    protected void after() {
        // Reset so the trampoline handlers do not carry into tests that run without this rule.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.stop();
        db.close();
    }
}
