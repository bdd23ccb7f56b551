/*
 * Exercises the fragment back chain: FragmentNavigator over a fragment manager and a container id,
 * and HostActivity's back handling over nested navigators. The first test records router callbacks
 * in a list to check that fragments join the chain in add order and leave newest first. It also
 * checks that a fragment added outside the navigator is not in the chain, and that emptying the
 * chain ends with dismiss. The second test drives back presses through a HostActivity whose detail
 * screen holds a child page, so each press closes the innermost page first.
 */
package app.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.HostActivity;
import app.base.fragment.BaseFragment;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FragmentNavigatorTest {
    /**
     * A public static fragment with an implicit no-argument constructor, as the fragment manager
     * needs in order to instantiate it; it has no view.
     */
    public static class Page extends Fragment {
    }

    @Test
    public void backChainRemovesNewestFirstAndShowsWhatItHid() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentNavigator navigator = new FragmentNavigator(activity.getSupportFragmentManager(), android.R.id.content);
        List<String> events = new ArrayList<>();
        // Each callback is recorded as "+tag", "-tag" or "dismiss", so the last assertion checks
        // both which callbacks fired and their order.
        navigator.setRouter(new FragmentRouter() {
            public void dismiss() { events.add("dismiss"); }
            public void onFragmentAdded(Fragment fragment) { events.add("+" + fragment.getTag()); }
            public void onFragmentRemoved(Fragment fragment) { events.add("-" + fragment.getTag()); }
        });
        // A fragment the manager holds for someone else is not in the chain.
        Fragment other = new Page();
        // Added straight through the manager, with no container, so the navigator never sees it.
        activity.getSupportFragmentManager().beginTransaction().add(other, "other").commitNow();

        Page list = new Page();
        Page detail = new Page();
        Page overlay = new Page();
        navigator.replaceFragment(list, "list", false);
        // Only detail passes true; after overlay goes on top, list is hidden while detail stays
        // shown, as the assertions below show.
        navigator.replaceFragment(detail, "detail", true);
        navigator.replaceFragment(overlay, "overlay", false);
        // The replace calls may leave their transactions pending, so they are run now before
        // hidden and added states are read.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(list.isHidden());
        assertFalse(detail.isHidden());
        assertSame(overlay, navigator.currentFragment());
        // A known tag returns the fragment already in the manager, and an unknown tag gives null
        // here instead of a new instance.
        assertSame(detail, navigator.findOrCreateFragment(JvmClassMappingKt.getKotlinClass(Page.class), "detail"));
        assertNull(navigator.findOrCreateFragment(JvmClassMappingKt.getKotlinClass(Page.class), "missing"));

        // Removing a fragment the navigator did not add returns false and fires no router
        // callback, as the recorded events confirm.
        assertFalse(navigator.removeFragment(other, false));
        // Each pop removes the newest fragment in the chain: overlay first, then detail, after
        // which list is shown again.
        assertTrue(navigator.popCurrentFragment());
        assertTrue(navigator.popCurrentFragment());
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(overlay.isAdded());
        assertFalse(detail.isAdded());
        assertFalse(list.isHidden());
        assertSame(list, navigator.currentFragment());

        navigator.clearAll(false);
        // clearAll removed list and then called dismiss, so the chain is empty and a further pop
        // reports false.
        assertFalse(navigator.popCurrentFragment());
        assertEquals(List.of("+list", "+detail", "+overlay", "-overlay", "-detail", "-list", "dismiss"), events);
    }

    public static class Host extends HostActivity {
    }

    public static class Screen extends BaseFragment {
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare FrameLayout with a generated id gives the child page a container id to be
            // committed into.
            FrameLayout root = new FrameLayout(inflater.getContext());
            root.setId(View.generateViewId());
            return root;
        }
    }

    @Test
    public void backPressClosesTheChildPageThenTheScreenThenTheActivity() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // The AppCompat theme is set on the activity before setup creates it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Host host = controller.setup().get();
        Screen list = new Screen();
        Screen detail = new Screen();
        Screen child = new Screen();
        host.getFragmentHost().replaceFragment(list, "list", false);
        host.getSupportFragmentManager().executePendingTransactions();
        // detail is added through the list fragment, which is hidden as a result, as asserted
        // below.
        FragmentExtensions.addFragment(list, detail, null, "detail", false, 0, true);
        host.getSupportFragmentManager().executePendingTransactions();
        // child goes into detail's own view, on detail's child fragment manager, so it belongs to
        // detail's navigator and not the host's.
        detail.getNavigator().commitFragment(child, null, "child", false, detail.getView().getId(), false, null);
        detail.getChildFragmentManager().executePendingTransactions();
        assertTrue(list.isHidden());

        // The first press reaches the innermost navigator: child is removed and detail stays the
        // host's current fragment.
        host.onBackPressed();
        detail.getChildFragmentManager().executePendingTransactions();
        assertFalse(child.isAdded());
        assertSame(detail, host.getCurrentFragment());

        // The second press removes detail from the host chain and shows list again.
        host.onBackPressed();
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(detail.isAdded());
        assertFalse(list.isHidden());

        // With only list left, one press does not finish the activity; the press after it does.
        host.onBackPressed();
        assertFalse(host.isFinishing());
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }
}
