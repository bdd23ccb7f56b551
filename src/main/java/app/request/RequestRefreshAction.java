/*
 * Passed to doFinally in RequestClickListener, so run calls postDefaultConfig once the request
 * chain ends, whether it succeeded, failed or was disposed.
 */
package app.request;

import com.dravinor.video.wallpapers.ui.request.RequestViewModel;

/**
 * Сброс состояния запроса.
 */
@SuppressWarnings("ALL")
public final class RequestRefreshAction implements u.a.x.a {

    public final RequestViewModel viewModel;

    public RequestRefreshAction(RequestViewModel requestViewModel) {
        this.viewModel = requestViewModel;
    }

    @Override
    public final void run() {
        viewModel.postDefaultConfig();
    }
}
