package app.notification.push;

import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.services.worker.LastTimeChangedWallpaperWorker;

import l.y.c.j;
import u.a.p_2;
import u.a.x.d_2;

/**
 * Passes a non-empty response through; an empty one is replaced by a fetch with the given key and timestamp
 *
 * @property outerWorker the caller holding the worker
 * @property key key passed to the fetch
 * @property timestamp timestamp passed to the fetch
 *
 * */
public final class LastTimeChangedFallbackMapper<T, R> implements d_2 {
    public final String key;
    public final long timestamp;
    public final LastTimeChangedWallpaperWorker.ResponseLoader outerWorker;

    @Override
    public final Object a(Object value) {
        // Throws ClassCastException for anything but a ResponseModel.
        ResponseModel res = (ResponseModel) value;
        j.e(res, "res");

        // Empty data triggers a second fetch using the key and timestamp fixed at construction;
        // otherwise the response goes unchanged to p_2.i.
        return (res.getData().isEmpty()) ?
                this.outerWorker.worker.api.fetchExpiredWallpaper(this.key, this.timestamp) :
                p_2.i(res);
    }

    public LastTimeChangedFallbackMapper(LastTimeChangedWallpaperWorker.ResponseLoader w, String mtags, long ltc) {
        this.outerWorker = w;
        this.key = mtags;
        this.timestamp = ltc;
    }
}
