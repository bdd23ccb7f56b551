/*
 * Attaches PolicyFragment to a plain activity and checks that its text view shows policy text by
 * looking for the word "Privacy".
 */
package app.ui.policy;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dravinor.video.wallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings' policy screen shows the policy text of the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class PolicyFragmentTest {
    @Test
    public void showsThePolicyText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PolicyFragment fragment = new PolicyFragment();
        // commitNow attaches the fragment at once, so requireView on the next line already has a
        // view to return.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        CharSequence text = ((TextView) fragment.requireView().findViewById(R.id.textView)).getText();
        // The message argument is the shown text, so a failure prints what the screen actually
        // held.
        assertTrue(text.toString(), text.toString().contains("Privacy"));
    }
}
