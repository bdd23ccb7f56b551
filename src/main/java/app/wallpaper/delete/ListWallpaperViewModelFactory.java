/*
 * Hilt assisted factory that builds a ListWallpaperViewModel from three injected providers. Each
 * create call takes a value from every provider. It passes them to the constructor in repository,
 * local storage, database order. The SavedStateHandle argument is not passed on.
 */
package app.wallpaper.delete;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;
import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import d.a.a.a.network.api.FeedbackRepository;

import app.settings.store.LocalStorage;

import javax.inject.Provider;

public final class ListWallpaperViewModelFactory implements ViewModelAssistedFactory {
    
    public final Provider<FeedbackRepository> repositoryProvider;
    public final Provider<LocalStorage> cacheProvider;
    public final Provider<AppDatabase> databaseProvider;

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // get is called on each create, so whether instances are shared depends on the injection
        // bindings behind each provider.
        return new ListWallpaperViewModel(this.repositoryProvider.get(), this.cacheProvider.get(), this.databaseProvider.get());
    }
    
    public ListWallpaperViewModelFactory(Provider<FeedbackRepository> repositoryProvider, Provider<LocalStorage> cacheProvider, Provider<AppDatabase> databaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.databaseProvider = databaseProvider;
    }
}
