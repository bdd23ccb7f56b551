/*
 * Lets the user choose between sound and no sound for a wallpaper through two radio buttons with
 * matching icons. The choice lives in the static soundSelected, so it is restored in every new
 * instance for the life of the process. SoundCheckListener writes soundSelected and calls
 * updateIconAlpha, which dims the unchosen pair. SoundClickListener reports a fixed result to
 * onSoundChanged and closes the dialog. The dialog is not dismissable through canDismiss and is
 * sized on resume.
 */
package app.feedback.rating;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravinor.video.wallpapers.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.databinding.ViewIds;
import app.dialog.BaseDialog;
import app.core.AppGlobals;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import l.y.c.j;

public final class SoundWallpaperDialog extends BaseDialog {
    public static final Companion companion = new Companion(null);
    /**
     * Static, so it is shared by all instances and outlives each dialog. It starts false, so the
     * no-sound option is checked the first time.
     */
    public static boolean soundSelected;
    /**
     * Never assigned, so it stays false and isCanceledOnTouchOutside reports false.
     */
    public boolean cancelable2;
    public final int layoutId;
    public Function1<? super Boolean, Unit> onSoundChanged;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * The chosen pair is drawn at alpha 1.0 and the other pair at 0.6. For example, true gives the
     * sound icon and button 1.0 and the no-sound ones 0.6. Nothing happens while getContentView
     * returns null.
     */
    public final void updateIconAlpha(boolean activeSound) {
        View view = getContentView();
        if (view != null) {
            float f = 1.0f;
            float sound = activeSound ? 1.0f : 0.6f;
            float noSound = (activeSound ? 0.6f : f);

            ImageView imageView = (ImageView) view.findViewById(ViewIds.ivNoSound);
            j.d(imageView, "view.ivNoSound");
            imageView.setAlpha(noSound);
            RadioButton radioButton = (MaterialRadioButton) view.findViewById(ViewIds.chkBtnNoSound);
            j.d(radioButton, "view.chkBtnNoSound");
            radioButton.setAlpha(noSound);

            RadioButton radioButton2 = (MaterialRadioButton) view.findViewById(ViewIds.chkBtnSound);
            j.d(radioButton2, "view.chkBtnSound");
            radioButton2.setAlpha(sound);

            ImageView imageView2 = (ImageView) view.findViewById(ViewIds.ivSound);
            j.d(imageView2, "view.ivSound");
            imageView2.setAlpha(sound);
        }
    }

    @Override
    public void onViewInflated(View view) {
        j.e(view, "view");
        j.e(view, "view");
        ((MaterialButton) view.findViewById(ViewIds.btnNo)).setOnClickListener(new SoundClickListener(0, this));
        ((MaterialButton) view.findViewById(ViewIds.btnNext)).setOnClickListener(new SoundClickListener(1, this));

        // Checks whichever radio button matches the stored choice and brings the alphas in line
        // with it.
        View rb = soundSelected ? (MaterialRadioButton) view.findViewById(ViewIds.chkBtnSound) : (MaterialRadioButton) view.findViewById(ViewIds.chkBtnNoSound);
        j.d(rb, soundSelected ? "view.chkBtnSound" : "view.chkBtnNoSound");
        ((RadioButton) rb).setChecked(true);
        updateIconAlpha(soundSelected);

        TextView textView = (TextView) view.findViewById(ViewIds.tvTitle);
        j.d(textView, "view.tvTitle");
        Object[] titleArgs = {getString(R.string.wallpaper)};
        textView.setText(requireContext().getString(R.string.title_dialog_set_sound, titleArgs));
        ((MaterialRadioButton) view.findViewById(ViewIds.chkBtnSound)).setOnCheckedChangeListener(new SoundCheckListener(0, this));
        ((MaterialRadioButton) view.findViewById(ViewIds.chkBtnNoSound)).setOnCheckedChangeListener(new SoundCheckListener(1, this));
    }

    @Override
    public void onVisible() {
    }

    public SoundWallpaperDialog() {
        this.layoutId = R.layout.dialog_set_sound_wallpaper;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return this.cancelable2;
    }

    @Override
    public int getLayoutResId() {
        return this.layoutId;
    }

    /**
     * Always false, whatever the cancelable flag says.
     */
    @Override
    public boolean canDismiss() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width is 86.6% of display width, truncated, and -2 is WRAP_CONTENT height. For example,
        // 1080 px gives 935.
        setWindowSize((int) (((double) AppGlobals.INSTANCE.getDisplayMetrics().widthPixels) * 0.866d), -2);
    }
}
