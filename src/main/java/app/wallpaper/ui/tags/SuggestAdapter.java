/*
 * Binds HashTags rows with one fixed layout, showing a delete icon for history and an arrow for
 * suggestions. The row button routes to onHistoryClick or onTagClick. After each setItems, the new
 * item count is reported through onDataChanged.
 */
package app.wallpaper.ui.tags;

import android.widget.TextView;

import app.databinding2.NameUtilBinding;
import app.adapter.BindingListAdapter;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.data.model.HashTags;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Lists suggested and recent search tags in a binding recycler list. */
public final class SuggestAdapter extends BindingListAdapter<HashTags, NameUtilBinding> {

  public Function2<? super HashTags, ? super Integer, Unit> onHistoryClick;
  public Function2<? super HashTags, ? super Integer, Unit> onTagClick;
  public Function1<? super Integer, Unit> onDataChanged;

  public SuggestAdapter() {
    super(LayoutProvider.INSTANCE, null);
  }

  @Override
  public void setItems(List<? extends HashTags> data) {
    super.setItems(data);
    Function1<? super Integer, Unit> listener = onDataChanged;
    if (listener != null) {
      // The size is read after super.setItems, so it reflects the new data. With no listener set,
      // the update is silent.
      listener.invoke(items.size());
    }
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<HashTags, NameUtilBinding> holder, final int i) {
    super.onBindViewHolder(holder, i);
    final HashTags h = this.items.get(i);
    NameUtilBinding t = holder.binding;
    TextView name = t.nameView;
    name.setText(h.getName());
    int icon = h.isHistory ? R.drawable.ic_search_delete : R.drawable.ic_diagonal_arrow;
    t.utilButton.setImageResource(icon);
    t.utilButton.setOnClickListener(
        v -> {
          // The listener is picked when the button is clicked, so a callback assigned after
          // binding still fires. If it is null, the click does nothing.
          Function2<? super HashTags, ? super Integer, Unit> listener =
              h.isHistory ? onHistoryClick : onTagClick;
          if (listener == null) return;
          listener.invoke(h, i);
        });
  }
}
