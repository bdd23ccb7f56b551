/*
 * Reacts to the sound and no-sound radio buttons of SoundWallpaperDialog. Only the event for the
 * newly checked button acts. Index 0 stores true and index 1 stores false in the static
 * soundSelected, then updates the icon alphas to match. Uncheck events are ignored, so a switch is
 * handled once.
 */
package app.feedback.rating;

import android.widget.CompoundButton;

public final class SoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final Object dialog;

    public SoundCheckListener(int i, Object obj) {
        this.index = i;
        this.dialog = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (isChecked) {
                SoundWallpaperDialog.soundSelected = false;
                ((SoundWallpaperDialog) this.dialog).updateIconAlpha(false);
            }
        } else if (isChecked) {
            SoundWallpaperDialog.soundSelected = true;
            ((SoundWallpaperDialog) this.dialog).updateIconAlpha(true);
        }
    }
}
