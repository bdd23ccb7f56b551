/*
 * Base type holding a lock-screen preview's date and hour TextViews.
 * PreviewLockScreenSamsungBinding supplies them, the date from slot 2 and the hour from slot 1.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PreviewInfoBindingBase extends ViewDataBinding {
    public final TextView previewDate;

    public final TextView previewHour;

    public PreviewInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView previewDate,
                                     TextView previewHour) {
        super(_bindingComponent, _root, _localFieldCount);this.previewDate = previewDate;this.previewHour = previewHour;}
}
