/*
 * Declares fragment transaction operations: find or create a fragment by class and tag, commit it
 * with arguments and animation, remove it, query the current fragment, or show an existing one.
 */
package app.ui.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KClass;

public interface FragmentTransactionHost {

    boolean removeFragment(Fragment fragment, boolean addToBackStack);

    <T extends Fragment> T findOrCreateFragment(KClass<T> clazz, String tag);

    void commitFragment(Fragment fragment, Bundle args, String target, boolean tryShowIfExist, int requestCode, boolean addToBackStack, String animationName);

    Fragment currentFragment();

    boolean tryShowFragment(KClass<? extends Fragment> fragmentClass, String tag, boolean noSkin);
}
