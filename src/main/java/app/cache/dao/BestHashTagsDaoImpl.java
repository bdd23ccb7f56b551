package app.cache.dao;

import com.dravinor.video.wallpapers.data.db.BestHashTags;

@SuppressWarnings("unchecked")
public final class BestHashTagsDaoImpl extends BestHashTagsDao {

    public final r.w.l_2 database;

    public final r.w.f<BestHashTags> __insertionAdapterOfBestHashTags;

    public final r.w.e<BestHashTags> __updateAdapterOfBestHashTags;

    public BestHashTagsDaoImpl(final r.w.l_2 database) {
        this.database = database;
        this.__insertionAdapterOfBestHashTags = new r.w.f<BestHashTags>(database) {
            @Override
            public String b() {
                // nullif(?, 0) turns an id of 0 into NULL, so a zero id is never stored as 0. Any
                // other id is inserted as given.
                return "INSERT OR ABORT INTO `Best_Hash_Tags` (`id`,`hash_tags`,`is_image`,`count`,`avg`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void d(final r.y.a.f.f statement,
                          final BestHashTags value) {
                statement.g.bindLong(1, value.getId());
                if (value.getHashTags() == null) {
                    statement.g.bindNull(2);
                } else {
                    statement.g.bindString(2, value.getHashTags());
                }

                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 or 0.
                _tmp = value.isImage() ? 1 : 0;
                statement.g.bindLong(3, _tmp);
                statement.g.bindLong(4, value.getCount());
                statement.g.bindDouble(5, value.getAvg());
            }
        };
        this.__updateAdapterOfBestHashTags = new r.w.e<BestHashTags>(database) {
            @Override
            public String b() {
                return "UPDATE OR ABORT `Best_Hash_Tags` SET `id` = ?,`hash_tags` = ?,`is_image` = ?,`count` = ?,`avg` = ? WHERE `id` = ?";
            }

            @Override
            public void d(final r.y.a.f.f statement,
                          final BestHashTags value) {
                statement.g.bindLong(1, value.getId());
                if (value.getHashTags() == null) {
                    statement.g.bindNull(2);
                } else {
                    statement.g.bindString(2, value.getHashTags());
                }

                final int _tmp;
                _tmp = value.isImage() ? 1 : 0;
                statement.g.bindLong(3, _tmp);
                statement.g.bindLong(4, value.getCount());
                statement.g.bindDouble(5, value.getAvg());
                // The WHERE parameter takes the same id as the SET id, so the row is matched by
                // its current id and that id never changes.
                statement.g.bindLong(6, value.getId());
            }
        };
    }

}
