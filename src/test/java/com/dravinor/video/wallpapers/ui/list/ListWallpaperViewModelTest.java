package com.dravinor.video.wallpapers.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import com.dravinor.video.wallpapers.data.model.CategoryModel;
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

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.config.FeedbackConfig;
import app.settings.store.LocalStorage;
import app.wallpaper.delete.DeleteWallpaperSuspend;
import app.wallpaper.delete.DownloadedLoader;
import app.wallpaper.delete.WallpaperListConsumer;
import io.reactivex.Flowable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import server.ContentServer;

/** The list screen's view model as ListWallpaperViewModelFactory builds it, on the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListWallpaperViewModelTest {
    private ContentServer server;
    private AppDatabase db;
    private ListWallpaperViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new ContentServer().start();
        FeedbackConfig.setServer(server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        LocalStorage storage = (LocalStorage) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LocalStorage.class}, (proxy, method, args) -> method.getReturnType() == String.class ? "" : null);
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiInterceptor(storage, db.appDao())).build();
        viewModel = new ListWallpaperViewModel(NetworkModule.provideApi(NetworkModule.provideRetrofit(client)), storage, db);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.stop();
        db.close();
    }

    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (WallpaperModel w : viewModel.adapter.items) ids.add(w.getId());
        return ids;
    }

    @Test
    public void aCategoryLoadsWithItsOwnWallpaperFirstThenPagesOn() {
        CategoryModel nature = new CategoryModel("1", "Nature");
        nature.setUrl("103.jpg");
        viewModel.categoryId = "1";
        viewModel.categoryModel = nature;
        viewModel.fetchByCategory(true);
        List<String> first = ids();
        assertEquals(4, first.size());
        assertEquals(nature.toWallpaperModel().getId(), first.get(0));
        assertEquals(1, viewModel.page);
        assertTrue(viewModel.adapter.getEndReached());

        viewModel.fetchByCategory(false);
        assertEquals(first, ids());
        assertEquals(2, viewModel.page);
    }

    @Test
    public void deletingADownloadTakesItOffTheDownloadsList() throws Exception {
        WallpaperModel video = new WallpaperModel();
        video.setId("9");
        video.setUrl("9.mp4");
        video.setHasDownloaded(true);
        db.wallpaperDao().insertWallpapers(video);
        @SuppressWarnings("unchecked")
        TestSubscriber<List<WallpaperModel>> downloads =
                ((Flowable<List<WallpaperModel>>) new DownloadedLoader<>(viewModel).apply(0L)).doOnNext(new WallpaperListConsumer<>(viewModel, true)).test();
        downloads.awaitCount(1);
        assertEquals(List.of("9"), ids());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DeleteWallpaperSuspend(viewModel, video));
        downloads.awaitCount(2);
        assertTrue(ids().isEmpty());
        downloads.dispose();
    }
}
