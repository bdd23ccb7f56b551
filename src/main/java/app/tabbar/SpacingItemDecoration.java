/*
 * Gives every RecyclerView item the same spacing value as its top and right offsets, and leaves
 * the left and bottom offsets as RecyclerView supplies them.
 */
package app.tabbar;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   /**
    * Public and mutable; a new value applies on the next layout pass.
    */
   public int spacing;

   public SpacingItemDecoration(int spacing) {
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      l.y.c.j.e(outRect, "outRect");
      l.y.c.j.e(view, "view");
      l.y.c.j.e(parent, "parent");
      l.y.c.j.e(state, "state");
      outRect.top = outRect.right = this.spacing;
   }
}
