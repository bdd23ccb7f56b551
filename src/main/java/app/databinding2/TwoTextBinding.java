/*
 * Holds a primary and a secondary TextView in final fields for a subclass that maps them from a
 * layout. The binding component, the root and the local field count are passed to ViewDataBinding
 * first.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView primaryText;

    public final TextView secondaryText;

    public TwoTextBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final TextView primaryText,
            final TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
