/*
 * Reacts to each edit in the search field. It clears any selected hashtags, copies the current
 * text into a companion text view, and hands that view and the clear button opposite
 * empty/non-empty flags through a shared helper. It then restarts a 200 ms delay before the
 * delayed task runs.
 */
package app.tabbar;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dravinor.video.wallpapers.ui.custom.SearchView;

import r.z.t_2;

public final class SearchTextWatcher implements TextWatcher {
   public final SearchView searchView;

   public SearchTextWatcher(SearchView searchView) {
      this.searchView = searchView;
   }

   @Override
   public void afterTextChanged(Editable editable) {
   }

   @Override
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      // Typing ends hashtag mode, so the editor action listener reads the typed text instead of
      // stale hashtags.
      this.searchView.setCurrentHashTags(null);
      String text = this.searchView.getText();
      TextView textView = this.searchView.textView;
      if (textView == null) {
         l.y.c.j.k("textView");
         throw null;
      }

      textView.setText(text);
      textView = this.searchView.textView;
      if (textView == null) {
         l.y.c.j.k("textView");
         throw null;
      }

      boolean empty = text == null || text.length() == 0;
      t_2.l0(textView, !empty);
      ImageButton clearButton = this.searchView.clearButton;
      if (clearButton == null) {
         l.y.c.j.k("clearButton");
         throw null;
      }

      t_2.l0(clearButton, empty);
      // debounce the text change notification
      SearchView search = this.searchView;
      // Removing before posting keeps only one pending callback, so keystrokes 50 ms apart run the
      // task once, 200 ms after the last.
      search.handler.removeCallbacks(search.delayedTask);
      search.handler.postDelayed(search.delayedTask, 200L);
   }
}
