/*
 * Holds direct references to the views of a contact form: app bar, collapsing toolbar, back
 * button, title, a scrolling container and three labelled text inputs with a submit button. A
 * concrete subclass such as FragmentRequestBinding finds these views in the inflated hierarchy and
 * passes them to the constructor. The constructor fixes them in final fields, so callers reach
 * each view without a lookup.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ContactFormBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ImageButton backButton;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final TextInputLayout detailedInfoInput;

    public final TextView detailedInfoLabel;

    public final TextInputLayout emailInput;

    public final TextView emailLabel;

    /**
     * Declared as a LinearLayout; FragmentRequestBinding fills it with the view mapped to
     * R.id.scrollView.
     */
    public final LinearLayout scrollView;

    public final TextInputLayout subjectInput;

    public final TextView subjectLabel;

    public final MaterialButton submitButton;

    public final TextView titleText;

    /**
     * Passes the binding component, the root and the count of observed local fields to
     * ViewDataBinding, then stores each view. FragmentRequestBinding passes 0 because it observes
     * nothing.
     */
    public ContactFormBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final AppBarLayout appBar,
            final ImageButton backButton,
            final CollapsingToolbarLayout collapsingToolbar,
            final TextInputLayout detailedInfoInput,
            final TextView detailedInfoLabel,
            final TextInputLayout emailInput,
            final TextView emailLabel,
            final LinearLayout scrollView,
            final TextInputLayout subjectInput,
            final TextView subjectLabel,
            final MaterialButton submitButton,
            final TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.collapsingToolbar = collapsingToolbar;
        this.detailedInfoInput = detailedInfoInput;
        this.detailedInfoLabel = detailedInfoLabel;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.scrollView = scrollView;
        this.subjectInput = subjectInput;
        this.subjectLabel = subjectLabel;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }
}
