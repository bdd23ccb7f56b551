package app.request;

import com.dravinor.video.wallpapers.ui.request.RequestViewModel;

import d.a.a.a.network.api.FeedbackRepository;
import app.settings.store.LocalStorage;

import r.r.a0;
import r.r.d0;

public final class RequestViewModelFactory implements r.o.a.b {

    /**
     * Репозиторий обратной связи
     */
    public final v.a.a<FeedbackRepository> requestRepositoryProvider;

    /**
     * Локальное хранилище
     */
    public final v.a.a<LocalStorage> cacheRepositoryProvider;

    /**
     * The a0 handle is unused. The feedback repository is passed first and local storage second,
     * each from its provider's get().
     */
    @Override
    public d0 a(a0 handle) {
        return new RequestViewModel(requestRepositoryProvider.get(), cacheRepositoryProvider.get());
    }

    public RequestViewModelFactory(v.a.a<FeedbackRepository> provider, v.a.a<LocalStorage> provider2) {
        requestRepositoryProvider = provider;
        cacheRepositoryProvider = provider2;
    }

}
