/*
 * Handles a failed feedback request. If the error is an ErrorResponse, its isOnline flag decides
 * the outcome; for any other throwable, NetworkUtils.isNetworkAvailable decides. In the online
 * case it stores the raw email under email_request and posts the thank-you message, exactly as
 * RequestSuccessConsumer does. Otherwise nothing is saved or shown.
 */
package app.request;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.data.model.ErrorResponse;
import com.dravinor.video.wallpapers.ui.request.RequestViewModel;

import app.network.NetworkUtils;

/**
 * Ошибка отправки: если сеть доступна, запрос считается принятым.
 */
@SuppressWarnings("ALL")
public final class RequestErrorConsumer<T> implements u.a.x.c {

    public final RequestViewModel viewModel;

    /**
     * Адрес электронной почты
     */
    public final String email;

    @Override
    public void f(Object th) {
        ErrorResponse response = th instanceof ErrorResponse ? (ErrorResponse) th : null;
        if (response != null ? response.isOnline() : NetworkUtils.isNetworkAvailable()) {
            RequestViewModel requestViewModel = viewModel;
            String value = email;
            if (requestViewModel == null) {
                throw null;
            }
            requestViewModel.localStorage.putString("email_request", value);
            viewModel.postAny(R.string.request_thank_you);
        }
    }

    public RequestErrorConsumer(RequestViewModel requestViewModel, String str) {
        this.viewModel = requestViewModel;
        this.email = str;
    }
}
