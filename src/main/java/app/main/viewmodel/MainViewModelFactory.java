package app.main.viewmodel;

import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;
import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import d.a.a.a.network.api.FeedbackRepository;
import app.settings.store.LocalStorage;

import v.a.a;

public final class MainViewModelFactory implements r.o.a.b {

    public final a<FeedbackRepository> repositoryProvider;
    public final a<LocalStorage> cacheProvider;
    public final a<AppDatabase> databaseProvider;

    public MainViewModelFactory(a<FeedbackRepository> repositoryProvider, a<LocalStorage> cacheProvider,
            a<AppDatabase> databaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public r.r.d0 a(r.r.a0 handle) {
        // Each call takes fresh values from all three providers. The handle is ignored, so no
        // saved state reaches MainViewModel.
        return new MainViewModel(this.repositoryProvider.get(), this.cacheProvider.get(), this.databaseProvider.get());
    }
}
