package app.suggestion;

import app.settings.store.LocalStorage;
import d.a.a.a.network.api.FeedbackRepository;

import com.dravinor.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import r.r.a0;
import r.r.d0;

/**
 * Builds AppSuggestionViewModel from providers; every call returns a new view model, and extras
 * are not read.
 */
public final class SuggestionViewModelFactory extends java.lang.Object implements r.o.a.b {
    public final v.a.a<FeedbackRepository> repository;
    public final v.a.a<LocalStorage> cache;
    
    @java.lang.Override
    public d0 a(a0 extras) {
        // Providers are read on each creation, not when the factory is built.
        AppSuggestionViewModel suggestionViewModel = new AppSuggestionViewModel(repository.get(), cache.get());
        return ((d0) (suggestionViewModel));
    }
    
    public SuggestionViewModelFactory(v.a.a<FeedbackRepository> repository, v.a.a<LocalStorage> cache) {
        super();
        this.repository = repository;
        this.cache = cache;
    }
}
