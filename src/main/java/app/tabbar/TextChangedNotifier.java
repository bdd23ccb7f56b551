/*
 * Runs as a delayed step after the search text changes. It reads the current text, treats null as
 * empty, stores it as the placeholder and publishes it to the text-changed LiveData when that
 * holder exists.
 */
package app.tabbar;

import com.dravinor.video.wallpapers.ui.custom.SearchView;

import androidx.lifecycle.MutableLiveData;

public final class TextChangedNotifier implements Runnable {
   public final SearchView searchView;

   public TextChangedNotifier(SearchView searchView) {
      this.searchView = searchView;
   }

   @Override
   public final void run() {
      String text = this.searchView.getText();
      if (text == null) {
         text = "";
      }

      SearchView search = this.searchView;
      search.placeholder = text;
      MutableLiveData<String> textChanged = search.getTextChanged();
      if (textChanged != null) {
         // LiveData.setValue must run on the main thread, so this runnable must be posted to a
         // main-thread handler.
         textChanged.setValue(text);
      }
   }
}
