/*
 * A RecyclerView adapter driven by data binding: getItemViewType asks viewTypeFunction for a type,
 * onCreateViewHolder inflates that type as a layout resource, and onBindViewHolder hands the
 * binding, item and position to the binder callback. When enabled, each bound row reports clicks
 * through itemClickListener with its position and item. Attaching to a RecyclerView registers a
 * scroll listener that forwards nonzero scroll deltas to scrolledCallback. Detaching removes that
 * listener and clears the callbacks, so a reattached adapter runs without binder, click listener
 * or type function unless they are set again.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public class BindingListAdapter<D, V extends ViewDataBinding> extends RecyclerView.Adapter<BindingListAdapter.BaseViewHolder<D, V>> {
   public Function2<? super Integer, ? super D, Unit> itemClickListener;
   public Function3<? super V, ? super D, ? super Integer, Unit> binder;
   /**
    * Its result becomes the viewType passed to onCreateViewHolder, where it is used as a layout
    * resource id, so it must return layouts that data binding can inflate.
    */
   public Function1<? super Integer, Integer> viewTypeFunction;
   public List<D> items;
   public boolean enabled;
   /**
    * Held weakly so the adapter does not keep the RecyclerView reachable after it is gone.
    */
   public WeakReference<RecyclerView> recyclerViewRef;
   public Function3<? super RecyclerView, ? super Integer, ? super Integer, Unit> scrolledCallback;
   /**
    * A single instance, so the listener added in onAttachedToRecyclerView is the same object
    * removed in onDetachedFromRecyclerView.
    */
   public final RecyclerView.OnScrollListener scrollListener;

   public BindingListAdapter(Function1<? super Integer, Integer> viewTypeFunction, Function3<? super V, ? super D, ? super Integer, Unit> binder) {
      this.viewTypeFunction = viewTypeFunction;
      this.binder = binder;
      this.items = (List)(new ArrayList());
      this.enabled = true;
      this.scrollListener = new RecyclerView.OnScrollListener() {
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
         }

         // Forwards scroll deltas to scrolledCallback, read at each event, so a callback set after
         // attaching still receives them.
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            // only report actual movement
            if (dx != 0 || dy != 0) {
               Function3 callback = BindingListAdapter.this.scrolledCallback;
               if (callback != null) {
                  callback.invoke(recyclerView, dx, dy);
               }
            }

         }
      };
   }

   public boolean getEnabled() {
      return this.enabled;
   }

   public final D getItem(int position) {
      return this.items.get(position);
   }

   public int getItemCount() {
      return this.items.size();
   }

   /**
    * With no type function, or when it returns null, every position gets type 1.
    */
   public int getItemViewType(int position) {
      Function1 typeFunction = this.viewTypeFunction;
      Integer viewType;
      if (typeFunction != null) {
         Object result = typeFunction.invoke(position);
         if (result != null) {
            viewType = (Integer)result;
            return viewType;
         }
      }

      viewType = 1;
      return viewType;
   }

   @Override
   public BaseViewHolder<D, V> onCreateViewHolder(ViewGroup parent, int viewType) {
      // The view type is the layout id; attachToParent is false because RecyclerView adds the item
      // view itself.
      V binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
      return new BaseViewHolder<D, V>(binding);
   }

   @Override
   public void onBindViewHolder(BindingListAdapter.BaseViewHolder<D, V> holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // holder.bind rejects null with a NullPointerException, so a null entry in items fails here.
      D data = this.items.get(position);
      holder.bind(data);
      Function3<? super V, ? super D, ? super Integer, Unit> binder = this.binder;
      if (binder != null) {
         binder.invoke(holder.binding, data, position);
      }

      // The listener captures the position at bind time and reads items at that index only when
      // clicked, so it sees the list as it is at click time.
      if (this.getEnabled()) {
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view){
               Function2<? super Integer, ? super D, Unit> listener = BindingListAdapter.this.itemClickListener;
               if (listener != null) {
                  listener.invoke(position, BindingListAdapter.this.items.get(position));
               }
            }
         });
      }
   }

   public void onAttachedToRecyclerView (RecyclerView recyclerView){
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      // The listener is attached through the weak reference just created; while the call runs, the
      // RecyclerView is strongly held, so get returns it.
      this.recyclerViewRef = new WeakReference<>(recyclerView);
      WeakReference<RecyclerView> reference = this.recyclerViewRef;
      Intrinsics.checkNotNull(reference);
      RecyclerView view = reference.get();
      if (view != null) {
         view.addOnScrollListener(this.scrollListener);
      }

   }

   /**
    * Clearing the callbacks here means rows bound after a later reattach get type 1 and no binder
    * unless callers set them again.
    */
   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      recyclerView.removeOnScrollListener(this.scrollListener);
      this.itemClickListener = null;
      this.binder = null;
      this.viewTypeFunction = null;
      WeakReference<RecyclerView> reference = this.recyclerViewRef;
      if (reference != null) {
         reference.clear();
      }

      this.recyclerViewRef = null;
   }

   /**
    * Copies the elements into the adapter's own list, so later changes to data are not seen;
    * notifyDataSetChanged then rebinds every row.
    */
   public void setItems(List<? extends D> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.items.clear();
      this.items.addAll(data);
      this.notifyDataSetChanged();
   }

   /**
    * Holds one inflated binding; its root view becomes the item view.
    */
   public static class BaseViewHolder<D, V extends ViewDataBinding> extends RecyclerView.ViewHolder {
      public final V binding;
      /** The same binding, under the name the item holders read. */
      public final V dataBinding;

      public BaseViewHolder(V dataBinding) {
         super(dataBinding.getRoot());
         this.binding = dataBinding;
         this.dataBinding = dataBinding;
      }

      public void bind(D data) {
         Intrinsics.checkNotNullParameter(data, "data");
      }
   }
}
