package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;

/**
 * Base for a layout with a RecyclerView inside a pull-to-refresh layout; both are final fields
 * that the subclass constructor supplies.
 */
public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final PullRefreshLayout refreshLayout;

    public RecyclerRefreshBinding(Object obj, View view, int i, RecyclerView recyclerView, PullRefreshLayout refreshLayout) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
