/*
 * Base type holding the date and hour TextViews of a lock-screen preview.
 * PreviewLockScreenVivoBinding fills them from the hour and date ids, passing the date first.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PreviewInfoAltBindingBase extends ViewDataBinding {
    public final TextView previewDate;

    public final TextView previewHour;

    public PreviewInfoAltBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView previewDate, TextView previewHour) {
        super(_bindingComponent, _root, _localFieldCount);this.previewDate = previewDate;this.previewHour = previewHour;}
}
