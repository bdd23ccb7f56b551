/*
 * Contract for dismissing a screen and tracking fragments added or removed.
 */
package app.ui.navigation;

import androidx.fragment.app.Fragment;

public interface FragmentRouter {

    void dismiss();

    void onFragmentAdded(Fragment fragment);

    void onFragmentRemoved(Fragment fragment);
}
