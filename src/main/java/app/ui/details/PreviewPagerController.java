/*
 * Builds a two-page preview pager: a BaseViewPager with touch disabled, filled by a PreviewAdapter
 * whose pages are inflated layouts with no bound data. The constructor does all of the setup, so
 * both fields are ready once it returns.
 */
package app.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.BaseViewPager;

import app.adapter.SlidingPagerAdapter;
import app.adapter.SlidingPagerAdapter.PagerHolder;
import l.y.c.j;

public final class PreviewPagerController {
    public final Context context;
    public BaseViewPager viewPager2;
    public PreviewAdapter adapter;

    public PreviewPagerController(Context context) {
        j.e(context, "context");
        this.context = context;
        viewPager2 = new BaseViewPager(this.context);
        viewPager2.setTouchEnabled(false);
        adapter = new PreviewAdapter();
        BaseViewPager vp2 = viewPager2;
        if (vp2 != null) {
            // A value of -1 for width and height is MATCH_PARENT, so the pager fills its parent.
            vp2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            PreviewAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.clickable = false;
                BaseViewPager vp3 = viewPager2;
                if (vp3 != null) {
                    vp3.setAdapter(adapter);
                    PreviewAdapter adt = this.adapter;
                    if (adt != null) {
                        // Items 0 and 1 give two pages; since getItemType returns the position,
                        // page 0 uses the lock screen layout and page 1 uses layout_preview.
                        adt.appendItems(new Integer[]{0, 1});
                    } else {
                        j.k("adapter");
                        throw null;
                    }
                } else {
                    j.k("viewPager2");
                    throw null;
                }
            } else {
                j.k("adapter");
                throw null;
            }
        } else {
            j.k("viewPager2");
            throw null;
        }
    }

    public static final class PreviewAdapter extends SlidingPagerAdapter<Integer, PagerHolder> {

        @Override
        public int getItemType(int position) {
            // The view type is the position itself, so createHolder picks the layout by page
            // position rather than by item value.
            return position;
        }

        @Override
        public void bindHolder(PagerHolder holder, int position) {
            // Nothing is bound, so each page shows its inflated layout as it is.
            j.e(holder, "holder");
        }

        @Override
        public PagerHolder createHolder(ViewGroup container, int viewType) {
            j.e(container, "container");
            int layout;
            // View type 0 gets the lock screen layout; any other type, such as 1 or a page added
            // later, gets layout_preview.
            if (viewType == 0) {
                layout = R.layout.preview_layout_lock_screen;
            } else {
                layout = R.layout.layout_preview;
            }
            LayoutInflater c = LayoutInflater.from(container.getContext());
            View v = c.inflate(layout, container, false);
            j.d(v, "LayoutInflater.from(cont…ate(id, container, false)");
            return new PagerHolder(v);
        }
    }
}
