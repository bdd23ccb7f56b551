/*
 * A PagerAdapter that keeps one holder per page position and reuses holders of the same item type
 * from a pool, while subclasses supply createHolder, bindHolder and getItemType. instantiateItem
 * takes the active holder for a position, or a pooled one of the matching type, or a new one; it
 * adds the view and binds it. destroyItem removes the view and returns the holder to the pool.
 * Because getItemPosition rebuilds every page on each data change, addItems and appendItems mark
 * startPosition as currentPosition, so that page keeps its holder and binding through one destroy
 * and instantiate cycle.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class SlidingPagerAdapter<D, VH extends SlidingPagerAdapter.PagerHolder> extends PagerAdapter {
   public final List<D> items = (List)(new ArrayList());
   /**
    * Holders whose views were removed; searched in order for the first one with a matching type.
    */
   public final List<VH> recycledHolders = (List)(new ArrayList());
   /**
    * Holder per page position; insertion order is kept, so getActiveHolders lists holders in the
    * order they were placed.
    */
   public final Map<Integer, VH> activeHolders = (Map)(new LinkedHashMap());
   public Function2<? super Integer, ? super D, Unit> itemClickListener;
   public int startPosition;
   /**
    * -1 means no page is kept; otherwise the position whose holder destroyItem keeps and
    * instantiateItem does not rebind, once.
    */
   public int currentPosition;
   public boolean clickable;

   public SlidingPagerAdapter() {
      this.currentPosition = -1;
      this.clickable = true;
   }

   @NotNull
   public abstract VH createHolder(@NotNull ViewGroup parent, int itemType);

   public abstract void bindHolder(@NotNull VH holder, int position);

   public void onHolderRecycled(@NotNull VH holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
   }

   public abstract int getItemType(int position);

   public boolean isViewFromObject(@NotNull View view, @NotNull Object obj) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(obj, "obj");
      return ((PagerHolder)obj).itemView == view;
   }

   public int getCount() {
      return this.items.size();
   }

   @NotNull
   public Object instantiateItem(@NotNull ViewGroup container, final int position) {
      Intrinsics.checkNotNullParameter(container, "container");
      VH holder = this.activeHolders.get(position);
      if (holder == null) {
         Intrinsics.checkNotNullParameter(container, "container");
         holder = this.activeHolders.get(position);
         if (holder == null) {
            // The type decides which pooled holder may be reused and is passed to createHolder
            // when none matches.
            int itemType = this.getItemType(position);
            // reuse a recycled holder of the same type when there is one
            Iterator<VH> iterator = this.recycledHolders.iterator();

            // -1 stands for no match; with pool types [2, 1, 1] and itemType 1, index becomes 1
            // and only that holder leaves the pool.
            int index = -1;
            for(int i = 0; iterator.hasNext(); ++i) {
               if (iterator.next().type == itemType) {
                  index = i;
                  break;
               }
            }

            if (index < 0) {
               holder = this.createHolder(container, itemType);
            } else {
               holder = this.recycledHolders.remove(index);
            }

            // Stamps the type so a later reuse search can match this holder.
            holder.type = itemType;
            this.activeHolders.put(position, holder);
         }
      }

      // The click listener captures this position and reads items at that index only when clicked.
      if (this.isClickable()) {
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
               Function2 listener = SlidingPagerAdapter.this.itemClickListener;
               if (listener != null) {
                  listener.invoke(position, SlidingPagerAdapter.this.items.get(position));
               }

            }
         });
      }
      container.addView(holder.itemView, null);
      // The kept page was not recycled in destroyItem, so its existing binding is reused, and the
      // reset means later pages bind normally.
      if (this.currentPosition == position) {
         // the page kept across a data change is already bound
         this.currentPosition = -1;
      } else {
         this.bindHolder(holder, position);
      }
      return holder;
   }

   public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object obj) {
      Intrinsics.checkNotNullParameter(container, "container");
      Intrinsics.checkNotNullParameter(obj, "obj");
      // Objects that are not PagerHolder are treated as null and ignored.
      if (!(obj instanceof SlidingPagerAdapter.PagerHolder)) {
         obj = null;
      }

      VH holder = (VH) obj;
      if (holder != null) {
         container.removeView(holder.itemView);
         // The kept page's holder stays in activeHolders and out of the pool, so instantiateItem
         // finds it again for the same position.
         if (this.currentPosition != position) {
            this.activeHolders.remove(position);
            this.recycledHolders.add(holder);
            this.onHolderRecycled(holder);
         }
      }

   }

   public int getItemPosition(@NotNull Object obj) {
      Intrinsics.checkNotNullParameter(obj, "obj");
      // PagerAdapter.POSITION_NONE: on each notifyDataSetChanged every page is destroyed and
      // instantiated again.
      return -2;
   }

   public final boolean isItemsEmpty() {
      return this.items.isEmpty();
   }

   /**
    * An empty list returns early, so no page rebuild happens and currentPosition stays unchanged.
    */
   public final void addItems(@NotNull List<? extends D> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      if (data.isEmpty()) {
         return;
      }
      this.items.addAll(data);
      // keep the shown page's holder while the pages are rebuilt
      this.currentPosition = this.startPosition;
      super.notifyDataSetChanged();
   }

   public final void appendItems(@NotNull D... data) {
      Intrinsics.checkNotNullParameter(data, "data");
      if (data.length == 0) {
         return;
      }
      CollectionsKt.addAll(this.items, data);
      this.currentPosition = this.startPosition;
      super.notifyDataSetChanged();
   }

   /**
    * Sets currentPosition to -1, so no page is kept and all pages are rebound with the new data.
    */
   public final void setItems(@NotNull List<? extends D> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.items.clear();
      this.items.addAll(data);
      this.currentPosition = -1;
      super.notifyDataSetChanged();
   }

   @NotNull
   public final List<VH> getActiveHolders() {
      // Returns a new list, so later changes to the pages do not alter what callers hold.
      return CollectionsKt.toList(this.activeHolders.values());
   }

   public boolean isClickable() {
      return this.clickable;
   }

   public final D getItem(int position) {
      return this.items.get(position);
   }

   /**
    * The data item of a page; subclasses that show other pages between the items map the position.
    */
   public D getWallpaper(int position) {
      return this.getItem(position);
   }

   /**
    * The page on screen, which data changes keep (see addItems).
    */
   public int getCurrentPosition() {
      return this.startPosition;
   }

   /**
    * Wraps one page view; type is set by the adapter when the holder is placed.
    */
   public static class PagerHolder {
      public int type;
      public final View itemView;

      public PagerHolder(@NotNull View itemView) {
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         this.itemView = itemView;
      }
   }
}
