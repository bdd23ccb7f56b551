/*
 * Click handler for the proceed button on the name form. It reads the typed name and checks it. A
 * non-blank name is saved to the view model's storage, any error on the field is cleared, the
 * greeting is filled in, and the fragment's delayed continuation starts. A blank entry leaves
 * storage untouched and only puts an error message on the input.
 */
package app.ui.splash;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.splash.SplashViewModel;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding2.WelcomeScreenBindingBase;

import java.util.Arrays;

import kotlin.text.StringsKt;

public final class NameSubmitListener implements View.OnClickListener {
    public final SplashFragment fragment;

    public NameSubmitListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public final void onClick(View view) {
        TextInputLayout textInputLayout = ((WelcomeScreenBindingBase) this.fragment.getBinding()).nameInput;
        l.y.c.j.d(textInputLayout, "dataBinding.nameInput");
        EditText editText = textInputLayout.getEditText();
        // The input layout must hold an EditText; a null one fails here before anything is read.
        l.y.c.j.c(editText);
        l.y.c.j.d(editText, "dataBinding.nameInput.editText!!");
        String name = editText.getText().toString();
        // Whitespace-only text such as "   " counts as blank and takes the error path. Otherwise
        // the name is stored exactly as typed, so " Ana " keeps its spaces.
        if (!StringsKt.isBlank(name)) {
            ((SplashViewModel) this.fragment.getViewModel()).storage.setUsername(name);
            TextInputLayout textInputLayout2 = ((WelcomeScreenBindingBase) this.fragment.getBinding()).nameInput;
            l.y.c.j.d(textInputLayout2, "dataBinding.nameInput");
            // Clears an error left by an earlier blank submission.
            textInputLayout2.setError((CharSequence) null);
            TextView textView = ((WelcomeScreenBindingBase) this.fragment.getBinding()).userWelcomeText;
            l.y.c.j.d(textView, "dataBinding.userWelcomeText");
            String hiMessage = this.fragment.getString(R.string.hi_message);
            l.y.c.j.d(hiMessage, "getString(R.string.hi_message)");
            // The name is the single format argument of hi_message, the same way onViewReady
            // greets a stored name.
            String format = String.format(hiMessage, Arrays.copyOf(new Object[]{name}, 1));
            l.y.c.j.d(format, "java.lang.String.format(format, *args)");
            textView.setText(format);
            this.fragment.continueAfterDelay();
            return;
        }
        TextInputLayout textInputLayout3 = ((WelcomeScreenBindingBase) this.fragment.getBinding()).nameInput;
        l.y.c.j.d(textInputLayout3, "dataBinding.nameInput");
        // Reached for empty or blank input; the user stays on the form.
        textInputLayout3.setError(this.fragment.getString(R.string.enter_subject_error_message));
    }
}
