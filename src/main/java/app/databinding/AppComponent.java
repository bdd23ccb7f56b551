/*
 * Wires the application's shared objects and hands them to the app, a live wallpaper service,
 * activities and fragments. Application-wide values are built lazily once and cached in
 * sentinel-initialised fields: the Room database and its DAO, the preference-backed LocalStorage
 * and the Retrofit API. Worker and view model factories are created on demand by id-switched
 * provider classes that call back into those cached methods. injectApp registers one provider per
 * worker class name in a HiltWorkerFactory and gives the app the shared LocalStorage. Activity and
 * fragment objects come from nested builders, each of which must receive its Android object before
 * build(), and fragments reuse their ActivityComponent's view model provider map.
 */
package app.databinding;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.dravinor.video.wallpapers.App;

import com.dravinor.video.wallpapers.di.network.ApiInterceptor;
import com.dravinor.video.wallpapers.di.network.NetworkModule;
import d.a.a.a.network.api.FeedbackRepository;
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;
import app.cache.dao.CacheDao;
import app.settings.store.LocalStorage;
import app.settings.store.SharedPreferenceStore;
import com.dravinor.video.wallpapers.services.wallpaper.LiveWallpaper;
import com.dravinor.video.wallpapers.services.worker.ClearDataWorkerFactory;
import com.dravinor.video.wallpapers.services.worker.DownloadNotificationDataWorkerFactory;
import com.dravinor.video.wallpapers.services.worker.LastTimeChangedWallpaperWorkerFactory;
import com.dravinor.video.wallpapers.services.worker.LoggerWorkerFactory;
import com.dravinor.video.wallpapers.services.worker.NotificationHashTagsWorkerFactory;
import com.dravinor.video.wallpapers.services.worker.NotificationOnlineWorkerFactory;
import com.dravinor.video.wallpapers.services.worker.NotificationWorkerFactory;
import com.dravinor.video.wallpapers.services.worker.PeriodicWallpaperChangeWorkerFactory;
import app.suggestion.SuggestionFragment;
import app.suggestion.SuggestionViewModelFactory;
import app.collection.CollectionFragment;
import app.collection.CollectionViewModelFactory;
import app.ui.details.DetailFragment;
import app.ui.details.DetailViewModelFactory;
import app.editor.EditorFragment;
import app.editor.EditorViewModelFactory;
import app.wallpaper.delete.ListWallpaperFragment;
import app.wallpaper.delete.ListWallpaperViewModelFactory;
import com.dravinor.video.wallpapers.ui.main.MainActivity;
import app.main.viewmodel.MainViewModelFactory;
import app.ui.wallpaper.adapter.MainFragmentViewModelFactory;
import app.playlist.factory.PlaylistViewModelFactory;
import app.personalization.ui.PersonalizationFragment;
import app.feedback.rating.RatingDialog;
import app.feedback.rating.ConfirmDialog;
import app.ui.settings.SettingsFragment;
import app.request.RequestFragment;
import app.request.RequestViewModelFactory;
import app.wallpaper.ui.tags.SearchFragment;
import app.wallpaper.ui.tags.SearchViewModelFactory;
import app.ui.splash.SplashFragment;
import app.ui.splash.SplashViewModelFactory;


import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

import okhttp3.OkHttpClient;


/**
 * Root of the object graph: every nested component reaches back through AppComponent.this, so all
 * of them share one database, one LocalStorage and one API object per AppComponent.
 */
public final class AppComponent extends ComponentBase {
    /**
     * Source of the application Context, read again on every database build, config build and view
     * model factory build rather than stored as a Context field.
     */
    public final ApplicationContextModule applicationModule;

