package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravinor.video.wallpapers.ui.custom.CustomSwitch;
import com.google.android.material.button.MaterialButton;

/**
 * Holds six settings views in final fields set once by the constructor. The constructor's
 * parameters run header text, button, description, list, switch, footer text, which differs from
 * the field order, so a subclass must pass its views in that order.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final TextView descriptionText;
    public final TextView footerText;
    public final TextView headerText;
    public final RecyclerView itemsList;
    public final CustomSwitch toggleSwitch;

    public SettingsFragmentBinding(Object obj, View view, int i, TextView headerText, MaterialButton actionButton, TextView descriptionText, RecyclerView itemsList, CustomSwitch toggleSwitch, TextView footerText) {
        super(obj, view, i);
        this.headerText = headerText;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.itemsList = itemsList;
        this.toggleSwitch = toggleSwitch;
        this.footerText = footerText;
    }
}
