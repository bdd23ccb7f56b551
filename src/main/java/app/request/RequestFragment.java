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

import d.g.b.d.e.a.yb2;

import l.r_2;
import l.y.b.l_2;
import l.y.c.k;

import r.z.t_2;

public final class RequestFragment extends RequestFragmentBase {

    @Override
    public int getLayoutId() {
        return com.dravinor.video.wallpapers.R.layout.fragment_request;
    }

    /**
     * The keyboard is hidden before the base class handles back.
     */
    @Override
    public boolean onBackPressed() {
        hideKeyboard();
        return super.onBackPressed();
    }

    /**
     * Every toast shown through this fragment also leaves the screen, hiding the keyboard on the
     * way.
     */
    @Override
    public void showToast(int resId) {
        super.showToast(resId);
        onBackPressed();
    }

    @Override
    public void onFragmentStarted() {
    }

    @Override
    public void W() {
        super.W();
    }

    @Override
    public void onViewReady(View view) {
        LinearLayout appBarLayout = ((ContactFormBinding) getBinding()).appBarLayout;
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        // Header height is the status bar size plus the header dimension, for example 24 + 56 = 80
        // px.
        layoutParams.height = AppGlobals.getStatusBarSize() + z().getDimensionPixelOffset(com.dravinor.video.wallpapers.R.dimen.height_header);
        yb2.w3(new EditText[]{((ContactFormBinding) getBinding()).emailEDT.getEditText(), ((ContactFormBinding) getBinding()).subjectEDT.getEditText(), ((ContactFormBinding) getBinding()).detailedInfoEDT.getEditText()});
        ((ContactFormBinding) getBinding()).submitButton.setOnClickListener(new RequestClickListener(0, this));
        ((ContactFormBinding) getBinding()).backButton.setOnClickListener(new RequestClickListener(1, this));
        TextInputLayout textInputLayout = ((ContactFormBinding) getBinding()).emailEDT;
        TextView editText = textInputLayout.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable editable) {
                }

                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                }

                // No error while t_2.M holds for the text or it matches Patterns.EMAIL_ADDRESS;
                // otherwise the email error is set. Errors appear only after a change, so
                // RequestClickListener sets them for untouched fields.
                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                    String string2;
                    TextInputLayout textInputLayout2 = ((ContactFormBinding) RequestFragment.this.getBinding()).emailEDT;
                    if (t_2.M(String.valueOf(charSequence))
                            || (!t_2.M(String.valueOf(charSequence))
                            && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches())) {
                        string2 = null;
                    } else {
                        string2 = RequestFragment.this.C(com.dravinor.video.wallpapers.R.string.enter_email_error_message);
                    }
                    textInputLayout2.setError(string2);
                }
            });
        }
        TextInputLayout textInputLayout2 = ((ContactFormBinding) getBinding()).subjectEDT;
        TextView editText2 = textInputLayout2.getEditText();
        if (editText2 != null) {
            editText2.addTextChangedListener(new TextWatcher() {
                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable editable) {
                }

                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                }

                // The subject error is set exactly when t_2.M holds for the text.
                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                    TextInputLayout textInputLayout3 = ((ContactFormBinding) RequestFragment.this.getBinding()).subjectEDT;
                    textInputLayout3.setError(t_2.M(String.valueOf(charSequence))
                            ? RequestFragment.this.C(com.dravinor.video.wallpapers.R.string.enter_subject_error_message) : null);
                }
            });
        }

        // Сохранённый e-mail подставляется, и фокус переходит на тему
        CharSequence savedEmail = ((RequestViewModel) getViewModel()).localStorage.getValue("email_request");
        EditText editTextToFocus;
        // A missing saved value is treated as empty.
        if (savedEmail == null) {
            savedEmail = "";
        }
        // With no saved email, focus goes to the email field; otherwise it goes to the subject.
        if (savedEmail.length() == 0) {
            TextInputLayout textInputLayout3 = ((ContactFormBinding) getBinding()).emailEDT;
            editTextToFocus = textInputLayout3.getEditText();
        } else {
            TextInputLayout textInputLayout4 = ((ContactFormBinding) getBinding()).emailEDT;
            EditText editText4 = textInputLayout4.getEditText();
            // Setting the text fires the email watcher, so a stored address is checked like a
            // typed one.
            editText4.setText(savedEmail);
            TextInputLayout textInputLayout5 = ((ContactFormBinding) getBinding()).subjectEDT;
            editTextToFocus = textInputLayout5.getEditText();
        }
        editTextToFocus.requestFocus();
        View[] viewArr = new View[2];
        LinearLayout scrollView = ((ContactFormBinding) getBinding()).scrollView;
        viewArr[0] = scrollView;
        AppBarLayout appBarLayout2 = ((ContactFormBinding) getBinding()).appBarLayout;
        viewArr[1] = appBarLayout2;
        t_2.o0(viewArr, new HideKeyboardOnTap());

        // Runs hideKeyboardAndLog 300 ms after the view is ready.
        postDelayedTask(new ShowKeyboardDelayed(), 300L);
    }

    @SuppressWarnings("all")
    public static void hideKeyboardAndLog(RequestFragment requestFragment) {
        r.n.d.e activity = requestFragment.m();
        if (!(activity instanceof HostActivity)) {
            activity = null;
        }
        HostActivity hostActivity = (HostActivity) activity;
        if (hostActivity != null) {
            hostActivity.showKeyboard(null);
        }
        AnalyticsManager.HELPER.trackScreen(requestFragment.m(), "RequestFragment");
    }

    /**
     * Показать клавиатуру (с задержкой).
     */
    private final class ShowKeyboardDelayed extends k implements l.y.b.a<r_2> {
        ShowKeyboardDelayed() {
            super(0);
        }

        @Override
        public r_2 b() {
            hideKeyboardAndLog(RequestFragment.this);
            return r_2.a;
        }

    }

    /**
     * Скрыть клавиатуру.
     */
    private final class HideKeyboardOnTap extends k implements l_2<View, r_2> {
        HideKeyboardOnTap() {
            super(1);
        }

        @Override
        public r_2 f(View it) {
            hideKeyboard();
            return r_2.a;
        }

    }

}
