/*
 * Runs the dao's shared updateRewardAdStatement with the flag bound as 1 or 0 first and the key
 * second, inside its own transaction, and returns Unit.INSTANCE rather than null. The count of
 * changed rows is discarded. If execution throws, the transaction rolls back and the statement is
 * still released in finally.
 */
package app.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class SetWallpaperFlagAltReturnCallable implements Callable<Unit> {
    public final WallpaperDao dao;
    public final boolean flag;
    public final String key;

    @Override
    public Unit call() {
        final Unit result;
        SupportSQLiteStatement _stmt = this.dao.updateRewardAdStatement.acquire();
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
            result = Unit.INSTANCE;
            return  result;
        } finally {
            this.dao.database.endTransaction();
            this.dao.updateRewardAdStatement.release(_stmt);
        }
    }

    public SetWallpaperFlagAltReturnCallable(WallpaperDao dao, boolean flag, String key) {
        this.dao = dao;
        this.flag = flag;
        this.key = key;
    }
}
