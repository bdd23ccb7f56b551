/*
 * Creates PlaylistViewModel instances. Each create call reads an AppDatabase and a LocalStorage
 * from the two sources held since construction and passes them to the view model's constructor.
 */
package app.playlist.factory;

import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;
import com.dravinor.video.wallpapers.ui.playlist.PlaylistViewModel;

import app.settings.store.LocalStorage;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class PlaylistViewModelFactory implements ViewModelAssistedFactory {

    public final v.a.a<AppDatabase> appDatabaseProvider;
    public final v.a.a<LocalStorage> localStorageProvider;

    public PlaylistViewModelFactory(v.a.a<AppDatabase> provider, v.a.a<LocalStorage> provider2) {
        appDatabaseProvider = provider;
        localStorageProvider = provider2;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not passed on; only the two dependencies reach the view model.
        return new PlaylistViewModel(appDatabaseProvider.get(), localStorageProvider.get());
    }
}
