package app.ui.details;

import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

/**
 * Maps each key string to the apiClient.fetchPage call (the download log) for that key.
 */
public final class DetailKeyMapper<T, R> implements u.a.x.d_2 {
    public final DetailViewModel viewModel;

    public DetailKeyMapper(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // u.a.x.d_2
    public Object a(Object obj) {
        String it = (String) obj;
        l.y.c.j.e(it, "it");
        return this.viewModel.apiClient.fetchPage(it);
    }
}
