/*
 * Base for a row made of a name TextView and one ImageButton; the subclass constructor supplies
 * both as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NameUtilBinding extends ViewDataBinding {
    public final TextView nameView;
    public final ImageButton utilButton;

    public NameUtilBinding(Object obj, View view, int i, TextView textView, ImageButton imageButton) {
        super(obj, view, i);
        this.nameView = textView;
        this.utilButton = imageButton;
    }
}
