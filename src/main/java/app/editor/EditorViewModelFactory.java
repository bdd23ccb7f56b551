package app.editor;

import com.dravinor.video.wallpapers.ui.editor.EditorViewModel;

import app.settings.store.LocalStorage;

import r.r.a0;
import r.r.d0;

public final class EditorViewModelFactory implements r.o.a.b {

    public final v.a.a<LocalStorage> repositoryProvider;

    /**
     * The a0 handle is unused. Each call builds a new EditorViewModel from
     * repositoryProvider.get().
     */
    @Override
    public d0 a(a0 handle) {
        return new EditorViewModel(repositoryProvider.get());
    }

    public EditorViewModelFactory(v.a.a<LocalStorage> provider) {
        repositoryProvider = provider;
    }


}
