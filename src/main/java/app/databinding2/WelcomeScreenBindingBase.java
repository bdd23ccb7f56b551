/*
 * Holds the thirteen welcome-screen views as final public fields so callers reach them without
 * lookups. A subclass finds the views and passes them in. The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding and stores each view once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class WelcomeScreenBindingBase extends ViewDataBinding {
    public final ImageView appIcon;
    public final TextView appName;
    public final MaterialButton btnProceed;
    public final ConstraintLayout containerView;
    public final TextView introText;
    public final TextView msgAdsTv;
    public final TextInputLayout nameInput;
    public final TextView nameInputTitle;
    public final ImageView nextIcon;
    public final ProgressBar progressBar;
    public final ImageView smallAppIcon;
    public final StatusBarView statusBar;
    public final TextView userWelcomeText;

    /**
     * Arguments are stored as given with no null check, so a null argument leaves its field null.
     * Several parameters share a type (five TextViews, three ImageViews), so passing two of them
     * in the wrong order still compiles and silently binds the wrong views.
     */
    public WelcomeScreenBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView appIcon, TextView appName, MaterialButton btnProceed, ConstraintLayout containerView, TextView introText, TextView msgAdsTv, TextInputLayout nameInput, TextView nameInputTitle, ImageView nextIcon, ProgressBar progressBar, ImageView smallAppIcon, StatusBarView statusBar, TextView userWelcomeText) {
        super(bindingComponent, view, localFieldCount);
        this.appIcon = appIcon;
        this.appName = appName;
        this.btnProceed = btnProceed;
        this.containerView = containerView;
        this.introText = introText;
        this.msgAdsTv = msgAdsTv;
        this.nameInput = nameInput;
        this.nameInputTitle = nameInputTitle;
        this.nextIcon = nextIcon;
        this.progressBar = progressBar;
        this.smallAppIcon = smallAppIcon;
        this.statusBar = statusBar;
        this.userWelcomeText = userWelcomeText;
    }
}
