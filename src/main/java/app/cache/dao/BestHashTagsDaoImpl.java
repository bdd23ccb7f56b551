/*
 * Writes and reads rows of the Best_Hash_Tags table through Room. The constructor builds two
 * adapters that turn a BestHashTags object into bound SQL parameters, one for inserts and one for
 * updates keyed by id, both tied to the given database. getTopHashTags runs its own one-off query
 * and maps the single returned column to strings.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravinor.video.wallpapers.data.db.BestHashTags;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BestHashTagsDaoImpl extends BestHashTagsDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<BestHashTags> __insertionAdapterOfBestHashTags;

    public final EntityDeletionOrUpdateAdapter<BestHashTags> __updateAdapterOfBestHashTags;

    public BestHashTagsDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The adapter binds id, hash_tags, is_image, count and avg in that order, so the positions
        // in bind must match the column list in createQuery.
        this.__insertionAdapterOfBestHashTags = new EntityInsertionAdapter<BestHashTags>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a zero id is never stored as a literal
                // value; OR ABORT makes a constraint clash fail the statement with an exception.
                return "INSERT OR ABORT INTO `Best_Hash_Tags` (`id`,`hash_tags`,`is_image`,`count`,`avg`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final BestHashTags value) {
                statement.bindLong(1, value.getId());
                if (value.getHashTags() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getHashTags());
                }

                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                final int _tmp;
                _tmp = value.isImage() ? 1 : 0;
                statement.bindLong(3, _tmp);
                statement.bindLong(4, value.getCount());
                statement.bindDouble(5, value.getAvg());
            }
        };
        this.__updateAdapterOfBestHashTags = new EntityDeletionOrUpdateAdapter<BestHashTags>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Best_Hash_Tags` SET `id` = ?,`hash_tags` = ?,`is_image` = ?,`count` = ?,`avg` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final BestHashTags value) {
                statement.bindLong(1, value.getId());
                if (value.getHashTags() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getHashTags());
                }

                final int _tmp;
                _tmp = value.isImage() ? 1 : 0;
                statement.bindLong(3, _tmp);
                statement.bindLong(4, value.getCount());
                statement.bindDouble(5, value.getAvg());
                // The sixth parameter repeats the id for the WHERE clause, so the update targets
                // the row whose id equals the object's current id.
                statement.bindLong(6, value.getId());
            }
        };
    }

    @Override
    public List<String> getTopHashTags(final boolean isImage, final int num) {
        // Only rows with the requested is_image flag and a non-null tag are ranked, by avg with
        // the highest first; for example avg values 0.9, 0.4 and 0.7 with num 2 return the tags of
        // 0.9 and 0.7. SQLite treats a negative LIMIT as no limit.
        final String _sql = "SELECT hash_tags FROM Best_Hash_Tags WHERE is_image = ? AND hash_tags IS NOT NULL ORDER BY avg DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, isImage ? 1 : 0);
        _statement.bindLong(2, num);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
