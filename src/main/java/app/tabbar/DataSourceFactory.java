/*
 * Creates playback data sources for the media library's factory interface, building each new
 * source from the context of the view group given at construction.
 */
package app.tabbar;

import android.view.ViewGroup;

public final class DataSourceFactory implements com.google.android.exoplayer2.upstream.DataSource.Factory {
   public final ViewGroup parent;

   public DataSourceFactory(ViewGroup parent) {
      this.parent = parent;
   }

   @Override
   public final com.google.android.exoplayer2.upstream.DataSource createDataSource() {
      // The false argument turns off redirects that switch protocol, for example from http to
      // https.
      return new com.google.android.exoplayer2.upstream.DefaultDataSource(this.parent.getContext(), false);
   }
}
