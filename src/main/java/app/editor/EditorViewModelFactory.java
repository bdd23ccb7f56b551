/*
 * Builds an EditorViewModel when create is called, taking a fresh LocalStorage from
 * repositoryProvider.get() on each call. The SavedStateHandle argument is not used.
 */
package app.editor;

import com.dravinor.video.wallpapers.ui.editor.EditorViewModel;

import app.settings.store.LocalStorage;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class EditorViewModelFactory implements ViewModelAssistedFactory {

    public final v.a.a<LocalStorage> repositoryProvider;

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new EditorViewModel(repositoryProvider.get());
    }

    public EditorViewModelFactory(v.a.a<LocalStorage> provider) {
        repositoryProvider = provider;
    }


}
