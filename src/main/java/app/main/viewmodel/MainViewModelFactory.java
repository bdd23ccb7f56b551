/*
 * Builds a MainViewModel from three held sources, calling get on the repository, storage and
 * database sources anew for each create call.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;
import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import d.a.a.a.network.api.FeedbackRepository;
import app.settings.store.LocalStorage;

import v.a.a;

public final class MainViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory {

    public final a<FeedbackRepository> repositoryProvider;
    public final a<LocalStorage> cacheProvider;
    public final a<AppDatabase> databaseProvider;

    public MainViewModelFactory(a<FeedbackRepository> repositoryProvider, a<LocalStorage> cacheProvider,
            a<AppDatabase> databaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.databaseProvider = databaseProvider;
    }

    /**
     * The SavedStateHandle is not used. Each call returns a new MainViewModel built with whatever
     * instances the three get calls return at that moment.
     */
    @Override
    public androidx.lifecycle.ViewModel create(androidx.lifecycle.SavedStateHandle handle) {
        return new MainViewModel(this.repositoryProvider.get(), this.cacheProvider.get(), this.databaseProvider.get());
    }
}
