package app.wallpaper.ui.tags;

import android.view.View;

/**
 * The search screen's header buttons: 0 is the cancel button, which leaves the suggestion list, 1
 * is the back button, which leaves the results as the back key does.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int id;
    public final SearchFragment fragment;

    public ViewClickListener(int id, SearchFragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is tested, so every other id, not just 1, acts as the back button.
        if (id == 0) {
            fragment.showSuggestions();
        } else {
            fragment.onBackPressed();
        }
    }
}
