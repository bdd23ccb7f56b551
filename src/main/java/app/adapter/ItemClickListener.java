/*
 * Click handler that reports a row click to a BaseListAdapter's itemClickListener with the
 * holder's item view, a fixed position and the item at that position.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

public final class ItemClickListener implements View.OnClickListener {
   public final BaseListAdapter adapter;
   public final RecyclerView.ViewHolder holder;
   /**
    * Fixed when the listener is made; the item is read from adapter.items at that index on each
    * click.
    */
   public final int position;

   public ItemClickListener(BaseListAdapter adapter, RecyclerView.ViewHolder holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   public final void onClick(View view) {
      Function3 listener = this.adapter.itemClickListener;
      if (listener != null) {
         // The holder's item view is passed, not the clicked view, so both match only when the
         // listener is set on the item view.
         View itemView = this.holder.itemView;
         listener.invoke(itemView, this.position, this.adapter.items.get(this.position));
      }
   }
}
