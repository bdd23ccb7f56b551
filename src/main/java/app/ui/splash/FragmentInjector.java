/*
 * Contract the generated component is cast to so it can inject a SplashFragment.
 */
package app.ui.splash;

public interface FragmentInjector {
    void inject(SplashFragment splashFragment);
}
