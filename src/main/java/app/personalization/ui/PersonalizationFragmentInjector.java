/*
 * Declares the one injection method that InjectableFragment calls on its generated component.
 */
package app.personalization.ui;

public interface PersonalizationFragmentInjector {
    void injectFragment(PersonalizationFragment personalizationFragment);
}
