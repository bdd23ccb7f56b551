/*
 * Creates a RequestViewModel from two injected sources, calling get on each at every create call;
 * the SavedStateHandle is not used. The argument order matters: the feedback repository comes
 * first and local storage second, matching the RequestViewModel constructor.
 */
package app.request;

import com.dravinor.video.wallpapers.ui.request.RequestViewModel;

import d.a.a.a.network.api.FeedbackRepository;
import app.settings.store.LocalStorage;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class RequestViewModelFactory implements ViewModelAssistedFactory {

    /**
     * Репозиторий обратной связи
     */
    public final v.a.a<FeedbackRepository> requestRepositoryProvider;

    /**
     * Локальное хранилище
     */
    public final v.a.a<LocalStorage> cacheRepositoryProvider;

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new RequestViewModel(requestRepositoryProvider.get(), cacheRepositoryProvider.get());
    }

    public RequestViewModelFactory(v.a.a<FeedbackRepository> provider, v.a.a<LocalStorage> provider2) {
        requestRepositoryProvider = provider;
        cacheRepositoryProvider = provider2;
    }

}
