/*
 * Builds an AppSuggestionViewModel in create by calling get() on the two stored holders, one for a
 * FeedbackRepository and one for LocalStorage.
 */
package app.suggestion;

import app.settings.store.LocalStorage;
import d.a.a.a.network.api.FeedbackRepository;

import com.dravinor.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class SuggestionViewModelFactory implements ViewModelAssistedFactory {
    public final v.a.a<FeedbackRepository> repository;
    public final v.a.a<LocalStorage> cache;
    
    @java.lang.Override
    public ViewModel create(SavedStateHandle extras) {
        // get() is called on each create, so every new ViewModel takes what the holders return
        // then. The SavedStateHandle is not used.
        AppSuggestionViewModel suggestionViewModel = new AppSuggestionViewModel(repository.get(), cache.get());
        return suggestionViewModel;
    }
    
    public SuggestionViewModelFactory(v.a.a<FeedbackRepository> repository, v.a.a<LocalStorage> cache) {
        super();
        this.repository = repository;
        this.cache = cache;
    }
}
