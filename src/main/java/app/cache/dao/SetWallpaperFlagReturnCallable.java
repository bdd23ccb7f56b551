/*
 * Runs the dao's shared updateDownloadedStatement with the flag bound as 1 or 0 first and the key
 * second, inside its own transaction, and returns Unit.INSTANCE instead of null. The count of
 * changed rows is discarded. If execution throws, the transaction rolls back and the statement is
 * still released.
 */
package app.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class SetWallpaperFlagReturnCallable implements Callable<Unit> {
    public final WallpaperDao dao;
    public final boolean flag;
    public final String key;

    @Override
    public Unit call() {
        SupportSQLiteStatement _stmt = this.dao.updateDownloadedStatement.acquire();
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
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.updateDownloadedStatement.release(_stmt);
        }
    }

    public SetWallpaperFlagReturnCallable(WallpaperDao dao, boolean flag, String key) {
        this.dao = dao;
        this.flag = flag;
        this.key = key;
    }
}
