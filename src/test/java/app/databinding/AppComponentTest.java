/*
 * Builds the component chain by hand (application, retained, activity, fragment) and injects a
 * detail fragment with it, then checks that the injected storage is the very object the
 * application holds. Each step casts the built component to the interface that offers the next
 * builder, so the builders must be called in this order.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;

import com.dravinor.video.wallpapers.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.details.DetailFragment;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
    @Test
    public void fragmentGetsTheApplicationsStorageThroughItsComponent() {
        App app = App.getInstance();
        assertNotNull(app.workerFactory);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        DetailFragment fragment = new DetailFragment();
        Object component = ((ComponentBase) app.generatedComponent()).retainedComponentBuilder().build();
        component = ((ActivityInjectorBase) component).activityComponentBuilder().activity(activity).build();
        component = ((ActivityComponentBase) component).fragmentComponentBuilder().fragment(fragment).build();
        ((app.ui.details.FragmentInjector) component).inject(fragment);
        assertNotNull(fragment.localStorage);
        // assertSame checks identity, not equality, so the fragment gets the application-wide
        // storage instance itself.
        assertSame(app.getStorage(), fragment.localStorage);
    }
}
