/*
 * Builds and shows a confirm dialog with optional title, content, button labels, a checkbox and
 * yes/no callbacks. A caller goes through Companion.show$default, which fills defaults from a
 * bitmask, skips the dialog if one with the same tag is already present, sets the public fields
 * and shows it. Once the view is inflated, onViewInflated reads those fields to set texts, hide
 * absent parts and attach ConfirmClickListener to both buttons. The cancelable5 field is shared by
 * canDismiss and the click listener. Callbacks are cleared on detach.
 */
package app.feedback.rating;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dravinor.video.wallpapers.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.List;

import app.databinding.ViewIds;
import app.dialog.BaseDialog;
import app.settings.store.LocalStorage;
import app.core.AppGlobals;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import l.y.c.j;
import androidx.fragment.app.FragmentManager;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

public final class ConfirmDialog extends InjectableFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Read both by canDismiss and by ConfirmClickListener, which dismisses after a button callback
     * only while this is true.
     */
    public boolean cancelable5 = true;
    public String content;
    /**
     * Despite the name, true shows the checkbox and attaches the storage listener. False hides it
     * and attaches nothing.
     */
    public boolean hideCheckBox;
    public int layoutId = R.layout.dialog_confirm;
    public String noText;
    /**
     * A null value hides the No button. Non-null values are run by ConfirmClickListener at index
     * 1.
     */
    public Function0<Unit> onNoClick;
    public Function0<Unit> onYesClick;
    /**
     * Only read from the checkbox listener. If it is null when the box is toggled, the listener
     * calls j.k and throws.
     */
    public LocalStorage storage;
    public String title;
    public String yesText;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Each set bit in i replaces one argument with its default before anything else runs. For
         * example, with i = 2 | 1024, title becomes null and onNoClick becomes
         * UnitAction.Instance, while the other arguments keep the passed values. Because the
         * default No action is a non-null no-op, the No button stays visible. Only an explicit
         * null with bit 1024 clear hides it. Nothing is shown when fragmentManager is null.
         */
        public static void show$default(Companion companion, FragmentManager fragmentManager, String title, String content, boolean requireCheckBox, String noText, String yesText, boolean cancelable, boolean requireInput, String tag, List list, Function0<Unit> onNoClick, Function0<Unit> onYesClick, int i) {
            if ((i & 2) != 0) {
                title = null;
            }
            if ((i & 4) != 0) {
                content = null;
            }
            if ((i & 8) != 0) {
                requireCheckBox = false;
            }
            if ((i & 16) != 0) {
                noText = null;
            }
            if ((i & 32) != 0) {
                yesText = null;
            }
            if ((i & 64) != 0) {
                cancelable = true;
            }
            if ((i & 256) != 0) {
                tag = null;
            }
            if ((i & 1024) != 0) {
                onNoClick = UnitAction.Instance;
            }
            if ((i & 2048) != 0) {
                onYesClick = null;
            }
            // Without a tag every dialog shares the class name, so only one untagged confirm
            // dialog can be present in a manager at a time.
            if (tag == null) {
                tag = ConfirmDialog.class.getName();
            }
            if (fragmentManager != null) {
                j.d(tag, "tg");
                // Locks on the tag string and creates a dialog only when the manager holds no
                // fragment under that tag, so repeated calls with the same tag do not stack
                // dialogs.
                synchronized (tag) {
                    if (fragmentManager.findFragmentByTag(tag) == null) {
                        try {
                            ConfirmDialog dialog = new ConfirmDialog();
                            dialog.hideCheckBox = requireCheckBox;
                            dialog.yesText = yesText;
                            dialog.noText = noText;
                            dialog.onYesClick = onYesClick;
                            dialog.onNoClick = onNoClick;
                            dialog.title = title;
                            dialog.content = content;
                            dialog.cancelable5 = cancelable;
                            dialog.show(fragmentManager, tag);
                        } catch (IllegalStateException e) {
                            // the dialog cannot be shown in the current state; it is skipped
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires the fields set by show$default to be in place before inflation. Index 0 is bound to
     * the Yes button and index 1 to the No button.
     */
    @Override
    public void onViewInflated(View view) {
        j.e(view, "view");
        j.e(view, "view");
        ((MaterialButton) view.findViewById(ViewIds.dialogConfirmBtnYes)).setOnClickListener(new ConfirmClickListener(0, this));
        ((MaterialButton) view.findViewById(ViewIds.dialogConfirmBtnNo)).setOnClickListener(new ConfirmClickListener(1, this));
        // Labels are replaced only when a text was given; null keeps the text defined in the
        // layout.
        String str = this.yesText;
        if (str != null) {
            Button yesButton = (MaterialButton) view.findViewById(ViewIds.dialogConfirmBtnYes);
            j.d(yesButton, "view.dialogConfirmBtnYes");
            yesButton.setText(str);
        }
        String str2 = this.noText;
        if (str2 != null) {
            Button noButton = (MaterialButton) view.findViewById(ViewIds.dialogConfirmBtnNo);
            j.d(noButton, "view.dialogConfirmBtnNo");
            noButton.setText(str2);
        }
        MaterialButton confirmNoButton = (MaterialButton) view.findViewById(ViewIds.dialogConfirmBtnNo);
        j.d(confirmNoButton, "view.dialogConfirmBtnNo");
        // The No button exists only while there is a No callback.
        FragmentExtensions.setGone(confirmNoButton, this.onNoClick == null);
        TextView textView = (TextView) view.findViewById(ViewIds.dialogConfirmTitle);
        j.d(textView, "view.dialogConfirmTitle");
        textView.setText(this.title);
        TextView titleView = (TextView) view.findViewById(ViewIds.dialogConfirmTitle);
        j.d(titleView, "view.dialogConfirmTitle");
        // Title and content are set even when null, then hidden in that case, so an empty slot
        // takes no space.
        FragmentExtensions.setGone(titleView, this.title == null);
        TextView textView2 = (TextView) view.findViewById(ViewIds.dialogConfirmContent);
        j.d(textView2, "view.dialogConfirmContent");
        textView2.setText(this.content);
        TextView contentView = (TextView) view.findViewById(ViewIds.dialogConfirmContent);
        j.d(contentView, "view.dialogConfirmContent");
        FragmentExtensions.setGone(contentView, this.content == null);
        MaterialCheckBox checkBox = (MaterialCheckBox) view.findViewById(ViewIds.checkBox);
        j.d(checkBox, "view.checkBox");
        FragmentExtensions.setGone(checkBox, !this.hideCheckBox);
        // Each change of the box is written straight to storage as the repeat-ask setting.
        if (this.hideCheckBox) {
            ((MaterialCheckBox) view.findViewById(ViewIds.checkBox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    LocalStorage localStorage = ConfirmDialog.this.storage;
                    if (localStorage == null) {
                        j.k("storage");
                        throw null;
                    }
                    localStorage.setRepeatAskViewDownloadedWall(isChecked);
                }
            });
        }
    }

    @Override
    public void onVisible() {
    }

    @Override
    public int getLayoutResId() {
        return this.layoutId;
    }

    /**
     * Returns the same flag that controls dismissal after a button click.
     */
    @Override
    public boolean canDismiss() {
        return this.cancelable5;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * After detaching, the dialog keeps no reference to the caller's lambdas. A later click would
     * find both null and skip them.
     */
    @Override
    public void onDetach() {
        this.onYesClick = null;
        this.onNoClick = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        j.e(outState, "outState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width is 80% of the display width, truncated to int, and -2 is WRAP_CONTENT height. For
        // example, 1080 px wide gives 864.
        setWindowSize((int) (0.8d * ((double) AppGlobals.INSTANCE.getDisplayMetrics().widthPixels)), -2);
    }
}
