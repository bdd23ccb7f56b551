/*
 * Handles the keyboard action on the search field. For the search action it settles on a query,
 * and if the query is long enough it hides the keyboard, cancels the pending delayed text task and
 * passes the query to the search callback. Any other action is left unhandled.
 */
package app.tabbar;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.dravinor.video.wallpapers.ui.custom.SearchView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
   public final SearchView searchView;

   public SearchEditorActionListener(SearchView searchView) {
      this.searchView = searchView;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean handled = false;
      // Action id 3 is EditorInfo.IME_ACTION_SEARCH; returning true consumes it even when the
      // query is too short to search.
      if (actionId == 3) {
         SearchView search = this.searchView;
         // Selected hashtags take priority over the typed text, and when both are null the query
         // is the empty string.
         String query = search.currentHashTags;
         if (query == null) {
            query = search.getText();
         }

         String saved = "";
         if (query == null) {
            query = "";
         }

         search.placeholder = query;
         // E.g. with a minimum of 3, "ab" only updates the placeholder, while "abc" also triggers
         // the search.
         if (query.length() >= search.minNumberOfSearchable) {
            EditText editText = search.editText;
            if (editText == null) {
               l.y.c.j.k("editText");
               throw null;
            }

            Editable text = editText.getText();
            if (text != null) {
               String value = text.toString();
               if (value != null) {
                  saved = value;
               }
            }

            search.savedText = saved;
            search.setShowKeyboard(false);
            search.handler.removeCallbacks(search.delayedTask);
            l.y.b.l_2 onSearch = search.onSearch;
            if (onSearch != null) {
               onSearch.f(search.placeholder);
            }
         }

         handled = true;
      }

      return handled;
   }
}
