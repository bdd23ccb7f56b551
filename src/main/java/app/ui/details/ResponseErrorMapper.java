package app.ui.details;

import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

/**
 * Turns a load error into a ResponseModel so the stream continues.
 */
public final class ResponseErrorMapper<T, R> implements u.a.x.d_2 {
    public final LoadDetailFunction loadDetailFunction;

    public ResponseErrorMapper(LoadDetailFunction loadDetailFunction) {
        this.loadDetailFunction = loadDetailFunction;
    }

    @Override // u.a.x.d_2
    public Object a(Object obj) {
        l.y.c.j.e((Throwable) obj, "it");
        DetailViewModel viewModel = this.loadDetailFunction.viewModel;
        // The first error falls back to loadVideos and sets isFirstLoad; later errors yield
        // an empty ResponseModel.
        if (!viewModel.isFirstLoad) {
            viewModel.isFirstLoad = true;
            return new ResponseModel(DetailViewModel.loadVideos(viewModel));
        }
        return new ResponseModel();
    }
}
