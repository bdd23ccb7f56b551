package app.eventbus;

import android.os.Handler;
import android.os.Looper;

import d.g.b.d.e.a.yb2;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import l.Lazy;
import l.Unit;
import l.a.KClass;
import l.y.b.Function0;
import l.y.b.Function1;
import l.y.c.Intrinsics;
import l.y.c.Lambda;

import u.a.a0.PublishSubject;
import u.a.u.a.AndroidSchedulers;
import u.a.v.Disposable;
import u.a.x.Consumer;
import u.a.y.b.Functions;
import u.a.y.b.ObjectHelper;
import u.a.y.e.d.ObservableFilter;
import u.a.y.e.d.ObservableMap;
import u.a.z.Schedulers;

/**
 * Tiny Rx-based event bus. Subscribers are identified by name so that we can
 * replace stale callbacks without unsubscribing manually.
 */
public final class EventBus {

    public static final EventBus INSTANCE = new EventBus();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Lazy subject = yb2.q3(SubjectFactory.INSTANCE);
    /**
     * One disposable per subscriber name. subscribe replaces the entry and unsubscribe removes it.
     */
    public static final HashMap<String, Disposable> disposables = new HashMap<>();

    public final PublishSubject<Object> getSubject() {
        return (PublishSubject<Object>) subject.getValue();
    }

    /**
     * Deliver [data] after [delayMs] milliseconds, or right away when the delay is not positive.
     */
    public final void post(Object data, long delayMs) {
        // A positive delay hands the data over from a Timer thread through PostTask. Zero or a
        // negative delay hands it over on the calling thread. Each delayed post creates its own
        // Timer.
        Intrinsics.e(data, "data");
        if (delayMs > 0) {
            new Timer().schedule(new PostTask(data), delayMs);
        } else {
            getSubject().d(data);
        }
    }

    /**
     * Subscribe a listener. The previous listener registered with the same [name]
     * is disposed first so we never leak duplicate subscriptions.
     */
    public final <T> void subscribe(String name, KClass<T> clazz, Function1<? super T, Unit> action) {
        Intrinsics.e(name, "name");
        Intrinsics.e(clazz, "clazz");
        // Dispose the old subscription under this name first. Otherwise both would keep receiving
        // events and the map would lose track of the old disposable.
        unsubscribe(name);

        PublishSubject<Object> subject = getSubject();
        Class<T> type = yb2.A1(clazz);
        // Keep only events of the requested type and cast them to it
        ObjectHelper.requireNonNull(type, "clazz is null");
        Functions.ClassFilter filter = new Functions.ClassFilter<>(type);
        ObjectHelper.requireNonNull(filter, "predicate is null");
        ObservableFilter filtered = new ObservableFilter<>(subject, filter);
        ObjectHelper.requireNonNull(type, "clazz is null");
        Functions.CastToClass mapper = new Functions.CastToClass<>(type);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        // Matching events reach the action through MainThreadConsumer, so the action runs on the
        // main thread whichever thread posted.
        Disposable dispose = new ObservableMap<>(filtered, mapper)
                .g(new MainThreadConsumer(action), Functions.d_5, Functions.b, Functions.c);

        disposables.put(name, dispose);
    }

    /**
     * Remove a listener previously registered via [subscribe].
     */
    public final void unsubscribe(String name) {
        Intrinsics.e(name, "name");
        // Unknown names are ignored, so calling this twice for the same name has no further
        // effect.
        Disposable d = disposables.remove(name);
        if (d != null) {
            d.e();
        }
    }

    /**
     * Timer task for delayed posts. It goes through INSTANCE so the shared subject is used.
     */
    private static final class PostTask extends TimerTask {

        private final Object data;

        PostTask(Object data) {
            this.data = data;
        }

        @Override
        public void run() {
            INSTANCE.getSubject().d(data);
        }
    }

    /**
     * Supplies the shared subject returned by getSubject.
     */
    private static final class SubjectFactory extends Lambda implements Function0<PublishSubject<Object>> {

        public static final SubjectFactory INSTANCE = new SubjectFactory();

        SubjectFactory() {
            super(0);
        }

        @Override
        public PublishSubject<Object> invoke() {
            PublishSubject<Object> s = new PublishSubject<>();
            Intrinsics.d(s, "PublishSubject.create<Any>()");
            s.i(Schedulers.c);
            s.f(AndroidSchedulers.mainThread());
            return s;
        }
    }

    private static final class MainThreadConsumer<T> implements Consumer<T> {

        private final Function1 callback;

        public MainThreadConsumer(Function1 action) {
            this.callback = action;
        }

        @Override
        public final void accept(final T h) {
            // Re-posting to the main Handler means the action runs on a later main-loop turn, even
            // when the event already arrived on the main thread.
            EventBus.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    Function1 action = MainThreadConsumer.this.callback;
                    // A null action is skipped rather than invoked.
                    if (action != null) {
                        Object value = h;
                        Intrinsics.d(value, "onNext");
                        Unit unit = (Unit) action.invoke(value);
                    }
                }
            });
        }
    }
}
