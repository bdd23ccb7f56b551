/*
 * Handles the two buttons of SoundWallpaperDialog. Index 0, the No button, reports false to
 * onSoundChanged, and index 1, the Next button, reports true. Both then dismiss. The value depends
 * on the button pressed, not on which radio button is checked.
 */
package app.feedback.rating;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SoundClickListener implements View.OnClickListener {
    public final int index;
    public final Object dialog;

    public SoundClickListener(int i, Object obj) {
        this.index = i;
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                Function1 onSoundChanged = ((SoundWallpaperDialog) this.dialog).onSoundChanged;
                if (onSoundChanged != null) {
                    Unit invoke = (Unit) onSoundChanged.invoke(Boolean.TRUE);
                }
                ((SoundWallpaperDialog) this.dialog).dismiss();
            }
        } else {
            Function1 onSoundChanged = ((SoundWallpaperDialog) this.dialog).onSoundChanged;
            if (onSoundChanged != null) {
                Unit invoke = (Unit) onSoundChanged.invoke(Boolean.FALSE);
            }
            ((SoundWallpaperDialog) this.dialog).dismiss();
        }
    }
}