    // Cached singletons start as a sentinel until they are first created.
    public volatile Object configName = new MemoizedSentinel();
    /**
     * Holds the DAO once provideOkHttpClient first needs it; creating it also forces
     * provideDatabase to run if the database does not exist yet.
     */
    public volatile Object daoInstance = new MemoizedSentinel();
    /**
     * Holds the Room database once provideDatabase has built it; until then the sentinel also
     * serves as the lock for this field.
     */
    public volatile Object databaseInstance = new MemoizedSentinel();
    /**
     * Ends up holding the database file name string; until then its sentinel is the lock used by
     * provideDbName.
     */
    public volatile Object dbNameLock = new MemoizedSentinel();
    /**
     * Provider fields start null and are filled on first use with a SingletonProvider whose id
     * selects what it builds; once set, the same provider object is reused by every later map or
     * factory.
     */
    public volatile v.a.a<ClearDataWorkerFactory> clearDataWorkerProvider;
    public volatile v.a.a<DownloadNotificationDataWorkerFactory> downloadNotificationWorkerProvider;
    /**
     * Holds the provider with id 4, whose get() returns the API object from
     * NetworkModule.provideApi typed as FeedbackRepository.
     */
    public volatile v.a.a<FeedbackRepository> interceptorProvider;
    public volatile v.a.a<LastTimeChangedWallpaperWorkerFactory> lastTimeChangedWallpaperWorkerProvider;
    public volatile v.a.a<LoggerWorkerFactory> loggerWorkerProvider;
    /**
     * Provider with id 1, whose get() returns the cached database from provideDatabase rather than
     * building a new one.
     */
    public volatile v.a.a<AppDatabase> databaseProvider;
    /**
     * Provider with id 3, whose get() returns the shared LocalStorage from provideRepository.
     */
    public volatile v.a.a<LocalStorage> repositoryProvider;
    /**
     * Holds the single SharedPreferenceStore once provideRepository has created it; the app, the
     * wallpaper service and the fragments that take LocalStorage all receive this object.
     */
    public volatile Object repositoryInstance = new MemoizedSentinel();
    /**
     * Retrofit built over the client from provideOkHttpClient; it is filled only inside
     * SingletonProvider case 4, while that case holds the API field's lock.
     */
    public volatile Object retrofitInstance = new MemoizedSentinel();
    public volatile Object apiInstance = new MemoizedSentinel();
    /**
     * The remaining worker provider fields follow the same null-then-create pattern; their ids 7,
     * 8, 9 and 10 match the switch cases in SingletonProvider.get().
     */
    public volatile v.a.a<NotificationHashTagsWorkerFactory> notificationHashTagsWorkerProvider;
    public volatile v.a.a<NotificationOnlineWorkerFactory> notificationOnlineWorkerProvider;
    public volatile v.a.a<NotificationWorkerFactory> notificationWorkerProvider;
    public volatile v.a.a<PeriodicWallpaperChangeWorkerFactory> periodicWallpaperWorkerProvider;

    /**
     * The marker argument is not used and no object is built here, so construction is cheap and
     * all work happens on first access to a cached value.
     */
    public AppComponent(ApplicationContextModule applicationModuleParam, ComponentMarker marker) {
        this.applicationModule = applicationModuleParam;
    }

    /**
     * The worker map is rebuilt on each call, but its provider objects are cached in fields, so
     * injecting again reuses the same providers.
     */
    @Override
    public void injectApp(App app) {
        // Capacity 8 matches the eight workers registered below; each key is a worker's fully
        // qualified class name, which HiltWorkerFactory uses to find the provider for the worker
        // it is asked to create.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(8);
        // Id 0 builds a ClearDataWorkerFactory. The ids do not follow map order: 1, 3 and 4 belong
        // to the database, LocalStorage and API and are not put in this map.
        v.a.a clearDataProvider = this.clearDataWorkerProvider;
        if (clearDataProvider == null) {
            clearDataProvider = new SingletonProvider<>(0);
            this.clearDataWorkerProvider = clearDataProvider;
        }
        mapBuilder.put("com.dravinor.video.wallpapers.services.worker.ClearDataWorker", clearDataProvider);
        // Id 2 builds the download notification factory from the storage and API providers; every
        // later entry repeats the same check, create and store steps.
        v.a.a downloadNotificationProvider = this.downloadNotificationWorkerProvider;
        if (downloadNotificationProvider == null) {
            downloadNotificationProvider = new SingletonProvider<>(2);
            this.downloadNotificationWorkerProvider = downloadNotificationProvider;
        }
        mapBuilder.put("com.dravinor.video.wallpapers.services.worker.DownloadNotificationDataWorker", downloadNotificationProvider);
        v.a.a lastTimeChangedProvider = this.lastTimeChangedWallpaperWorkerProvider;
        if (lastTimeChangedProvider == null) {
            lastTimeChangedProvider = new SingletonProvider<>(5);
            this.lastTimeChangedWallpaperWorkerProvider = lastTimeChangedProvider;
        }
        mapBuilder.put("com.dravinor.video.wallpapers.services.worker.LastTimeChangedWallpaperWorker", lastTimeChangedProvider);
        v.a.a loggerProvider = this.loggerWorkerProvider;
        if (loggerProvider == null) {
            loggerProvider = new SingletonProvider<>(6);
            this.loggerWorkerProvider = loggerProvider;
        }
        mapBuilder.put("com.dravinor.video.wallpapers.services.worker.LoggerWorker", loggerProvider);
        v.a.a hashTagsProvider = this.notificationHashTagsWorkerProvider;
        if (hashTagsProvider == null) {
            hashTagsProvider = new SingletonProvider<>(7);
            this.notificationHashTagsWorkerProvider = hashTagsProvider;
        }
        mapBuilder.put("com.dravinor.video.wallpapers.services.worker.NotificationHashTagsWorker", hashTagsProvider);
        v.a.a onlineProvider = this.notificationOnlineWorkerProvider;
        if (onlineProvider == null) {
            onlineProvider = new SingletonProvider<>(8);
            this.notificationOnlineWorkerProvider = onlineProvider;
        }
        mapBuilder.put("com.dravinor.video.wallpapers.services.worker.NotificationOnlineWorker", onlineProvider);
        v.a.a notificationProvider = this.notificationWorkerProvider;
        if (notificationProvider == null) {
            notificationProvider = new SingletonProvider<>(9);
            this.notificationWorkerProvider = notificationProvider;
        }
        mapBuilder.put("com.dravinor.video.wallpapers.services.worker.NotificationWorker", notificationProvider);
        v.a.a periodicProvider = this.periodicWallpaperWorkerProvider;
        if (periodicProvider == null) {
            periodicProvider = new SingletonProvider<>(10);
            this.periodicWallpaperWorkerProvider = periodicProvider;
        }
        mapBuilder.put("com.dravinor.video.wallpapers.services.worker.PeriodicWallpaperChangeWorker", periodicProvider);
        // The built map holds the eight entries; a new HiltWorkerFactory is constructed over it on
        // each injectApp call.
        Map workerProviders = mapBuilder.build();
        HiltWorkerFactory workerFactory = new HiltWorkerFactory(workerProviders);
        Preconditions.checkNotNull(workerFactory, "Cannot return null from a non-@Nullable @Provides method");
        // provideRepository may create the SharedPreferenceStore here on its first call, so the
        // app's storage and the wallpaper service's storage are the same object.
        app.workerFactory = workerFactory;
        app.localStorage = provideRepository();
    }

