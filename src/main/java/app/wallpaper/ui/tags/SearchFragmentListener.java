/*
 * Callback that receives a SearchFragment through onFragmentReady.
 */
package app.wallpaper.ui.tags;

public interface SearchFragmentListener {
    void onFragmentReady(SearchFragment searchFragment);
}
