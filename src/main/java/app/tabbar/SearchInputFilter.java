/*
 * Rejects typed or pasted text that contains any character matched by the search view's
 * special-characters pattern.
 */
package app.tabbar;

import android.text.InputFilter;
import android.text.Spanned;

import com.dravinor.video.wallpapers.ui.custom.SearchView;

public final class SearchInputFilter implements InputFilter {
   public final SearchView searchView;

   public SearchInputFilter(SearchView searchView) {
      this.searchView = searchView;
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
      // A null result keeps the source unchanged, while an empty string drops the whole inserted
      // chunk; e.g. if the pattern matched '#', pasting "a#b" would insert nothing at all.
      String result = null;
      if (source != null) {
         l.d0.e regex = this.searchView.specialCharsRegex;
         l.y.c.j.e(source, "input");
         // reject the whole input when it contains a forbidden character
         if (regex.g.matcher(source).find()) {
            result = "";
         }
      }

      return result;
   }
}