    /**
     * Each call returns a fresh ServiceBuilder; the null marker is ignored.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceBuilder(null);
    }

    /**
     * Returns a new builder each time; each of its builds yields a new ActivityInjectorFactory,
     * which holds no state of its own.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new AppComponentBuilder(null);
    }

    /**
     * Builds the Room database on first call with double-checked locking: the volatile read
     * outside the lock skips locking once the field holds the database, and the re-read inside
     * stops a waiting thread from building a second one.
     */
    public final AppDatabase provideDatabase() {
        Object retVal = this.databaseInstance;
        if (retVal instanceof MemoizedSentinel) {
            // The lock is the sentinel object read above, not this; each cached field has its own
            // sentinel, so creating one value does not block creation of unrelated ones.
            synchronized (retVal) {
                Object retVal2 = this.databaseInstance;
                if (retVal2 instanceof MemoizedSentinel) {
                    // The context comes from the application module, so the database is tied to
                    // the application context rather than to any activity.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
                    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    // Taking the file name here nests the name field's lock inside the database
                    // lock; provideDbName calls nothing else, so this lock order runs one way
                    // only.
                    String dbName = provideDbName();
                    androidx.room.RoomDatabase roomDatabase = androidx.room.Room.databaseBuilder(context, AppDatabase.class, dbName).build();
                    retVal2 = (AppDatabase) roomDatabase;
                    Preconditions.checkNotNull(retVal2, "Cannot return null from a non-@Nullable @Provides method");
                    // reentrantCheck throws if the field was set to a different object while this
                    // one was being built, which would mean creation called back into itself;
                    // otherwise the new value is stored.
                    DoubleCheck.reentrantCheck(this.databaseInstance, retVal2);
                    this.databaseInstance = retVal2;
                }
                // A thread that waited on the lock takes the value the first thread stored instead
                // of building its own.
                retVal = retVal2;
            }
        }
        return (AppDatabase) retVal;
    }

