package app.tabbar;

import android.view.ViewGroup;

public final class DataSourceFactory implements d.g.b.b.m1.j.a {
   public final ViewGroup parent;

   public DataSourceFactory(ViewGroup parent) {
      this.parent = parent;
   }

   @Override
   public final d.g.b.b.m1.j a() {
      return new d.g.b.b.m1.g(this.parent.getContext());
   }
}
