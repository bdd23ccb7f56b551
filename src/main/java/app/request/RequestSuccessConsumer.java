/*
 * Acts as the success handler of the feedback chain and ignores the response value. It stores the
 * raw email the user typed under email_request, which RequestFragment reads to fill in the field
 * next time, and then posts the thank-you message.
 */
package app.request;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.request.RequestViewModel;

/**
 * Успешная отправка: сохранить e-mail и поблагодарить.
 */
@SuppressWarnings("All")
public final class RequestSuccessConsumer<T> implements u.a.x.c {

    public final RequestViewModel viewModel;

    /**
     * Адрес электронной почты
     */
    public final String email;

    @Override
    public void f(Object str) {
        RequestViewModel requestViewModel = viewModel;
        String value = email;
        // A null view model throws here, before anything is saved.
        if (requestViewModel == null) {
            throw null;
        }
        requestViewModel.localStorage.putString("email_request", value);
        viewModel.postAny(R.string.request_thank_you);
    }

    public RequestSuccessConsumer(RequestViewModel requestViewModel, String str) {
        this.viewModel = requestViewModel;
        this.email = str;
    }
}
