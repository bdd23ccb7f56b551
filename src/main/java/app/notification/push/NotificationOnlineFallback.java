package app.notification.push;

import androidx.work.ListenableWorker;

import com.dravinor.video.wallpapers.services.worker.NotificationOnlineWorker;

import java.util.List;

import l.y.c.j;
import kotlin.jvm.internal.Ref;
import u.a.x.d_2;

public final class NotificationOnlineFallback<T, R> implements d_2 {
    public final NotificationOnlineWorker.Loader outerWorker;
    public final Ref.ObjectRef notifications;

    @Override
    public Object a(Object throwable) {
        // Any throwable is absorbed: notifications.element must hold a List here; it is stored
        // anyway and a success is returned.
        j.e((Throwable) throwable, "it");

        NotificationOnlineWorker.notifyList(this.outerWorker.ref, (List) notifications.element);
        return ListenableWorker.Result.success();
    }

    public NotificationOnlineFallback(NotificationOnlineWorker.Loader w, Ref.ObjectRef i) {
        this.outerWorker = w;
        this.notifications = i;
    }
}
