/*
 * Base for RecyclerView adapters that keep their data in an item list and expose a view, position
 * and item click callback plus an enabled flag.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class BaseListAdapter<D> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public Function3<? super View, ? super Integer, ? super D, Unit> itemClickListener;
   /**
    * Starts as an empty ArrayList, so isItemsEmpty is true until subclasses or callers fill it.
    */
   public List<D> items;
   public boolean enabled;

   public BaseListAdapter() {
      this.items = (List)(new ArrayList());
      this.enabled = true;
   }

   public final boolean isItemsEmpty() {
      return this.items.isEmpty();
   }

   public boolean getEnabled() {
      return this.enabled;
   }
}
