/*
 * Binds the flag as 1 or 0 at the first placeholder and the key at the second placeholder of the
 * dao's shared updateFavoriteStatement. It then executes the statement in its own transaction and
 * returns null. A null key binds SQL NULL. The statement is released in finally, even on failure,
 * so it can be reused.
 */
package app.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class SetWallpaperFlagThirdCallable implements Callable<Void> {
    public final WallpaperDao dao;
    public final boolean flag;
    public final String key;

    @Override
    public Void call() {
        SupportSQLiteStatement _stmt = this.dao.updateFavoriteStatement.acquire();
        _stmt.bindLong(1, this.flag ? 1 : 0);
        String str = this.key;
        if (str == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, str);
        }
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
            this.dao.updateFavoriteStatement.release(_stmt);
        }
    }

    public SetWallpaperFlagThirdCallable(WallpaperDao dao, boolean flag, String key) {
        this.dao = dao;
        this.flag = flag;
        this.key = key;
    }
}
