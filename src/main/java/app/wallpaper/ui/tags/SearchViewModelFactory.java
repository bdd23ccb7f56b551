/*
 * Assisted factory that builds SearchViewModel from three injected providers. It takes a value
 * from each provider on every create call, not once at construction.
 */
package app.wallpaper.ui.tags;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;
import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import javax.inject.Provider;

import d.a.a.a.network.api.FeedbackRepository;
import app.settings.store.LocalStorage;

public final class SearchViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<FeedbackRepository> wallpaperRepoProvider;
    public final Provider<LocalStorage> tagRepoProvider;
    public final Provider<AppDatabase> databaseProvider;

    @NonNull
    @Override
    public ViewModel create(@NonNull SavedStateHandle savedStateHandle) {
        // The SavedStateHandle is ignored. Arguments go in the order repository, local storage,
        // database, which must match the SearchViewModel constructor.
        return new SearchViewModel(wallpaperRepoProvider.get(), tagRepoProvider.get(),
                databaseProvider.get());
    }

    public SearchViewModelFactory(Provider<FeedbackRepository> wallpaperRepoProvider,
                                  Provider<LocalStorage> tagRepoProvider,
                                  Provider<AppDatabase> databaseProvider
                                  ) {
        // The providers are only stored here; nothing is fetched from them until create is called.
        this.wallpaperRepoProvider = wallpaperRepoProvider;
        this.tagRepoProvider = tagRepoProvider;
        this.databaseProvider = databaseProvider;
    }
}