    /**
     * Caches the fixed database file name with the same pattern; a thread that read the sentinel
     * still locks on it after the field changes, which is why the field is read again inside the
     * lock.
     */
    public final String provideDbName() {
        Object retVal = this.dbNameLock;
        if (retVal instanceof MemoizedSentinel) {
            synchronized (retVal) {
                Object retVal2 = this.dbNameLock;
                if (retVal2 instanceof MemoizedSentinel) {
                    retVal2 = "my_database.db";
                    Preconditions.checkNotNull("my_database.db", "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.dbNameLock, "my_database.db");
                    this.dbNameLock = "my_database.db";
                }
                retVal = retVal2;
            }
        }
        return (String) retVal;
    }

    /**
     * Keeps one LocalStorage for the whole app. provideConfig builds a new SharedPreferenceStore on
     * each call, so this cache is what makes the instance shared.
     */
    public final LocalStorage provideRepository() {
        // The config itself is stored as the LocalStorage, so the cast on return relies on
        // SharedPreferenceStore being a LocalStorage.
        Object retVal = this.repositoryInstance;
        if (retVal instanceof MemoizedSentinel) {
            synchronized (retVal) {
                Object retVal2 = this.repositoryInstance;
                if (retVal2 instanceof MemoizedSentinel) {
                    // provideConfig takes the config-name lock while this lock is held; in this
                    // file the two are only ever taken in this order.
                    SharedPreferenceStore config = provideConfig();
                    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
                    // Passes unless provideConfig reentered provideRepository and stored a
                    // different store, in which case it throws IllegalStateException.
                    DoubleCheck.reentrantCheck(this.repositoryInstance, config);
                    this.repositoryInstance = config;
                    retVal2 = config;
                }
                retVal = retVal2;
            }
        }
        return (LocalStorage) retVal;
    }

    /**
     * Builds a new OkHttpClient on every call, since no field caches it. In this file it is called
     * only when SingletonProvider case 4 first builds Retrofit, so in practice one client exists.
     */
    public final OkHttpClient provideOkHttpClient() {
        // LocalStorage is fetched first, so the shared preference store exists before the DAO and
        // database are created.
        LocalStorage localStorage = provideRepository();
        // The DAO has its own cached field; its lock is held while provideDatabase takes the
        // database lock, so on first use the database is built inside DAO creation.
        Object dao = this.daoInstance;
        if (dao instanceof MemoizedSentinel) {
            synchronized (dao) {
                Object dao2 = this.daoInstance;
                if (dao2 instanceof MemoizedSentinel) {
                    AppDatabase database = provideDatabase();
                    dao2 = database.appDao();
                    Preconditions.checkNotNull(dao2, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.daoInstance, dao2);
                    this.daoInstance = dao2;
                }
                dao = dao2;
            }
        }
        CacheDao appDao = (CacheDao) dao;
        // The interceptor gets the shared storage and the DAO; it is the only interceptor added,
        // and each new client gets a new interceptor.
        ApiInterceptor apiInterceptor = new ApiInterceptor(localStorage, appDao);
        Preconditions.checkNotNull(apiInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().add(apiInterceptor);
        // Redirects are followed and connecting gives up after 10 seconds; read and write timeouts
        // stay at OkHttp's defaults.
        builder.followRedirects(true);
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    /**
     * Only the preference name "config" is cached. The SharedPreferenceStore itself is new on every
     * call, so callers needing the shared instance must go through provideRepository.
     */
    public final SharedPreferenceStore provideConfig() {
        // The context is looked up on every call, before the name cache, even when only the cached
        // name is reused.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        Object retVal = this.configName;
        if (retVal instanceof MemoizedSentinel) {
            synchronized (retVal) {
                Object retVal2 = this.configName;
                if (retVal2 instanceof MemoizedSentinel) {
                    // The first call stores the name "config" and every later call reads it back,
                    // so every store is built with the same name.
                    retVal2 = "config";
                    Preconditions.checkNotNull("config", "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.configName, "config");
                    this.configName = "config";
                }
                retVal = retVal2;
            }
        }
        String name = (String) retVal;
        return new SharedPreferenceStore(context, name);
    }

    /**
     * Lazily creates the provider with id 4; its get() returns the single API object, so every
     * factory given this provider shares one FeedbackRepository.
     */
    public final v.a.a<FeedbackRepository> getInterceptorProvider() {
        v.a.a provider = this.interceptorProvider;
        if (provider == null) {
            provider = new SingletonProvider<>(4);
            this.interceptorProvider = provider;
        }
        return provider;
    }

    /**
     * Id 1: get() defers to provideDatabase, so factories holding this provider reach the database
     * only when they call get().
     */
    public final v.a.a<AppDatabase> getDatabaseProvider() {
        v.a.a provider = this.databaseProvider;
        if (provider == null) {
            provider = new SingletonProvider<>(1);
            this.databaseProvider = provider;
        }
        return provider;
    }

    /**
     * Id 3: get() returns the shared LocalStorage from provideRepository rather than a new
     * SharedPreferenceStore.
     */
    public final v.a.a<LocalStorage> getRepositoryProvider() {
        v.a.a provider = this.repositoryProvider;
        if (provider == null) {
            provider = new SingletonProvider<>(3);
            this.repositoryProvider = provider;
        }
        return provider;
    }

    /**
     * Collects the Service before build(); calling build() without it fails in
     * checkBuilderRequirement with an IllegalStateException.
     */
    public final class ServiceBuilder implements ServiceComponentBuilder {
        public Service service;

        public ServiceBuilder(ComponentMarker marker) {}

        @Override
        public ServiceBuilder service(Service service) {
            // A null service is rejected here with a NullPointerException rather than at build
            // time.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ServiceComponent build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            // The service is passed on but not kept, since the injection below uses only
            // application-level values.
            return new ServiceInjector(service);
        }
    }

    /**
     * Its constructor ignores the service; the only injection it performs is for the live
     * wallpaper.
     */
    public final class ServiceInjector extends ServiceInjectorBase {
        public ServiceInjector(Service service) {}

        @Override
        public void injectLiveWallpaper(LiveWallpaper liveWallpaper) {
            // The wallpaper gets the same LocalStorage instance as the app, so a change made
            // through one holder is visible through the other.
            liveWallpaper.localStorage = AppComponent.this.provideRepository();
        }
    }

    /**
     * Needs no input; build() returns a new ActivityInjectorFactory each time.
     */
    public final class AppComponentBuilder implements ActivityRetainedComponentBuilder {
        public AppComponentBuilder(ComponentMarker marker) {}

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
            return new ActivityInjectorFactory(null);
        }
    }

    // Creates the application-level binding selected by id.
    public final class SingletonProvider<T> implements v.a.a<T> {
        public final int id;

        public SingletonProvider(int id) {
            this.id = id;
        }

        /**
         * Only ids 1, 3 and 4 return a cached object; the worker ids build a new factory on every
         * call. Those factories receive provider objects, not instances, so the database, storage
         * and API are not touched until a factory calls get() on them.
         */
        @Override
        public T get() {
            switch (id) {
                case 0:  {
                    // Reached when the ClearDataWorker entry of the worker map is resolved; the
                    // factory gets only the database provider, so no database is built at this
                    // point.
                    v.a.a<AppDatabase> appDatabaseProvider = AppComponent.this.getDatabaseProvider();
                    return (T) new ClearDataWorkerFactory(appDatabaseProvider);
                }
                case 1:
                    return (T) AppComponent.this.provideDatabase();
                case 2:  {
                    v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                    v.a.a<FeedbackRepository> feedbackRepositoryProvider = AppComponent.this.getInterceptorProvider();
                    return (T) new DownloadNotificationDataWorkerFactory(localStorageProvider, feedbackRepositoryProvider);
                }
                case 3:
                    return (T) AppComponent.this.provideRepository();
                // Builds the API on first call with two nested double-checked locks: the API
                // field's sentinel is locked first, then the Retrofit field's; in this file only
                // this case takes them, so the order cannot invert.
                case 4: {
                    AppComponent component = AppComponent.this;
                    Object api = component.apiInstance;
                    if (api instanceof MemoizedSentinel) {
                        synchronized (api) {
                            Object api2 = component.apiInstance;
                            if (api2 instanceof MemoizedSentinel) {
                                // The Retrofit field is checked again under the API lock because
                                // it is a separate cache; on the first pass it is still a sentinel
                                // and is built here.
                                Object retrofit = component.retrofitInstance;
                                if (retrofit instanceof MemoizedSentinel) {
                                    synchronized (retrofit) {
                                        Object retrofit2 = component.retrofitInstance;
                                        if (retrofit2 instanceof MemoizedSentinel) {
                                            // provideOkHttpClient runs here and in turn creates
                                            // LocalStorage, the database and the DAO if they do
                                            // not exist yet.
                                            retrofit2 = NetworkModule.provideRetrofit(component.provideOkHttpClient());
                                            DoubleCheck.reentrantCheck(component.retrofitInstance, retrofit2);
                                            component.retrofitInstance = retrofit2;
                                        }
                                        retrofit = retrofit2;
                                    }
                                }
                                // The API is created from whichever Retrofit the field now holds,
                                // either just built or already cached.
                                api2 = NetworkModule.provideApi((Retrofit) retrofit);
                                DoubleCheck.reentrantCheck(component.apiInstance, api2);
                                component.apiInstance = api2;
                            }
                            api = api2;
                        }
                    }
                    // Later calls skip both locks, since the volatile field already holds the API.
                    return (T) api;
                }
                case 5:  {
                    v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                    v.a.a<FeedbackRepository> feedbackRepositoryProvider = AppComponent.this.getInterceptorProvider();
                    v.a.a<AppDatabase> appDatabaseProvider = AppComponent.this.getDatabaseProvider();
                    return (T) new LastTimeChangedWallpaperWorkerFactory(localStorageProvider, feedbackRepositoryProvider,
                        appDatabaseProvider);
                }
                case 6:  {
                    v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                    return (T) new LoggerWorkerFactory(localStorageProvider);
                }
                case 7:  {
                    v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                    v.a.a<FeedbackRepository> feedbackRepositoryProvider = AppComponent.this.getInterceptorProvider();
                    v.a.a<AppDatabase> appDatabaseProvider = AppComponent.this.getDatabaseProvider();
                    return (T) new NotificationHashTagsWorkerFactory(localStorageProvider, feedbackRepositoryProvider,
                        appDatabaseProvider);
                }
                case 8:  {
                    v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                    v.a.a<FeedbackRepository> feedbackRepositoryProvider = AppComponent.this.getInterceptorProvider();
                    return (T) new NotificationOnlineWorkerFactory(localStorageProvider, feedbackRepositoryProvider);
                }
                case 9:  {
                    v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                    return (T) new NotificationWorkerFactory(localStorageProvider);
                }
                case 10:  {
                    v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                    v.a.a<AppDatabase> appDatabaseProvider = AppComponent.this.getDatabaseProvider();
                    return (T) new PeriodicWallpaperChangeWorkerFactory(localStorageProvider, appDatabaseProvider);
                }
                // Any id outside 0 to 10 throws AssertionError; every id created in this class has
                // a case, so a new binding needs both a new id and a new case.
                default:
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * The marker argument is ignored. activityComponentBuilder() hands out a new builder on each call.
     */
    public final class ActivityInjectorFactory extends ActivityInjectorBase {
        public ActivityInjectorFactory(ComponentMarker marker) {}

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call starts an empty builder, so activity() must be called on that same builder
            // before build().
            return new ActivityBuilder(null);
        }

        public final class ActivityBuilder implements ActivityComponentBuilder {
            public Activity activity;

            public ActivityBuilder(ComponentMarker marker) {}

            @Override
            public ActivityBuilder activity(Activity activity) {
                // A null activity fails here with NullPointerException; build() fails with
                // IllegalStateException if activity() was never called.
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                // Each build yields a new ActivityComponent, so the view model provider fields
                // below are cached per activity component, not per app.
                return new ActivityComponent(activity, null);
            }
        }

        /**
         * Per-activity view model wiring; its provider fields start null and are each filled once
         * per ActivityComponent on the first getViewModelProviders() call.
         */
        public final class ActivityComponent extends ActivityComponentBase {
            public volatile v.a.a<SuggestionViewModelFactory> appSuggestionViewModelProvider;
            public volatile v.a.a<CollectionViewModelFactory> collectionViewModelProvider;
            public volatile v.a.a<DetailViewModelFactory> detailViewModelProvider;
            public volatile v.a.a<EditorViewModelFactory> editorViewModelProvider;
            public volatile v.a.a<ListWallpaperViewModelFactory> listWallpaperViewModelProvider;
            public volatile v.a.a<MainFragmentViewModelFactory> mainFragmentViewModelProvider;
            public volatile v.a.a<MainViewModelFactory> mainViewModelProvider;
            public volatile v.a.a<PlaylistViewModelFactory> playlistViewModelProvider;
            public volatile v.a.a<RequestViewModelFactory> requestViewModelProvider;
            public volatile v.a.a<SearchViewModelFactory> searchViewModelProvider;
            public volatile v.a.a<SplashViewModelFactory> splashViewModelProvider;
            public final Activity activity;

            /**
             * Keeps the activity that is later cast to ComponentActivity in getActivityViewModelFactory().
             */
            public ActivityComponent(Activity activityParam, ComponentMarker marker) {
                this.activity = activityParam;
            }

            /**
             * Empty: MainActivity receives no fields from this component.
             */
            @Override
            public void injectMainActivity(MainActivity mainActivity) {
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // Each fragment gets its own FragmentBuilder and FragmentInjector, while all of
                // them share this ActivityComponent's view model providers.
                return new FragmentBuilder(null);
            }

            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                Activity currentActivity = this.activity;
                // The application comes from the module context's getApplicationContext(), and the
                // cast relies on that context being an Application.
                Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.applicationModule).getApplicationContext();
                Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
                Map viewModelProviders = getViewModelProviders();
                ComponentActivity componentActivity = (ComponentActivity) currentActivity;
                Bundle extras;
                // A missing intent yields null extras, which the saved-state factory accepts as
                // having no default arguments.
                if (currentActivity.getIntent() != null) {
                    extras = currentActivity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(application, componentActivity, extras);
                // The Hilt factory looks up view model class names in the provider map and falls
                // back to the saved-state factory for classes not in it.
                HiltViewModelFactory viewModelFactory = new HiltViewModelFactory(componentActivity, extras, savedStateFactory, viewModelProviders);
                Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
                // Callers get a one-element set; a null factory would already have been stopped by
                // the check above.
                return Collections.singleton(viewModelFactory);
            }

            /**
             * Builds a fresh map of eleven entries on each call, keyed by view model class name;
             * the provider values are cached in fields, so the activity and every fragment using
             * this component see the same provider objects.
             */
            public final Map<String, v.a.a<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelProviders() {
                // Capacity 11 matches the eleven view models; these ids 0 to 10 belong to
                // ActivityViewModelProvider and are unrelated to the ids of SingletonProvider.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(11);
                v.a.a appSuggestionProvider = this.appSuggestionViewModelProvider;
                if (appSuggestionProvider == null) {
                    appSuggestionProvider = new ActivityViewModelProvider<>(0);
                    this.appSuggestionViewModelProvider = appSuggestionProvider;
                }
                mapBuilder.put("com.dravinor.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel", appSuggestionProvider);
                v.a.a collectionProvider = this.collectionViewModelProvider;
                if (collectionProvider == null) {
                    collectionProvider = new ActivityViewModelProvider<>(1);
                    this.collectionViewModelProvider = collectionProvider;
                }
                mapBuilder.put("com.dravinor.video.wallpapers.ui.collection.CollectionViewModel", collectionProvider);
                v.a.a detailProvider = this.detailViewModelProvider;
                if (detailProvider == null) {
                    detailProvider = new ActivityViewModelProvider<>(2);
                    this.detailViewModelProvider = detailProvider;
                }
                mapBuilder.put("com.dravinor.video.wallpapers.ui.details.DetailViewModel", detailProvider);
                v.a.a editorProvider = this.editorViewModelProvider;
                if (editorProvider == null) {
                    editorProvider = new ActivityViewModelProvider<>(3);
                    this.editorViewModelProvider = editorProvider;
                }
                mapBuilder.put("com.dravinor.video.wallpapers.ui.editor.EditorViewModel", editorProvider);
                v.a.a listWallpaperProvider = this.listWallpaperViewModelProvider;
                if (listWallpaperProvider == null) {
                    listWallpaperProvider = new ActivityViewModelProvider<>(4);
                    this.listWallpaperViewModelProvider = listWallpaperProvider;
                }
                mapBuilder.put("com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel", listWallpaperProvider);
                v.a.a mainFragmentProvider = this.mainFragmentViewModelProvider;
                if (mainFragmentProvider == null) {
                    mainFragmentProvider = new ActivityViewModelProvider<>(5);
                    this.mainFragmentViewModelProvider = mainFragmentProvider;
                }
                mapBuilder.put("com.dravinor.video.wallpapers.ui.main.fragment.MainFragmentViewModel", mainFragmentProvider);
                v.a.a mainProvider = this.mainViewModelProvider;
                if (mainProvider == null) {
                    mainProvider = new ActivityViewModelProvider<>(6);
                    this.mainViewModelProvider = mainProvider;
                }
                mapBuilder.put("com.dravinor.video.wallpapers.ui.main.MainViewModel", mainProvider);
                v.a.a playlistProvider = this.playlistViewModelProvider;
                if (playlistProvider == null) {
                    playlistProvider = new ActivityViewModelProvider<>(7);
                    this.playlistViewModelProvider = playlistProvider;
                }
                mapBuilder.put("com.dravinor.video.wallpapers.ui.playlist.PlaylistViewModel", playlistProvider);
                v.a.a requestProvider = this.requestViewModelProvider;
                if (requestProvider == null) {
                    requestProvider = new ActivityViewModelProvider<>(8);
                    this.requestViewModelProvider = requestProvider;
                }
                mapBuilder.put("com.dravinor.video.wallpapers.ui.request.RequestViewModel", requestProvider);
                v.a.a searchProvider = this.searchViewModelProvider;
                if (searchProvider == null) {
                    searchProvider = new ActivityViewModelProvider<>(9);
                    this.searchViewModelProvider = searchProvider;
                }
                mapBuilder.put("com.dravinor.video.wallpapers.ui.search.SearchViewModel", searchProvider);
                v.a.a splashProvider = this.splashViewModelProvider;
                if (splashProvider == null) {
                    splashProvider = new ActivityViewModelProvider<>(10);
                    this.splashViewModelProvider = splashProvider;
                }
                mapBuilder.put("com.dravinor.video.wallpapers.ui.splash.SplashViewModel", splashProvider);
                // getFragmentViewModelFactory() calls this same method, so fragment factories use
                // these provider objects too.
                return mapBuilder.build();
            }

            // Creates the view model factory selected by id.
            public final class ActivityViewModelProvider<T> implements v.a.a<T> {
                public final int id;

                public ActivityViewModelProvider(int id) {
                    this.id = id;
                }

                /**
                 * Every call builds a new view model factory; only the providers it receives are
                 * shared, so nothing application-wide is created just by building it.
                 */
                @Override
                public T get() {
                    switch (id) {
                        case 0: {
                            // Example: the app suggestion entry maps to id 0, which builds its
                            // factory from the API provider (SingletonProvider id 4) and the
                            // storage provider (id 3).
                            v.a.a<FeedbackRepository> feedbackRepositoryProvider = AppComponent.this.getInterceptorProvider();
                            v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                            return (T) new SuggestionViewModelFactory(feedbackRepositoryProvider, localStorageProvider);
                        }
                        case 1: {
                            v.a.a<FeedbackRepository> feedbackRepositoryProvider = AppComponent.this.getInterceptorProvider();
                            v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                            return (T) new CollectionViewModelFactory(feedbackRepositoryProvider, localStorageProvider);
                        }
                        case 2: {
                            v.a.a<FeedbackRepository> feedbackRepositoryProvider = AppComponent.this.getInterceptorProvider();
                            v.a.a<AppDatabase> appDatabaseProvider = AppComponent.this.getDatabaseProvider();
                            v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                            return (T) new DetailViewModelFactory(feedbackRepositoryProvider, appDatabaseProvider,
                                localStorageProvider);
                        }
                        // The editor factory is the only one in this switch that depends on
                        // storage alone.
                        case 3: {
                            v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                            return (T) new EditorViewModelFactory(localStorageProvider);
                        }
                        case 4: {
                            v.a.a<FeedbackRepository> feedbackRepositoryProvider = AppComponent.this.getInterceptorProvider();
                            v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                            v.a.a<AppDatabase> appDatabaseProvider = AppComponent.this.getDatabaseProvider();
                            return (T) new ListWallpaperViewModelFactory(feedbackRepositoryProvider,
                                localStorageProvider, appDatabaseProvider);
                        }
                        case 5: {
                            v.a.a<FeedbackRepository> feedbackRepositoryProvider = AppComponent.this.getInterceptorProvider();
                            v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                            v.a.a<AppDatabase> appDatabaseProvider = AppComponent.this.getDatabaseProvider();
                            return (T) new MainFragmentViewModelFactory(feedbackRepositoryProvider,
                                localStorageProvider, appDatabaseProvider);
                        }
                        case 6: {
                            v.a.a<FeedbackRepository> feedbackRepositoryProvider = AppComponent.this.getInterceptorProvider();
                            v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                            v.a.a<AppDatabase> appDatabaseProvider = AppComponent.this.getDatabaseProvider();
                            return (T) new MainViewModelFactory(feedbackRepositoryProvider, localStorageProvider,
                                appDatabaseProvider);
                        }
                        // The playlist factory takes the database first and storage second; the
                        // argument order follows each factory's constructor, not a shared order.
                        case 7: {
                            v.a.a<AppDatabase> appDatabaseProvider = AppComponent.this.getDatabaseProvider();
                            v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                            return (T) new PlaylistViewModelFactory(appDatabaseProvider, localStorageProvider);
                        }
                        case 8: {
                            v.a.a<FeedbackRepository> feedbackRepositoryProvider = AppComponent.this.getInterceptorProvider();
                            v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                            return (T) new RequestViewModelFactory(feedbackRepositoryProvider, localStorageProvider);
                        }
                        case 9: {
                            v.a.a<FeedbackRepository> feedbackRepositoryProvider = AppComponent.this.getInterceptorProvider();
                            v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                            v.a.a<AppDatabase> appDatabaseProvider = AppComponent.this.getDatabaseProvider();
                            return (T) new SearchViewModelFactory(feedbackRepositoryProvider,
                                localStorageProvider, appDatabaseProvider);
                        }
                        case 10: {
                            v.a.a<FeedbackRepository> feedbackRepositoryProvider = AppComponent.this.getInterceptorProvider();
                            v.a.a<LocalStorage> localStorageProvider = AppComponent.this.getRepositoryProvider();
                            v.a.a<AppDatabase> appDatabaseProvider = AppComponent.this.getDatabaseProvider();
                            return (T) new SplashViewModelFactory(feedbackRepositoryProvider, localStorageProvider,
                                appDatabaseProvider);
                        }
                        // Ids outside 0 to 10 throw; every id created in getViewModelProviders()
                        // has a case here.
                        default:
                            throw new AssertionError(id);
                    }
                }
            }

            /**
             * The fragment is kept so that getFragmentViewModelFactory() can take its arguments. Only the inject methods
             * that assign a field do any work; the empty ones inject nothing.
             */
            public final class FragmentInjector extends FragmentInjectorBase {
                /**
                 * Read in getFragmentViewModelFactory() both for its arguments and as the
                 * saved-state registry owner.
                 */
                public final Fragment fragment;

                public FragmentInjector(Fragment fragment, ComponentMarker marker) {
                    this.fragment = fragment;
                }

                @Override
                public void injectSuggestionFragment(SuggestionFragment suggestionFragment) {
                }

                @Override
                public void injectCollectionFragment(CollectionFragment collectionFragment) {
                }

                @Override
                public void injectDetailFragment(DetailFragment detailFragment) {
                    // Each fragment that stores LocalStorage receives the one shared repository,
                    // not a new SharedPreferenceStore.
                    detailFragment.localStorage = AppComponent.this.provideRepository();
                }

                @Override
                public void injectEditorFragment(EditorFragment editorFragment) {
                }

                @Override
                public void injectListWallpaperFragment(ListWallpaperFragment listWallpaperFragment) {
                }

                @Override
                public void injectPersonalizationFragment(PersonalizationFragment profileFragment) {
                    // Gets the same shared instance as DetailFragment and the app; after the first
                    // creation, each injection returns the cached object without locking.
                    profileFragment.localStorage = AppComponent.this.provideRepository();
                }

                @Override
                public void injectRequestFragment(RequestFragment requestFragment) {
                }

                @Override
                public void injectSearchFragment(SearchFragment searchFragment) {
                }

                @Override
                public void injectSplashFragment(SplashFragment splashFragment) {
                }

                @Override
                public void injectRatingDialog(RatingDialog ratingDialog) {
                    ratingDialog.localStorage = AppComponent.this.provideRepository();
                }

                @Override
                public void injectConfirmDialog(ConfirmDialog confirmDialog) {
                    // This dialog's field is named storage rather than localStorage, but it
                    // receives the same shared object.
                    confirmDialog.storage = AppComponent.this.provideRepository();
                }

                @Override
                public void injectSettingsFragment(SettingsFragment ratingFragment) {
                    ratingFragment.localStorage = AppComponent.this.provideRepository();
                }

                /**
                 * Same construction as the activity's getActivityViewModelFactory(), but the defaults come from the
                 * fragment's arguments, which may be null. The same view model map as the
                 * enclosing activity is used.
                 */
                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    // The fragment is the saved-state registry owner, so saved state follows the
                    // fragment rather than the activity.
                    Fragment currentFragment = this.fragment;
                    Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.applicationModule).getApplicationContext();
                    Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
                    Map viewModelProviders = ActivityComponent.this.getViewModelProviders();
                    // Arguments are null when the fragment has no bundle; both factories accept
                    // null defaults.
                    Bundle arguments = currentFragment.getArguments();
                    SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(application, currentFragment, arguments);
                    HiltViewModelFactory viewModelFactory = new HiltViewModelFactory(currentFragment, arguments, savedStateFactory, viewModelProviders);
                    Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
                    return Collections.singleton(viewModelFactory);
                }
            }

            /**
             * Same pattern as ActivityBuilder: fragment() must be called with a non-null fragment
             * before build(), which otherwise throws IllegalStateException.
             */
            public final class FragmentBuilder implements FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentBuilder(ComponentMarker marker) {}

                @Override
                public FragmentBuilder fragment(Fragment fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public dagger.hilt.android.components.FragmentComponent build() {
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    // Each build makes a new FragmentInjector bound to one fragment; it holds no
                    // caches of its own and reads providers from the enclosing ActivityComponent.
                    return new FragmentInjector(fragment, null);
                }
            }
        }
    }
}
