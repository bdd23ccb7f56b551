/*
 * Holds the hour and date text views of a preview layout in final fields, after passing the
 * binding component, the root and the local field count to ViewDataBinding.
 * PreviewLayoutLockScreenBinding supplies the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PreviewBinding extends ViewDataBinding {

    public final TextView dateText;

    public final TextView hourText;

    public PreviewBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final TextView dateText,
            final TextView hourText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.hourText = hourText;
    }
}
