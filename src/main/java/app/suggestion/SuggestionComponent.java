/*
 * Contract that the suggestion BaseFragment casts to when injecting a SuggestionFragment.
 */
package app.suggestion;

public interface SuggestionComponent {
    
    void inject(SuggestionFragment fragment);
}
