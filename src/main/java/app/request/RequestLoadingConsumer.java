/*
 * Passed to doOnSubscribe in RequestClickListener, so f runs when the feedback Single is
 * subscribed. It ignores its argument and switches on the view model's loading state through
 * ConfigViewModel.showLoadingWithDefaults.
 */
package app.request;

import com.dravinor.video.wallpapers.ui.request.RequestViewModel;

import app.base.viewmodel.ConfigViewModel;

/**
 * Показывает загрузку при подписке.
 */
@SuppressWarnings("ALL")
public final class RequestLoadingConsumer<T> implements u.a.x.c {

    public final RequestViewModel viewModel;

    public RequestLoadingConsumer(RequestViewModel requestViewModel) {
        this.viewModel = requestViewModel;
    }

    @Override
    public void f(Object t) {
        ConfigViewModel.showLoadingWithDefaults(viewModel, false, true, 1, null);
    }

}
