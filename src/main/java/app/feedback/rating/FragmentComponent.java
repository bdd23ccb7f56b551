package app.feedback.rating;

/**
 * Injection contract that fills a ConfirmDialog, called from InjectableFragment.injectIfNeeded.
 */
public interface FragmentComponent {

    void inject(ConfirmDialog confirmdialog);
}
