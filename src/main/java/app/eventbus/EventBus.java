/*
 * A process-wide event bus built on one PublishSubject. post pushes an event onto it, either on
 * the calling thread or from a Timer thread after a delay. subscribe keeps only events of the
 * requested class and runs the action for each of them on the main thread through mainHandler.
 * Subscriptions are kept by name, so subscribing again under the same name replaces the earlier
 * one. A PublishSubject does not replay, so an event posted while nobody listens for its type is
 * lost.
 */
package app.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

/**
 * Tiny Rx-based event bus. Subscribers are identified by name so that we can
 * replace stale callbacks without unsubscribing manually.
 */
public final class EventBus {

    public static final EventBus INSTANCE = new EventBus();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first getSubject call and shared by every post and subscription after that.
     */
    public static final Lazy subject = LazyKt.lazy(SubjectFactory.INSTANCE);
    /**
     * Maps each subscription name to its Disposable, so each name has at most one live
     * subscription.
     */
    public static final HashMap<String, Disposable> disposables = new HashMap<>();

    public final PublishSubject<Object> getSubject() {
        return (PublishSubject<Object>) subject.getValue();
    }

    /**
     * Deliver [data] after [delayMs] milliseconds, or right away when the delay is not positive.
     */
    public final void post(Object data, long delayMs) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A positive delay schedules the event on a new Timer, and it is emitted from that timer's
        // thread. Zero or a negative delay emits synchronously on the caller's thread.
        if (delayMs > 0) {
            new Timer().schedule(new PostTask(data), delayMs);
        } else {
            getSubject().onNext(data);
        }
    }

    /**
     * Subscribe a listener. The previous listener registered with the same [name]
     * is disposed first so we never leak duplicate subscriptions.
     */
    public final <T> void subscribe(String name, KClass<T> clazz, Function1<? super T, Unit> action) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // Disposing the old subscription first keeps a repeated name from receiving each event
        // twice.
        unsubscribe(name);

        PublishSubject<Object> subject = getSubject();
        Class<T> type = JvmClassMappingKt.getJavaClass(clazz);
        // Keep only events of the requested type and cast them to it
        ObjectHelper.requireNonNull(type, "clazz is null");
        Predicate filter = Functions.isInstanceOf(type);
        ObjectHelper.requireNonNull(filter, "predicate is null");
        // For example, subscribing with AdEvent's class passes only AdEvent instances, and the map
        // step then casts them to that type.
        ObservableFilter filtered = new ObservableFilter<>(subject, filter);
        ObjectHelper.requireNonNull(type, "clazz is null");
        Function mapper = Functions.castFunction(type);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        // Errors go to the default missing-handler consumer; the bus itself never calls onError on
        // the subject.
        Disposable dispose = new ObservableMap<>(filtered, mapper)
                .subscribe(new MainThreadConsumer(action), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        disposables.put(name, dispose);
    }

    /**
     * Remove a listener previously registered via [subscribe].
     */
    public final void unsubscribe(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Disposable d = disposables.remove(name);
        if (d != null) {
            d.dispose();
        }
    }

    /**
     * Carries one delayed event until its timer fires, then emits it on the shared subject.
     */
    private static final class PostTask extends TimerTask {

        private final Object data;

        PostTask(Object data) {
            this.data = data;
        }

        @Override
        public void run() {
            INSTANCE.getSubject().onNext(data);
        }
    }

    private static final class SubjectFactory extends Lambda<PublishSubject<Object>> implements Function0<PublishSubject<Object>> {

        public static final SubjectFactory INSTANCE = new SubjectFactory();

        SubjectFactory() {
            super(0);
        }

        @Override
        public PublishSubject<Object> invoke() {
            PublishSubject<Object> s = PublishSubject.create();
            s.subscribeOn(Schedulers.io());
            s.observeOn(AndroidSchedulers.mainThread());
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
            // The action always runs on the main looper, whatever thread emitted the event.
            EventBus.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    Function1 action = MainThreadConsumer.this.callback;
                    if (action != null) {
                        Object value = h;
                        Unit unit = (Unit) action.invoke(value);
                    }
                }
            });
        }
    }
}
