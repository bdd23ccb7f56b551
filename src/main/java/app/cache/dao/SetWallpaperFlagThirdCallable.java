package app.cache.dao;

import java.util.concurrent.Callable;

/**
 * Binds flag as 1 or 0 and key to updateFavoriteStatement. Parameter 1 is the flag and parameter 2
 * is the key.
 */
public class SetWallpaperFlagThirdCallable implements Callable<Void> {
    public final WallpaperDao dao;
    public final boolean flag;
    public final String key;

    @Override
    public Void call() {
        r.y.a.f.f _stmt = this.dao.updateFavoriteStatement.a();
        _stmt.g.bindLong(1, this.flag ? 1 : 0);
        String str = this.key;
        // bindString rejects null, so a null key is bound as SQL NULL instead.
        if (str == null) {
            _stmt.g.bindNull(2);
        } else {
            _stmt.g.bindString(2, str);
        }
        this.dao.database.c();
        try {
            _stmt.b();
            this.dao.database.l();
            return null;
        } finally {
            this.dao.database.g();
            this.dao.updateFavoriteStatement.c(_stmt);
        }
    }

    public SetWallpaperFlagThirdCallable(WallpaperDao dao, boolean flag, String key) {
        this.dao = dao;
        this.flag = flag;
        this.key = key;
    }
}
