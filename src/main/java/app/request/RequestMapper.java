/*
 * Used in flatMap in RequestClickListener. a takes the full request URL as a String and returns
 * whatever feedbackRepository.fetchPage produces for it. Any input that is not a String throws a
 * ClassCastException.
 */
package app.request;

import com.dravinor.video.wallpapers.ui.request.RequestViewModel;

/**
 * Отправляет запрос через репозиторий обратной связи.
 */
@SuppressWarnings("ALL")
public final class RequestMapper<T, R> implements u.a.x.d_2 {

    public final RequestViewModel viewModel;

    public RequestMapper(RequestViewModel requestViewModel) {
        this.viewModel = requestViewModel;
    }

    @Override
    public Object a(Object str) {
        String str2 = (String) str;
        return viewModel.feedbackRepository.fetchPage(str2);
    }
}
