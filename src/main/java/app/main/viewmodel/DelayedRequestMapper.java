/*
 * Ignores the incoming Long apart from a null check and builds a request to origin storage. The
 * URL comes from FeedbackConfig's originStorageFormat, filled with its originStorageHost and the
 * device id. Any error from that request ends the stream with no items instead of propagating.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import app.config.DeviceIdProvider;
import app.config.FeedbackConfig;
import d.a.a.a.network.api.FeedbackRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableOnErrorNext;

import java.util.Arrays;

public final class DelayedRequestMapper<T, R> implements u.a.x.d_2 {

    public final MainViewModel viewModel;

    public DelayedRequestMapper(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object a(Object o) {
        l.y.c.j.e((Long) o, "it");
        FeedbackRepository api = this.viewModel.api;
        FeedbackConfig config = FeedbackConfig.INSTANCE;
        // The arguments are passed to the format in this order: the host, then the device id.
        String format = String.format(config.originStorageFormat,
                Arrays.copyOf(new Object[]{config.originStorageHost, DeviceIdProvider.getDeviceId(App.getInstance())}, 2));
        l.y.c.j.d(format, "java.lang.String.format(format, *args)");
        Observable request = api.fetchOriginStorage(format);
        // Errors end the stream quietly with an empty source
        Observable empty = Observable.empty();
        ObjectHelper.requireNonNull(empty, "next is null");
        Function resume = Functions.justFunction(empty);
        ObjectHelper.requireNonNull(resume, "resumeFunction is null");
        // With the last argument false, every Throwable, not only Exception, switches the
        // subscriber to the empty source, which completes at once.
        return new ObservableOnErrorNext<>(request, resume, false);
    }
}
