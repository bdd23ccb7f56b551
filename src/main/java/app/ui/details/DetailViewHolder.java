/*
 * Pager holder that keeps the subscription for its page so the load can be cancelled when the page
 * is released.
 */
package app.ui.details;

import androidx.databinding.ViewDataBinding;

import app.adapter.SlidingPagerAdapter;
import io.reactivex.disposables.Disposable;

public class DetailViewHolder extends SlidingPagerAdapter.PagerHolder {
    public  Disposable disposable;

    public DetailViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }

    public void dispose() {
        if (disposable != null) disposable.dispose();
        // Clearing the field makes a second dispose call a no-op and leaves room for a new
        // subscription.
        disposable = null;
    }
}
