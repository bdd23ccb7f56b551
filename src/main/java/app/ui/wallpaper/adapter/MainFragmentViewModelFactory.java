/*
 * Hilt assisted factory that builds MainFragmentViewModel. It holds providers for the feedback
 * repository, local storage and database. On each create it takes one value from every provider
 * and passes them in that order. The SavedStateHandle it receives is not handed on.
 */
package app.ui.wallpaper.adapter;

import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;
import com.dravinor.video.wallpapers.ui.main.fragment.MainFragmentViewModel;

import javax.inject.Provider;

import app.settings.store.LocalStorage;
import d.a.a.a.network.api.FeedbackRepository;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class MainFragmentViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory {
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<FeedbackRepository> localSourceProvider;
    public final Provider<LocalStorage> settingsStorageProvider;

    /**
     * Parameter order, repository then storage then database, differs from field declaration order
     * and must match the generated injection code that calls it.
     */
    public MainFragmentViewModelFactory(
            Provider<FeedbackRepository> localSourceProvider, Provider<LocalStorage> settingsStorageProvider,
            Provider<AppDatabase> databaseProvider) {
        this.localSourceProvider = localSourceProvider;
        this.settingsStorageProvider = settingsStorageProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // get is called on every create, so whether view models share instances depends on each
        // provider's scope.
        return new MainFragmentViewModel(localSourceProvider.get(), settingsStorageProvider.get(), databaseProvider.get());
    }
}
