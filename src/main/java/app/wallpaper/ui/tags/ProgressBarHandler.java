/*
 * Takes a list of hashtags and ends the search progress indicator. It switches the bar out of
 * indeterminate mode, removes its indeterminate drawable and passes true to setGone.
 */
package app.wallpaper.ui.tags;

import android.widget.ProgressBar;

import com.dravinor.video.wallpapers.data.model.HashTags;

import app.databinding2.SearchBinding;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressBarHandler extends Lambda<Unit> implements Function1<List<? extends HashTags>, Unit> {
    public final SearchFragment fragment;

    @Override
    public Unit invoke(List<? extends HashTags> it) {
        // The list's contents are never read: any non-null list, empty included, triggers the same
        // teardown, and null throws here.
        Intrinsics.checkNotNullParameter(it, "it");
        ProgressBar progressBar = ((SearchBinding)this.fragment.getDataBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
        progressBar.setIndeterminate(false);
        // The bar is read from the binding again before each step, so every step acts on the view
        // currently bound.
        progressBar = ((SearchBinding)this.fragment.getDataBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
        progressBar.setIndeterminateDrawable(null);
        progressBar = ((SearchBinding)this.fragment.getDataBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
        FragmentExtensions.setGone(progressBar, true);
        return Unit.INSTANCE;
    }

    public ProgressBarHandler(SearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
