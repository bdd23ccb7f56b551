package app.suggestion;

import android.view.View;

import app.personalization.ui.PersonalizationFragment;
import app.request.RequestFragment;
import app.ui.settings.SettingsFragment;

import com.dravinor.video.wallpapers.utils.FragmentExtensions;

/**
 * One listener serves the More tab's blocks, chosen by index: 0 opens the request form, 1 the
 * profile, 2 the settings, each over the whole screen. Any other index throws.
 */
public final class BlockClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Typed Object, but it must be a SuggestionFragment, or onClick throws ClassCastException.
     */
    public final Object fragment;

    public BlockClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SuggestionFragment owner = (SuggestionFragment) fragment;
        switch (index) {
            case 0:
                FragmentExtensions.addFragment(owner, new RequestFragment(), null, null, false, 0, true);
                return;
            case 1:
                FragmentExtensions.addFragment(owner, new PersonalizationFragment(), null, null, false, 0, true);
                return;
            case 2:
                FragmentExtensions.addFragment(owner, new SettingsFragment(), null, null, false, 0, true);
                return;
            default:
                // throw null raises a NullPointerException, so an unknown index crashes on click.
                throw null;
        }
    }
}
