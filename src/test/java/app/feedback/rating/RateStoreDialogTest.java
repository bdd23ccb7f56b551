/*
 * Shows the store rating dialog on a bare activity and clicks its rate button by the id from
 * ViewIds. It then checks that the next started activity's data is the market details URI for the
 * application's package, and that the dialog has left the fragment manager.
 */
package app.feedback.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ViewIds;

/** The five-star end: the store dialog's Rate opens this app's store page and closes. */
@RunWith(RobolectricTestRunner.class)
public class RateStoreDialogTest {
    @Test
    public void rateOpensTheStorePageOfThisApp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RateStoreDialog dialog = new RateStoreDialog();
        dialog.show(activity.getSupportFragmentManager(), "rate");
        // Idling lets the show transaction commit, so the content view exists before the click.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getContentView().findViewById(ViewIds.ratingButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Application app = RuntimeEnvironment.getApplication();
        // The expected URI is built from the running application's package name, so the check does
        // not hard-code an id.
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(app).getNextStartedActivity().getDataString());
        // Dismissal is checked by tag: no fragment is left under "rate".
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("rate"));
    }
}
