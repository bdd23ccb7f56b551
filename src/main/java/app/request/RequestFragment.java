/*
 * Sets up the feedback request screen. onViewReady sizes the header for the status bar, connects
 * both buttons to RequestClickListener, and adds live validation to the email and subject fields.
 * It also fills in a saved email and schedules the keyboard to appear after a delay.
 * RequestClickListener reads the errors these watchers set when it decides whether to submit.
 * Every toast shown through showToast also closes the screen.
 */
package app.request;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravinor.video.wallpapers.ui.request.RequestViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.analytics.AnalyticsManager;
import app.action.HostActivity;
import app.core.AppGlobals;
import app.databinding2.ContactFormBinding;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dravinor.video.wallpapers.utils.FragmentExtensions;
import androidx.fragment.app.FragmentActivity;

public final class RequestFragment extends RequestFragmentBase<ContactFormBinding, RequestViewModel> {

    @Override
    public int getLayoutId() {
        return com.dravinor.video.wallpapers.R.layout.fragment_request;
    }

    @Override
    public boolean onBackPressed() {
        hideKeyboard();
        return super.onBackPressed();
    }

    @Override
    public void showToast(int resId) {
        super.showToast(resId);
        // Each toast is followed by onBackPressed, which hides the keyboard before the base back
        // handling runs.
        onBackPressed();
    }

    @Override
    public void onFragmentStarted() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewReady(View view) {
        LinearLayout appBarLayout = getBinding().appBar;
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        // The header height is the status bar height plus the height_header dimension. For
        // example, a 24 px status bar and a 56 px header give 80 px. The params object is changed
        // in place.
        layoutParams.height = AppGlobals.getStatusBarSize() + getResources().getDimensionPixelOffset(com.dravinor.video.wallpapers.R.dimen.height_header);
        ((ContactFormBinding) getBinding()).submitButton.setOnClickListener(new RequestClickListener(0, this));
        ((ContactFormBinding) getBinding()).backButton.setOnClickListener(new RequestClickListener(1, this));
        // The email watcher clears the error when the text is blank or matches
        // Patterns.EMAIL_ADDRESS and sets the enter-email message otherwise. A blank field
        // therefore shows no error while the user types, and the click handler flags the blank
        // case separately.
        TextInputLayout textInputLayout = getBinding().emailInput;
        TextView editText = textInputLayout.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable editable) {
                }

                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                }

                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                    String string2;
                    TextInputLayout textInputLayout2 = RequestFragment.this.getBinding().emailInput;
                    if (kotlin.text.StringsKt.isBlank(String.valueOf(charSequence))
                            || (!kotlin.text.StringsKt.isBlank(String.valueOf(charSequence))
                            && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches())) {
                        string2 = null;
                    } else {
                        string2 = RequestFragment.this.getString(com.dravinor.video.wallpapers.R.string.enter_email_error_message);
                    }
                    textInputLayout2.setError(string2);
                }
            });
        }
        // The subject watcher differs from the email one: blank text sets the enter-subject error,
        // and any non-blank text clears it.
        TextInputLayout textInputLayout2 = getBinding().subjectInput;
        TextView editText2 = textInputLayout2.getEditText();
        if (editText2 != null) {
            editText2.addTextChangedListener(new TextWatcher() {
                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable editable) {
                }

                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                }

                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                    TextInputLayout textInputLayout3 = RequestFragment.this.getBinding().subjectInput;
                    textInputLayout3.setError(kotlin.text.StringsKt.isBlank(String.valueOf(charSequence))
                            ? RequestFragment.this.getString(com.dravinor.video.wallpapers.R.string.enter_subject_error_message) : null);
                }
            });
        }

        // Сохранённый e-mail подставляется, и фокус переходит на тему
        CharSequence savedEmail = ((RequestViewModel) getViewModel()).localStorage.getValue("email_request");
        EditText editTextToFocus;
        // A missing stored value is treated as empty, so focus goes to the email field.
        if (savedEmail == null) {
            savedEmail = "";
        }
        if (savedEmail.length() == 0) {
            TextInputLayout textInputLayout3 = getBinding().emailInput;
            editTextToFocus = textInputLayout3.getEditText();
        } else {
            TextInputLayout textInputLayout4 = getBinding().emailInput;
            EditText editText4 = textInputLayout4.getEditText();
            // setText triggers the email watcher, so a saved address that fails the pattern shows
            // its error straight away.
            editText4.setText(savedEmail);
            TextInputLayout textInputLayout5 = getBinding().subjectInput;
            editTextToFocus = textInputLayout5.getEditText();
        }
        // Focus goes to email when nothing was saved, and to subject when an email was filled in.
        editTextToFocus.requestFocus();
        View[] viewArr = new View[2];
        LinearLayout scrollView = ((ContactFormBinding) getBinding()).scrollView;
        viewArr[0] = scrollView;
        AppBarLayout appBarLayout2 = getBinding().appBar;
        viewArr[1] = appBarLayout2;
        // Tapping the scroll area or the header hides the keyboard.
        FragmentExtensions.setOnClickListeners(viewArr, new HideKeyboardOnTap());

        // Runs showKeyboardAndLog 300 ms after the view is ready.
        postDelayedTask(new ShowKeyboardDelayed(), 300L);
    }

    @SuppressWarnings("all")
    public static void showKeyboardAndLog(RequestFragment requestFragment) {
        FragmentActivity activity = requestFragment.getActivity();
        if (!(activity instanceof HostActivity)) {
            activity = null;
        }
        HostActivity hostActivity = (HostActivity) activity;
        if (hostActivity != null) {
            hostActivity.showKeyboard(null);
        }
        AnalyticsManager.HELPER.trackScreen(requestFragment.getActivity(), "RequestFragment");
    }

    /**
     * Показать клавиатуру (с задержкой).
     */
    private final class ShowKeyboardDelayed extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
        ShowKeyboardDelayed() {
            super(0);
        }

        @Override
        public Unit invoke() {
            showKeyboardAndLog(RequestFragment.this);
            return Unit.INSTANCE;
        }

    }

    /**
     * Скрыть клавиатуру.
     */
    private final class HideKeyboardOnTap extends Lambda<Unit> implements Function1<View, Unit> {
        HideKeyboardOnTap() {
            super(1);
        }

        @Override
        public Unit invoke(View it) {
            hideKeyboard();
            return Unit.INSTANCE;
        }

    }

}
