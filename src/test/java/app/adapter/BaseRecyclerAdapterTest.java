/*
 * Runs BaseRecyclerAdapter inside a real RecyclerView on a three-span grid under Robolectric and
 * checks its paging. It covers the footer row added near the end, the single load-more call per
 * page, and that every row change reaches observers as range events rather than a full refresh.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {
    /**
     * A minimal adapter: plain 10 x 10 views with nothing bound, plus a counter that the load-more
     * listener bumps.
     */
    static class Numbers extends BaseRecyclerAdapter<Integer> {
        int loads;

        @Override
        public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
            return new SimpleHolder(view);
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
        }
    }

    /**
     * Measures and lays out the list at exactly 300 x 600 so the adapter has a size to work its
     * cells out from; it is run again after data changes so the new rows get laid out.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 600);
    }

    @Test
    public void scrollingNearTheEndAddsOneFooterAndAsksForMoreOnce() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
        Numbers adapter = new Numbers();
        adapter.setLoadMoreListener(() -> adapter.loads++);
        list.setAdapter(adapter);
        layout(list);
        // 300 px over 3 spans gives 100 x 172 cells; 600 px high fills 4 rows = 12 items.
        assertEquals(172, adapter.itemHeight);
        assertEquals(12, adapter.getVisibleItemCount());

        adapter.setData(Arrays.asList(1, 2, 3, 4, 5));
        layout(list);
        // The second scroll comes while the first page request is still open, so it must not ask
        // again, and loads stays at 1.
        adapter.getScrollListener().onScrolled(list, 0, 10);
        adapter.getScrollListener().onScrolled(list, 0, 10);
        assertEquals(1, adapter.loads);
        assertEquals(6, adapter.getItemCount());
        assertEquals(adapter.getLoadingViewType(), adapter.getItemViewType(5));
        // The footer spans the whole row and is a centred spinner.
        assertEquals(3, adapter.getSpanSizeLookup().getSpanSize(5));
        View footer = adapter.onCreateViewHolder(list, adapter.getLoadingViewType()).itemView;
        assertTrue(((FrameLayout) footer).getChildAt(0) instanceof ProgressBar);

        // The next page replaces the footer; at the end no footer and no more loads.
        adapter.appendData(Arrays.asList(6, 7, 8));
        // 5 rows plus 3 makes 8, so the footer went away as the page came in.
        assertEquals(8, adapter.getItemCount());
        adapter.setLoadMoreEnabled(false);
        adapter.getScrollListener().onScrolled(list, 0, 10);
        assertEquals(1, adapter.loads);
        assertEquals(8, adapter.getItemCount());
        // Position 8, just past the last row where a footer would sit, reports the plain item
        // type.
        assertEquals(adapter.getItemViewType(), adapter.getItemViewType(8));
    }

    /** Counts the rows the adapter has announced, and where it said it inserted them. */
    static class Announced extends RecyclerView.AdapterDataObserver {
        int rows;
        final List<Integer> insertedAt = new ArrayList<>();

        @Override
        public void onChanged() {
            // -1 can never equal an item count, so any full refresh makes the count checks below
            // fail.
            rows = -1;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rows += itemCount;
            insertedAt.add(positionStart);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rows -= itemCount;
        }
    }

    @Test
    public void aPageIsAnnouncedAfterTheRowsAndReEnablingMidLoadAnnouncesNoFooter() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
        Numbers adapter = new Numbers();
        list.setAdapter(adapter);
        layout(list);
        adapter.setData(Arrays.asList(1, 2, 3));
        layout(list);
        Announced announced = new Announced();
        adapter.registerAdapterDataObserver(announced);
        // Seeded with the 3 rows present at registration, so later range events keep it equal to
        // getItemCount.
        announced.rows = adapter.getItemCount();

        adapter.appendData(Arrays.asList(4, 5));
        // The 2 new rows are announced at position 3, right after the existing 3.
        assertEquals(List.of(3), announced.insertedAt);
        assertEquals(adapter.getItemCount(), announced.rows);

        // The end is reached while a page loads, then more pages are allowed again.
        adapter.getScrollListener().onScrolled(list, 0, 10);
        // 5 rows plus the footer, whose insertion is announced too.
        assertEquals(6, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), announced.rows);
        adapter.setLoadMoreEnabled(false);
        adapter.setLoadMoreEnabled(true);
        // Switching paging off and on again must leave the announced count and the real count
        // equal.
        assertEquals(adapter.getItemCount(), announced.rows);
    }
}
