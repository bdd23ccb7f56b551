package app.ui.details;

/**
 * FragmentInjector is the type HiltFragment casts f() to before injecting.
 */
public interface FragmentInjector {
    /** Injects the dependencies of the detail fragment. */
    void inject(DetailFragment fragment);
}
