/*
 * Builds DetailViewModel instances from three v.a.a fields that hold a FeedbackRepository, an
 * AppDatabase and a LocalStorage.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

import d.a.a.a.network.api.FeedbackRepository;
import app.settings.store.LocalStorage;

public final class DetailViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory {
    public final v.a.a<FeedbackRepository> repositoryProvider;
    public final v.a.a<AppDatabase> databaseProvider;
    public final v.a.a<LocalStorage> cacheProvider;

    public DetailViewModelFactory(v.a.a<FeedbackRepository> repositoryProvider, v.a.a<AppDatabase> databaseProvider, v.a.a<LocalStorage> cacheProvider) {
        this.repositoryProvider = repositoryProvider;
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public androidx.lifecycle.ViewModel create(androidx.lifecycle.SavedStateHandle extras) {
        // Each call takes a value from all three fields through get() at call time, in repository,
        // database, storage order, and returns a new DetailViewModel built from them.
        return new DetailViewModel(repositoryProvider.get(),
                databaseProvider.get(),
                cacheProvider.get());
    }
}
