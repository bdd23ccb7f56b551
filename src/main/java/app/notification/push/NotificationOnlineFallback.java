package app.notification.push;

import androidx.work.ListenableWorker;

import com.dravinor.video.wallpapers.services.worker.NotificationOnlineWorker;

import java.util.List;

import l.y.c.j;
import l.y.c.t_2;
import u.a.x.d_2;

public final class NotificationOnlineFallback<T, R> implements d_2 {
    public final NotificationOnlineWorker.NotificationSender outerWorker;
    public final t_2 notifications;

    @Override
    public Object a(Object throwable) {
        // Any throwable is absorbed: notifications.g must hold a List here; it is handled anyway
        // and a ListenableWorker.a.c is returned.
        j.e((Throwable) throwable, "it");

        NotificationOnlineWorker.handleNotifications(this.outerWorker.worker, (List) notifications.g);
        return new ListenableWorker.a.c();
    }

    public NotificationOnlineFallback(NotificationOnlineWorker.NotificationSender w, t_2 i) {
        this.outerWorker = w;
        this.notifications = i;
    }
}
