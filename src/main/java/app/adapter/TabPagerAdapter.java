/*
 * A fragment pager adapter over a list of title and fragment pairs: getCount, getPageTitle and
 * getItem all read the same pages list by position. getItem returns the fragment already stored in
 * the pair rather than creating one. As PagerAdapter requires, callers must call
 * notifyDataSetChanged after changing pages.
 */
package app.adapter;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import app.base.fragment.BaseFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
   @NotNull
   public final List<Pair<String, BaseFragment>> pages = (List)(new ArrayList());

   public TabPagerAdapter(@NotNull FragmentManager fm) {
      super(fm, 1);
      Intrinsics.checkNotNullParameter(fm, "fm");
   }

   public int getCount() {
      return this.pages.size();
   }

   @NotNull
   public CharSequence getPageTitle(int position) {
      return (CharSequence)((Pair)this.pages.get(position)).getFirst();
   }

   @NotNull
   public Fragment getItem(int position) {
      return this.getFragment(position);
   }

   @NotNull
   public final BaseFragment getFragment(int position) {
      return (BaseFragment)((Pair)this.pages.get(position)).getSecond();
   }
}
