/*
 * Checks the Room DAOs of AppDatabase against an in-memory database that each test opens fresh and
 * closes afterwards. Some checks go through the DAO interfaces, others through the generated
 * implementation classes and their query callables.
 */
package app.cache.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.dravinor.video.wallpapers.data.db.BestHashTags;
import com.dravinor.video.wallpapers.data.db.CacheModel;
import com.dravinor.video.wallpapers.data.model.SearchHistoryModel;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.subscribers.TestSubscriber;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void open() {
        // Main-thread queries are allowed so blocking calls and callables run straight on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Only id and url are set, and every other field keeps the model's default.
     */
    public static WallpaperModel wallpaper(String id, String url) {
        WallpaperModel model = new WallpaperModel();
        model.setId(id);
        model.setUrl(url);
        return model;
    }

    private List<WallpaperModel> flagged(String column) throws Exception {
        // The column name is pasted into the SQL and the single placeholder gets 1 below, so this
        // lists the rows whose named flag is set.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Wallpaper WHERE " + column + " = ?", 1);
        query.bindLong(1, 1);
        return new WallpaperQueryCallable((WallpaperDaoImpl) db.wallpaperDao(), query).call();
    }

    @Test
    public void aDownloadIsListedUntilItIsDeleted() throws Exception {
        WallpaperDao dao = db.wallpaperDao();
        dao.insertWallpapersRx(wallpaper("a", "a.jpg"), wallpaper("b", "b.mp4")).blockingAwait();
        // With true and id b, this marks b, which is then the only row listed as downloaded.
        new SetWallpaperFlagCallable(dao, true, "b").call();

        List<WallpaperModel> downloads = flagged("hasDownloaded");
        assertEquals(1, downloads.size());
        assertEquals("b", downloads.get(0).getId());
        // b's url ends in .mp4, and its model reports a video.
        assertTrue(downloads.get(0).isVideo());

        // Deleting a download clears its flag, so it leaves the list.
        new SetWallpaperFlagReturnCallable(dao, false, "b").call();
        assertTrue(flagged("hasDownloaded").isEmpty());
    }

    @Test
    public void theFavouritesFlowEmitsAgainWhenAFlagChanges() throws Exception {
        WallpaperDao dao = db.wallpaperDao();
        dao.insertWallpapers(wallpaper("a", "a.jpg"));
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Wallpaper WHERE isFavorite = ?", 1);
        query.bindLong(1, 1);
        // The flowable re-runs the favourites query whenever the Wallpaper table is invalidated,
        // so the flag change below must produce a second emission.
        TestSubscriber<List<WallpaperModel>> favourites = RxRoom.createFlowable(dao.database, false, new String[]{"Wallpaper"}, new WallpaperListQuery(dao, query)).test();
        favourites.awaitCount(1);
        new SetWallpaperFlagThirdCallable(dao, true, "a").call();
        favourites.awaitCount(2);
        // The first emission, before the change, has no favourites; the second holds the row just
        // flagged.
        assertTrue(favourites.values().get(0).isEmpty());
        assertEquals("a", favourites.values().get(1).get(0).getId());
        favourites.dispose();
    }

    @Test
    public void insertingAnExistingIdReplacesTheRow() {
        WallpaperDao dao = db.wallpaperDao();
        dao.insertWallpapers(wallpaper("a", "old.jpg"));
        WallpaperModel changed = wallpaper("a", "new.jpg");
        changed.setFavorite(true);
        changed.setLastUpdated(42L);
        // The insert uses the same id a, so the new row replaces the old one whole.
        dao.insertWallpapers(changed);

        WallpaperModel stored = dao.getWallpaper("a");
        assertEquals("new.jpg", stored.getUrl());
        assertTrue(stored.isFavorite());
        assertFalse(stored.getHasDownloaded());
        assertEquals(42L, stored.getLastUpdated());
        // A missing id gives null rather than an error.
        assertNull(dao.getWallpaper("missing"));
    }

    @Test
    public void savingASearchAgainUnderItsNameOnlyRefreshesItsTime() throws Exception {
        SearchHistoryDaoBase dao = db.searchHistoryDao();
        dao.saveSearch("cats", "Cats").blockingAwait();
        dao.saveSearch("dogs", "Dogs").blockingAwait();
        // The 2 ms gap gives the refreshed save a later time than the others, so it sorts first.
        Thread.sleep(2);
        dao.saveSearch("cats again", "Cats").blockingAwait();

        List<SearchHistoryModel> history = dao.getSearchHistory().blockingGet();
        assertEquals(2, history.size());
        // Newest first: the refreshed row keeps its first query.
        assertEquals("cats", history.get(0).getQuery());
        assertEquals("Cats", history.get(0).getName());

        // Deleting by the query cats removes one row and reports that count.
        assertEquals(Integer.valueOf(1), new SearchHistoryDeleteCallable((SearchHistoryDaoImpl) dao, "cats").call());
        assertEquals("dogs", dao.getSearchHistory().blockingGet().get(0).getQuery());
        assertEquals(1, dao.getSearchHistory().blockingGet().size());
    }

    @Test
    public void bestHashTagsAreNoneUntilRatedThenBestFirst() {
        BestHashTagsDaoImpl dao = (BestHashTagsDaoImpl) db.hashTagDao();
        // With no rows, the DAO returns the string none instead of an empty result.
        assertEquals("none", dao.getBestHashTags(true, 3));

        dao.__insertionAdapterOfBestHashTags.insert(new BestHashTags(0, "sea", true, 4, 1.5));
        dao.__insertionAdapterOfBestHashTags.insert(new BestHashTags(0, "sky", true, 9, 3.0));
        dao.__insertionAdapterOfBestHashTags.insert(new BestHashTags(0, "car", false, 9, 9.0));
        // car is left out because its flag is false while true was asked for; sky leads sea
        // because it is higher on both numbers, and the limit of 3 finds only these 2.
        assertEquals("sky,sea", dao.getBestHashTags(true, 3));
        assertEquals("sky", dao.getBestHashTags(true, 1));
    }

    @Test
    public void cacheRowsAreInsertedAndClearedTogether() {
        CacheDao dao = db.getCacheDao();
        dao.insertAll(Arrays.asList(new CacheModel("k", "{}", "1", "2"), new CacheModel("j", "[]", "1", "2")));
        // Rows are found by their key, and getData returns the stored text unchanged.
        assertEquals("{}", dao.getById("k").getData());
        assertEquals(2, dao.getAll().size());

        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void aUsedWallpaperIsRemembered() {
        UsedWallpaperDao dao = db.usedWallpaperDao();
        assertNull(dao.getById("a"));
        dao.insert(wallpaper("a", "a.jpg"));
        // getById gives back the stored id, and gave null before the insert.
        assertEquals("a", dao.getById("a"));
    }
}
