package com.dravinor.video.wallpapers.ui.collection;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import com.dravinor.video.wallpapers.data.model.CategoryModel;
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

import app.collection.CollectionViewModelFactory;
import app.config.FeedbackConfig;
import app.offline.OfflineData;
import app.settings.store.LocalStorage;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import server.ContentServer;

/** The collections tab's view model as CollectionViewModelFactory builds it, on the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollectionViewModelTest {
    private ContentServer server;
    private AppDatabase db;
    private CollectionViewModel viewModel;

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
        viewModel = (CollectionViewModel) new CollectionViewModelFactory(
                () -> NetworkModule.provideApi(NetworkModule.provideRetrofit(client)), () -> storage).create(null);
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
        for (CategoryModel category : viewModel.adapter.items) ids.add(category.getId());
        return ids;
    }

    @Test
    public void categoriesLoadOnceAfterTheLiveCategory() {
        viewModel.loadCollections();
        assertEquals(List.of(CategoryModel.VIDEO_CATEGORY_ID, "1", "2", "3"), ids());
        server.stop();
        viewModel.loadCollections();
        assertEquals(4, ids().size());
    }

    @Test
    public void withoutTheServerTheOfflineDefaultsShow() {
        server.stop();
        viewModel.loadCollections();
        List<String> expected = new ArrayList<>(List.of(CategoryModel.VIDEO_CATEGORY_ID));
        for (CategoryModel category : OfflineData.defaultCollections()) expected.add(category.getId());
        assertEquals(expected, ids());
    }
}
