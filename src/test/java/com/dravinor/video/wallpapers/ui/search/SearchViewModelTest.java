/*
 * Runs SearchViewModel against a local ContentServer fed a temporary JSON catalogue, with a Room
 * in-memory database and a LocalStorage proxy. setUp writes the catalogue, starts the server,
 * points the app's server setting at it, then builds the view model on a Retrofit API over a plain
 * OkHttpClient; tearDown closes the database and stops the server. Results arrive asynchronously,
 * so the first four tests poll with await, which sleeps and drains the Robolectric main looper,
 * before asserting on the adapters' item lists. The last test calls MediaStorage.unzipTo directly
 * with a whole and a truncated zip.
 */
package com.dravinor.video.wallpapers.ui.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.Room;

import com.dravinor.video.wallpapers.data.model.HashTags;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.di.network.NetworkModule;
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.config.FeedbackConfig;
import app.settings.store.LocalStorage;
import app.storage.MediaStorage;
import app.wallpaper.ui.tags.SearchWallpaperAdapter;
import okhttp3.OkHttpClient;
import server.ContentServer;

/** The search tab's trend tiles, paged and filtered results, suggestions and history. */
@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {
    /**
     * Started fresh in each setUp and stopped in tearDown, so no test sees another's requests.
     */
    private ContentServer server;
    private AppDatabase db;
    private SearchViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // 25 "sea" images (two server pages of 20) and 2 "sea" videos; other hashtags for the tiles.
        StringBuilder walls = new StringBuilder();
        for (int i = 0; i < 27; i++) {
            // Ids 0 to 24 get ".jpg" and 25 and 26 get ".mp4"; for example i = 25 gives
            // {"id":"25","name":"sea 25","url":"25.mp4","count":"1"}. The comma is skipped only
            // before the first object, so the array stays valid JSON.
            walls.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"name\":\"sea ").append(i)
                    .append("\",\"url\":\"").append(i).append(i < 25 ? ".jpg" : ".mp4").append("\",\"count\":\"1\"}");
        }
        File catalogue = File.createTempFile("catalogue", ".json");
        catalogue.deleteOnExit();
        // The three hashtags are what the tile test counts and what the typing test matches
        // against "sea".
        Files.write(catalogue.toPath(), ("{\"country\":\"us\",\"wallpapers\":[" + walls + "],\"hashtags\":["
                + "{\"id\":1,\"hashtag\":\"sea\",\"name\":\"Sea\"},{\"id\":2,\"hashtag\":\"city\",\"name\":\"City\"},"
                + "{\"id\":3,\"hashtag\":\"seal\",\"name\":\"Seals\"}]}").getBytes(StandardCharsets.UTF_8));
        server = new ContentServer(catalogue).start();
        // Points the app's server setting at the local server's base URL.
        FeedbackConfig.setServer(server.baseUrl());
        // Main-thread queries are allowed because the tests call blockingAwait and blockingGet on
        // the Robolectric main thread, where Room would otherwise throw.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        // Every LocalStorage call returns null; a method with a primitive return type would throw
        // NullPointerException when the proxy's null is unboxed.
        LocalStorage storage = (LocalStorage) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LocalStorage.class}, (proxy, method, args) -> null);
        // Unlike ServerRule, no ApiInterceptor is added to this client.
        viewModel = new SearchViewModel(NetworkModule.provideApi(NetworkModule.provideRetrofit(new OkHttpClient())), storage, db);
    }

    @After
    public void tearDown() {
        db.close();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds; the condition is checked before each
        // sleep. A timeout returns silently, so the assertion that follows reports the failure,
        // and await(() -> false) always waits the full time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Runs the tasks posted to the main looper, where the view model's results are
            // delivered to the adapters.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private int videos() {
        int n = 0;
        for (WallpaperModel model : viewModel.adapter.items) if (model.isVideo()) n++;
        return n;
    }

    @Test
    public void trendTilesStartWithTopDownloadsThenTheServersTags() throws Exception {
        viewModel.loadHashTags();
        await(() -> !viewModel.tagAdapter.items.isEmpty());
        // One top-downloads tile plus the catalogue's three hashtags gives 4.
        assertEquals(4, viewModel.tagAdapter.items.size());
        assertTrue(viewModel.tagAdapter.items.get(0).isTopDown());
    }

    @Test
    public void aSearchPagesThroughImagesAndVideosAndTheFilterPicksOneKind() throws Exception {
        viewModel.search("sea", true, false, false);
        // 20 images from the first page plus the 2 videos gives 22.
        await(() -> viewModel.adapter.items.size() == 22);
        // The first image page (20) with the two videos put in between.
        assertEquals(2, videos());
        viewModel.adapter.getLoadMoreListener().onLoadMore();
        // The second page adds the last 5 of the 25 images: 22 + 5 = 27.
        await(() -> viewModel.adapter.items.size() == 27);
        assertEquals(27, viewModel.adapter.items.size());
        // Both lists are done: a further load-more asks for nothing.
        viewModel.adapter.getLoadMoreListener().onLoadMore();
        // Waits the full ten seconds so any stray request would have time to add items.
        await(() -> false);
        assertEquals(27, viewModel.adapter.items.size());

        viewModel.adapter.setFilter(SearchWallpaperAdapter.FilterType.VIDEO);
        // The filter applies at once, without await: only the 2 videos remain, and PHOTO then
        // leaves the 25 images.
        assertEquals(2, viewModel.adapter.items.size());
        viewModel.adapter.setFilter(SearchWallpaperAdapter.FilterType.PHOTO);
        assertEquals(25, viewModel.adapter.items.size());
        assertEquals(0, videos());
    }

    @Test
    public void typingShowsSuggestionsAndAnEmptyFieldShowsTheHistory() throws Exception {
        // blockingAwait makes the history row exist before the query changes.
        db.searchHistoryDao().saveSearch("city", "City").blockingAwait();
        viewModel.getQueryLiveData().setValue("sea");
        await(() -> viewModel.hashTagAdapter.items.size() == 2);
        assertEquals("Sea", viewModel.hashTagAdapter.items.get(0).getName());
        assertTrue(!viewModel.hashTagAdapter.items.get(0).isHistory);

        viewModel.getQueryLiveData().setValue("");
        // An empty query swaps the suggestions for the history, here the single "city" row saved
        // above.
        await(() -> viewModel.hashTagAdapter.items.size() == 1);
        HashTags row = viewModel.hashTagAdapter.items.get(0);
        assertTrue(row.isHistory);
        assertEquals("city", row.getHashTag());
    }

    @Test
    public void aHistoryRowIsSavedOnceAndItsDeleteRemovesIt() throws Exception {
        viewModel.saveSearchHistory("sea", "Sea");
        viewModel.saveSearchHistory("sea", "Sea");
        // Lets both saves finish before the table is read.
        await(() -> false);
        assertEquals(1, db.searchHistoryDao().getSearchHistory().blockingGet().size());

        viewModel.getQueryLiveData().setValue("");
        await(() -> viewModel.hashTagAdapter.items.size() == 1);
        // The adapter drops the row at once (checked right after), while the database delete lands
        // later and is awaited.
        viewModel.hashTagAdapter.onHistoryClick.invoke(viewModel.hashTagAdapter.items.get(0), 0);
        assertEquals(0, viewModel.hashTagAdapter.items.size());
        await(() -> db.searchHistoryDao().getSearchHistory().blockingGet().isEmpty());
        assertEquals(0, db.searchHistoryDao().getSearchHistory().blockingGet().size());
    }

    @Test
    public void theTilesArchiveUnpacksItsFoldersAndACutOneLeavesNoFolder() throws Exception {
        byte[] data = new byte[5000];
        // A fixed seed gives the same 5000 random bytes on every run.
        new Random(7).nextBytes(data);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // An explicit folder entry precedes the file inside it.
            zip.putNextEntry(new ZipEntry("set/"));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("set/walltopdown.d"));
            zip.write(data);
            zip.closeEntry();
        }
        File folder = MediaStorage.INSTANCE.unzipTo(new ByteArrayInputStream(bytes.toByteArray()), "whole");
        assertArrayEquals(data, Files.readAllBytes(new File(folder, "set/walltopdown.d").toPath()));

        // Random bytes barely compress, so cutting the archive at half its size ends inside the
        // file's data and loses the zip's central directory.
        byte[] cut = Arrays.copyOf(bytes.toByteArray(), bytes.size() / 2);
        // A truncated archive must leave no unpacked folder behind.
        assertFalse(MediaStorage.INSTANCE.unzipTo(new ByteArrayInputStream(cut), "cut").exists());
    }
}
