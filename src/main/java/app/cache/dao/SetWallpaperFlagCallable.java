package app.cache.dao;

import java.util.concurrent.Callable;

/**
 * Binds flag as 1 or 0 and key to updateDownloadedStatement. The order must match that statement's
 * parameters.
 */
public class SetWallpaperFlagCallable implements Callable<Void> {
    public final WallpaperDao dao;
    public final boolean flag;
    public final String key;

    @Override
    public Void call() {
        r.y.a.f.f _stmt = this.dao.updateDownloadedStatement.a();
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
            this.dao.updateDownloadedStatement.c(_stmt);
        }
    }

    public SetWallpaperFlagCallable(WallpaperDao dao, boolean flag, String key) {
        this.dao = dao;
        this.flag = flag;
        this.key = key;
    }
}
