/*
 * Tests the API client as the app builds it, OkHttp with ApiInterceptor under Retrofit from
 * NetworkModule, against a local ContentServer whose base URL is put into FeedbackConfig before
 * each test. setUp creates a fresh in-memory Room database whose cache DAO the interceptor reads
 * and writes, and a LocalStorage proxy that answers null to every call; it also resets the server
 * clock offset. tearDown stops the server and closes the database. The tests cover config and
 * catalogue calls, paging as the URL builders produce it, recorded feedback posts, one retry on
 * fallback URLs, and stored answers served when the server fails.
 */
package com.dravinor.video.wallpapers.di.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.data.db.CacheModel;
import com.dravinor.video.wallpapers.data.model.ConfigModel;
import com.dravinor.video.wallpapers.data.model.ErrorResponse;
import com.dravinor.video.wallpapers.data.model.OriginStorage;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;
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

import androidx.room.Room;

import app.cache.dao.CacheDao;
import app.config.AppConfig;
import app.config.FeedbackConfig;
import app.core.AppGlobals;
import app.settings.store.LocalStorage;
import d.a.a.a.network.api.FeedbackRepository;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import server.ContentServer;

/** The API as the app builds it (ApiInterceptor, Retrofit), against the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private ContentServer server;
    private AppDatabase db;
    private CacheDao dao;
    /**
     * Built anew in each setUp, so no client or cache state carries over between tests.
     */
    private FeedbackRepository api;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer().start();
        // Set first, before the client is built and before any request, so the calls below reach
        // this run's server.
        FeedbackConfig.setServer(server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        AppGlobals.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The proxy implements every LocalStorage method by returning null; calling a method whose
        // return type is primitive would throw NullPointerException.
        LocalStorage storage = (LocalStorage) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LocalStorage.class}, (proxy, method, args) -> null);
        // allowMainThreadQueries lets assertions read the DAO directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        dao = db.appDao();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiInterceptor(storage, dao)).build();
        api = NetworkModule.provideApi(NetworkModule.provideRetrofit(client));
        // Reset here so the value asserted in configCallsAnswerFromTheCatalogue comes from that
        // test's first answer.
        AppConfig.serverTimeOffset = 0;
    }

    @After
    public void tearDown() {
        server.stop();
        db.close();
    }

    /**
     * Keeps the response's order, so assertions compare plain id lists.
     */
    private static List<String> ids(ResponseModel<WallpaperModel> response) {
        List<String> ids = new ArrayList<>();
        for (WallpaperModel w : response.getData()) ids.add(w.getId());
        return ids;
    }

    @Test
    public void configCallsAnswerFromTheCatalogue() throws Exception {
        assertEquals("US", api.fetchPage(FeedbackConfig.wallpaperKeyUrl).blockingGet());
        ConfigModel config = ConfigModel.Companion.newInstance(api.fetchPage(FeedbackConfig.countryUrl).blockingGet());
        assertEquals("couple", config.getCommonInfo().getHashTagCouple());
        // The EU config URL is derived from the US one by swapping the storage path segment and
        // the region; only its body is checked, for a "commonInfo" key.
        String euConfig = FeedbackConfig.configUrl.replace("/configstorage/", "/configstorageeu/").replace("us-west-2", "eu-west-2");
        assertTrue(api.fetchStringCall(euConfig).execute().body().contains("\"commonInfo\""));
        OriginStorage storage = api.fetchOriginStorage(String.format(FeedbackConfig.originStorageFormat, FeedbackConfig.originStorageHost, "d1")).blockingFirst();
        assertEquals("en-US", storage.getLang());
        // The Date header of the first answer sets the server clock offset: within 150 s it is 1.
        assertEquals(1L, AppConfig.serverTimeOffset);
    }

    @Test
    public void searchTrendsAndListsFollowTheBuildersPaging() {
        String first = FeedbackConfig.buildSearchUrl("nature", "m", 0, false);
        // Page 0 builds a URL with no page parameter; page 1 returns the same ids as page 0, and
        // page 2 is empty.
        assertFalse(first.contains("page="));
        assertEquals(List.of("101", "103"), ids(api.fetchExpiredWallpaper(first, 0).blockingGet()));
        assertEquals(ids(api.fetchExpiredWallpaper(first, 0).blockingGet()),
                ids(api.fetchExpiredWallpaper(FeedbackConfig.buildSearchUrl("nature", "m", 1, false), 0).blockingGet()));
        assertTrue(api.fetchExpiredWallpaper(FeedbackConfig.buildSearchUrl("nature", "m", 2, false), 0).blockingGet().getData().isEmpty());
        // Setting the last flag narrows the same search to "102" alone.
        assertEquals(List.of("102"), ids(api.fetchExpiredWallpaper(FeedbackConfig.buildSearchUrl("nature", "m", 0, true), 0).blockingGet()));
        // Only the first three trend ids are checked.
        assertEquals(List.of("106", "102", "104"), ids(api.fetchExpiredWallpaper(FeedbackConfig.INSTANCE.getTrendsUrl("m"), 0).blockingGet()).subList(0, 3));
        // The list format pages by offset and count: items 2-3 of category 1, more follow.
        ResponseModel<WallpaperModel> page = api.fetchExpiredWallpaper(FeedbackConfig.baseUrl + String.format(FeedbackConfig.listUrlFormat,
                "1", FeedbackConfig.clientParam, 1, 2, FeedbackConfig.INSTANCE.clientInfo(), "m", "d1"), 0).blockingGet();
        assertEquals(List.of("102", "103"), ids(page));
        assertTrue(page.getHasNext());
        // getWallpaperIds builds a complete URL, while the list format above needs baseUrl put in
        // front.
        assertEquals(List.of("107"), ids(api.fetchExpiredWallpaper(FeedbackConfig.getWallpaperIds("space", "m", 1, true, true), 0).blockingGet()));
    }

    @Test
    public void catalogueCallsAndVideoFiles() throws Exception {
        String categories = FeedbackConfig.baseUrl + String.format(FeedbackConfig.categoryUrlFormat, FeedbackConfig.categoryKey, "0", "100", "en", "m", "US");
        // The third category in the answer is "Space".
        assertEquals("Space", api.fetchCategory(categories).blockingGet().getData().get(2).getName());
        assertEquals(4, api.fetchHashTags(FeedbackConfig.withGender(FeedbackConfig.hashTagsUrl, "m")).blockingGet().getData().size());
        String suggestions = FeedbackConfig.baseUrl + String.format(FeedbackConfig.searchFormat, "cit", FeedbackConfig.apiKey, 0, 20, "android", "m", "d1");
        assertEquals("city", api.fetchHashTags(suggestions).blockingGet().getData().get(0).getHashtag());
        String banner = api.fetchMoreApps(FeedbackConfig.buildUrl(FeedbackConfig.urlTemplate, "m")).blockingGet().getData().get(0).toUrl(true, true);
        // For a more-apps item, toUrl(true, true) gives baseUrl plus "moreapps/21/banner.jpg".
        assertEquals(FeedbackConfig.baseUrl + "moreapps/21/banner.jpg", banner);
        WallpaperModel video = api.fetchWallpaper(FeedbackConfig.buildUrl(FeedbackConfig.ENDPOINT, "1", "m", null, "space")).blockingGet().getData().get(0);
        assertEquals("106", video.getId());
        // The video URL from toUrl(false, false, true) is fetched as a raw body to check that the
        // server returns its bytes.
        assertTrue(api.fetchResponseBody(video.toUrl(false, false, true)).blockingGet().bytes().length > 0);
        String tagged = FeedbackConfig.baseUrl + String.format(FeedbackConfig.wallpapersPathFormat, "city", FeedbackConfig.appParam, "1", FeedbackConfig.INSTANCE.getExtraParam(), "m", "d1");
        assertEquals(1, api.fetchServerInfo(tagged).blockingGet().getServerInfo().get(0).getWallpapers().size()); // stills only
        String french = FeedbackConfig.countryWallpapersUrl + "?country=fr&page=1";
        // The country query parameter picks the answer: "fr" is asked for and reported back.
        assertEquals("fr", api.fetchServerInfo(french).blockingGet().getServerInfo().get(0).getCountry());
    }

    @Test
    public void feedbackAndRequestsAreRecorded() {
        assertEquals("ok", api.fetchPage(FeedbackConfig.baseUrl + String.format(FeedbackConfig.formatPattern, "great", FeedbackConfig.INSTANCE.getAppVersion(), "android", "d1")).blockingGet());
        api.fetchPage(FeedbackConfig.baseUrl + String.format(FeedbackConfig.messageFormat, "Cats", "more", "a@b.c", AppConfig.appName, "1.0", "d1")).blockingGet();
        // Each endpoint's recorded entry starts with its parameters in the order the format
        // strings place them.
        assertTrue(server.recorded("feedback").get(0).startsWith("text=great&"));
        assertTrue(server.recorded("request").get(0).startsWith("subject=Cats&detail=more&email=a@b.c&"));
    }

    @Test
    public void failedCallsAreRetriedOnceOnTheFallbackUrls() {
        // With paths under /rest/ failing, both calls still succeed, so each was answered through
        // its fallback URL.
        server.failPaths("/rest/");
        assertEquals("US", api.fetchPage(FeedbackConfig.wallpaperKeyUrl).blockingGet());
        assertEquals("106", api.fetchWallpaper(FeedbackConfig.buildUrl(FeedbackConfig.ENDPOINT, "1", "m", null, "space")).blockingGet().getData().get(0).getId());
        // Failing "/" makes every path fail, fallbacks included.
        server.failPaths("/");
        // The retry's own answer is the result (nothing stored yet); a URL with no fallback gives ErrorResponse.
        assertEquals(503, ((HttpException) error(() -> api.fetchPage(FeedbackConfig.countryUrl).blockingGet())).code());
        // configUrl has no fallback, so the failure's cause is an ErrorResponse with code -1 and
        // not an HttpException.
        assertEquals(-1, ((ErrorResponse) error(() -> api.fetchPage(FeedbackConfig.configUrl).blockingGet()).getCause()).getCode());
    }

    @Test
    public void storedAnswersServeFreshExpiringCallsAndCachedCallsWhenTheServerFails() {
        String trends = FeedbackConfig.INSTANCE.getTrendsUrl("m");
        // The first trends call stores its answer under the URL, as dao.getById(trends) shows
        // below; 60000 is passed as the second argument each time.
        api.fetchExpiredWallpaper(trends, 60000).blockingGet();
        String categories = FeedbackConfig.baseUrl + String.format(FeedbackConfig.categoryUrlFormat, FeedbackConfig.categoryKey, "0", "100", "en", "m", "US");
        api.fetchCategory(categories).blockingGet();
        String hashTags = FeedbackConfig.withGender(FeedbackConfig.hashTagsUrl, "m");
        api.fetchHashTags(hashTags).blockingGet();
        // The hash tags answer gets no cache row, unlike the trends and category answers.
        assertNull(dao.getById(hashTags));
        server.failPaths("/");
        // With every path failing, trends and categories still return their earlier answers from
        // the cache table.
        assertEquals("106", ids(api.fetchExpiredWallpaper(trends, 60000).blockingGet()).get(0));
        assertEquals(3, api.fetchCategory(categories).blockingGet().getData().size());
        CacheModel trendsStored = dao.getById(trends);
        // Rewrites the stored trends row with "0" as its last field, keeping its data and
        // lastUpdated; after this the trends call fails, so that field decides whether the row may
        // still be served.
        dao.insertAll(List.of(new CacheModel(trends, trendsStored.getData(), trendsStored.getLastUpdated(), "0")));
        error(() -> api.fetchExpiredWallpaper(trends, 60000).blockingGet());
        // Hash tags were never stored, so with the server down nothing can answer them.
        error(() -> api.fetchHashTags(hashTags).blockingGet());
    }

    /**
     * Runs the call and returns the RuntimeException it throws, which is how blockingGet reports a
     * failed call; a call that returns normally fails the test.
     */
    private static Throwable error(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            return e;
        }
        throw new AssertionError("the call did not fail");
    }
}
