/*
 * Creates a SplashViewModel for Hilt's assisted ViewModel creation. Each create call pulls a value
 * from three stored providers for the feedback repository, local storage and database. It passes
 * them to the view model in that order.
 */
package app.ui.splash;

import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;
import com.dravinor.video.wallpapers.ui.splash.SplashViewModel;

import d.a.a.a.network.api.FeedbackRepository;
import app.settings.store.LocalStorage;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class SplashViewModelFactory implements ViewModelAssistedFactory {
    public final v.a.a<FeedbackRepository> repositoryProvider;
    public final v.a.a<LocalStorage> dataSourceProvider;
    public final v.a.a<AppDatabase> databaseProvider;

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new SplashViewModel(this.repositoryProvider.get(), this.dataSourceProvider.get(), this.databaseProvider.get());
    }

    /**
     * The providers are only stored here; they are queried only when create runs.
     */
    public SplashViewModelFactory(v.a.a<FeedbackRepository> repositoryProvider, v.a.a<LocalStorage> dataSourceProvider, v.a.a<AppDatabase> databaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.databaseProvider = databaseProvider;
    }
}
