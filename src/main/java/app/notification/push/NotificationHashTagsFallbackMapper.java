package app.notification.push;

import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.services.worker.NotificationHashTagsWorker;

import l.y.c.j;
import io.reactivex.Single;
import u.a.x.d_2;

/**
 * Passes a non-empty response through; an empty one is replaced by a fetch with the given key and timestamp
 *
 * @property outerWorker the caller holding the worker
 * @property key key passed to the fetch
 * @property timestamp timestamp passed to the fetch
 *
 * */
public final class NotificationHashTagsFallbackMapper<T, R> implements d_2 {
    public final String key;
    public final long timestamp;
    public final NotificationHashTagsWorker.ResponseLoader outerWorker;

    @Override
    public final Object a(Object value) {
        // Any value other than a ResponseModel fails this cast.
        ResponseModel res = (ResponseModel) value;
        j.e(res, "res");

        // Only an empty data list causes the fallback fetch; every call reuses the same key and
        // timestamp, while non-empty responses pass to Single.just untouched.
        return (res.getData().isEmpty()) ?
                this.outerWorker.worker.api.fetchExpiredWallpaper(this.key, this.timestamp) :
                Single.just(res);
    }

    public NotificationHashTagsFallbackMapper(NotificationHashTagsWorker.ResponseLoader w, String mtags, long ltc) {
        this.outerWorker = w;
        this.key = mtags;
        this.timestamp = ltc;
    }
}
