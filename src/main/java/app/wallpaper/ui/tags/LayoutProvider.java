/*
 * Kotlin one-argument function mapping a view type to the suggestion row layout. SuggestAdapter
 * uses its single instance.
 */
package app.wallpaper.ui.tags;

import com.dravinor.video.wallpapers.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LayoutProvider extends Lambda<Integer> implements Function1<Integer, Integer> {

  public static final LayoutProvider INSTANCE = new LayoutProvider();

  public LayoutProvider() {
    super(1);
  }

  // Every view type uses the same item layout
  @Override
  public Integer invoke(Integer item) {
    // Unboxing a null view type here would throw NullPointerException.
    item.intValue();
    return R.layout.item_suggest_search;
  }
}
