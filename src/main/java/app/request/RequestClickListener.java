/*
 * Handles clicks on the request form's two buttons, chosen by index. Index 1 closes the form
 * through onBackPressed, and index 0 validates and submits. A submit goes ahead only when both
 * email and subject have no error and non-blank text. It then builds a URL from FeedbackConfig and
 * runs a Single whose disposable goes to the view model. When the form is invalid it sets error
 * messages on the empty fields instead. target must be a RequestFragment because both branches
 * cast it.
 */
package app.request;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.request.RequestViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

import app.config.FeedbackConfig;
import app.databinding2.ContactFormBinding;
import app.config.AppConfig;
import app.config.DeviceIdProvider;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;


import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Нажатие на кнопку: 0 — отправить запрос, 1 — назад.
 */
@SuppressWarnings("ALL")
public final class RequestClickListener implements View.OnClickListener {

    /**
     * Code of operation
     */
    public final int index;

    /**
     * Request fragment
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = index;
        Editable editable = null;
        // Any index other than 0 or 1 ends in throw null, which raises a NullPointerException.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            RequestFragment requestFragment = (RequestFragment) target;
            requestFragment.onBackPressed();
            return;
        }
        // isValid becomes true only when email has no error and non-blank text and subject has
        // non-blank text and no error. detailedInfoInput is never checked, so an empty detail
        // still submits.
        boolean isValid = false;
        RequestFragment requestFragment2 = (RequestFragment) target;
        TextInputLayout textInputLayout = requestFragment2.getBinding().emailInput;
        if (textInputLayout.getError() == null) {
            TextInputLayout textInputLayout2 = requestFragment2.getBinding().emailInput;
            EditText editText = textInputLayout2.getEditText();
            if (kotlin.text.StringsKt.isBlank(String.valueOf(editText != null ? editText.getText() : null))) {
                isValid = false;
            } else {
                TextInputLayout textInputLayout3 = requestFragment2.getBinding().subjectInput;
                EditText editText2 = textInputLayout3.getEditText();
                if (kotlin.text.StringsKt.isBlank(String.valueOf(editText2 != null ? editText2.getText() : null))) {
                    isValid = false;
                } else {
                    TextInputLayout textInputLayout4 = requestFragment2.getBinding().subjectInput;
                    if (textInputLayout4.getError() == null) {
                        isValid = true;
                    }
                }
            }
        }
        if (isValid) {
            RequestViewModel viewModel = (RequestViewModel) requestFragment2.getViewModel();
            TextInputLayout textInputLayout5 = requestFragment2.getBinding().emailInput;
            EditText editText3 = textInputLayout5.getEditText();
            // email keeps the raw typed text. Only the trimmed, encoded copies go into the URL,
            // while the raw value is what the success and error consumers later save.
            String email = String.valueOf(editText3 != null ? editText3.getText() : null);
            TextInputLayout textInputLayout6 = requestFragment2.getBinding().subjectInput;
            EditText editText4 = textInputLayout6.getEditText();
            String subject = String.valueOf(editText4 != null ? editText4.getText() : null);
            TextInputLayout textInputLayout7 = requestFragment2.getBinding().detailedInfoInput;
            EditText editText5 = textInputLayout7.getEditText();
            String detail = String.valueOf(
                    editText5 != null ? editText5.getText() : null);
            if (viewModel == null) {
                throw null;
            }
            FeedbackConfig feedbackConfig = FeedbackConfig.INSTANCE;
            // Each field is trimmed and then passed through FragmentExtensions.encodeForUrl before
            // formatting; for example "  Bug  " becomes "Bug" before encoding.
            String trimmedEmail = kotlin.text.StringsKt.trim((CharSequence) email).toString();
            String trimmedSubject = kotlin.text.StringsKt.trim((CharSequence) subject).toString();
            String trimmedDetail = kotlin.text.StringsKt.trim((CharSequence) detail).toString();
            trimmedEmail = FragmentExtensions.encodeForUrl(trimmedEmail);
            trimmedSubject = FragmentExtensions.encodeForUrl(trimmedSubject);
            trimmedDetail = FragmentExtensions.encodeForUrl(trimmedDetail);
            // The Single built below waits one second before calling the mapper. It subscribes on
            // Schedulers.io and delivers success or error on the main thread.
            String baseUrl = feedbackConfig.baseUrl;
            // messageFormat receives its arguments by position: subject, detail, email, app name,
            // app version, device id. Its placeholders must follow that order. Arrays.copyOf with
            // length 6 keeps all six values.
            String request = String.format(feedbackConfig.messageFormat, Arrays.copyOf(
                    new Object[]{trimmedSubject, trimmedDetail, trimmedEmail, AppConfig.appName,
                            feedbackConfig.getAppVersion(),
                            DeviceIdProvider.getDeviceId(App.getInstance())}, 6));
            // The formatted text, its fields encoded above, is appended to baseUrl with no separator.
            // The chain passes through RequestMapper, RequestLoadingConsumer and
            // RequestRefreshAction, ends in the success and error consumers, and is handed to
            // viewModel.disposables.
            viewModel.disposables.add(
                    Single.just(baseUrl + request).delay(1L, TimeUnit.SECONDS).flatMap(
                            new RequestMapper<>(viewModel)).doOnSubscribe(
                            new RequestLoadingConsumer<>(viewModel)).doFinally(
                            new RequestRefreshAction(viewModel)).subscribeOn(
                            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            new RequestSuccessConsumer<>(viewModel, email), new RequestErrorConsumer<>(
                                    viewModel, email)));
            return;
        }
        // Invalid path: an error message is set only on a field that has no error yet, so an
        // existing email format error stays as it is. Example: a blank email with a filled subject
        // sets just the enter-email message.
        TextInputLayout textInputLayout8 = requestFragment2.getBinding().emailInput;
        if (textInputLayout8.getError() == null) {
            TextInputLayout textInputLayout9 = requestFragment2.getBinding().emailInput;
            EditText editText6 = textInputLayout9.getEditText();
            if (kotlin.text.StringsKt.isBlank(String.valueOf(editText6 != null ? editText6.getText() : null))) {
                TextInputLayout textInputLayout10 = requestFragment2.getBinding().emailInput;
                textInputLayout10.setError(requestFragment2.getString(R.string.enter_email_error_message));
            }
        }
        TextInputLayout textInputLayout11 = requestFragment2.getBinding().subjectInput;
        if (textInputLayout11.getError() == null) {
            TextInputLayout textInputLayout12 = requestFragment2.getBinding().subjectInput;
            EditText editText7 = textInputLayout12.getEditText();
            if (kotlin.text.StringsKt.isBlank(String.valueOf(editText7 != null ? editText7.getText() : editable))) {
                TextInputLayout textInputLayout13 = requestFragment2.getBinding().subjectInput;
                textInputLayout13.setError(requestFragment2.getString(R.string.enter_subject_error_message));
            }
        }
    }

    public RequestClickListener(int i, Object obj) {
        index = i;
        target = obj;
    }

}
