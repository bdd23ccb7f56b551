/*
 * Starts the app against a local content server, opens the fourth tab and keeps its binding, then
 * exercises what the More screen offers. That covers its app list, the blocks that open other
 * screens, the request form, the chain of rating dialogs, a confirm dialog's check box, and the
 * settings screen's reset and notification switch. Calls that run on io threads are awaited in
 * real time with Thread.sleep, and the main looper is then passed so their answers reach the UI.
 * The server records each request by kind, and the tests read those records to count what was
 * sent.
 */
package app.suggestion;

import static com.dravinor.video.wallpapers.ui.main.MainActivityTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.RatingBar;
import com.dravinor.video.wallpapers.ui.main.MainActivity;
import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import java.util.List;

import kotlin.jvm.internal.Reflection;

import app.config.FeedbackConfig;
import app.databinding.ViewIds;
import app.databinding2.ContactFormBinding;
import app.databinding2.SettingsBinding;
import app.databinding2.SettingsBindingBase;
import app.dialog.ProgressDialogFragment;
import app.feedback.rating.ConfirmDialog;
import app.feedback.rating.FeedbackDialog;
import app.feedback.rating.RateInviteDialog;
import app.feedback.rating.RateStoreDialog;
import app.feedback.rating.RatingDialog;
import app.personalization.ui.PersonalizationFragment;
import app.request.RequestFragment;
import app.ui.settings.SettingsFragment;
import server.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The More tab of the started app, its blocks and the rating dialogs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreTabTest {
    /**
     * The server and the activity are started fresh for each test, and the server is stopped after
     * it.
     */
    private ContentServer server;
    private MainActivity activity;
    /**
     * This is the More screen's binding, taken once the fourth tab is current.
     */
    private SettingsBindingBase more;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer().start();
        FeedbackConfig.setServer(server.baseUrl());
        App.getInstance().getStorage().setUsername("Sam");
        // The stored username and the server address are set before the activity is built.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pass(7);
        // Child 3 of the tab layout is the More tab.
        activity.getDataBinding().mainTabLayout.getChildAt(3).performClick();
        pass(1);
        more = ((SuggestionFragment) activity.getCurrentFragment()).getBinding();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T find(Class<T> type) {
        // Only the activity's top-level fragments are searched; the first instance of the type
        // wins, and null means none is showing.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    private <T extends Fragment> T open(View block, Class<T> screen) throws InterruptedException {
        // The block is clicked, the looper is passed once for the fragment transaction, and the
        // screen of that type is returned, or null if it did not open.
        block.performClick();
        pass(1);
        return find(screen);
    }

    /** Waits (real time: the calls run on io threads) for a call of this kind, then lets its answer in. */
    private List<String> sent(String kind) throws InterruptedException {
        // Polls up to 50 times at 100 ms, about five seconds in all, for the first recorded call;
        // an empty list after that means none came.
        for (int i = 0; i < 50 && server.recorded(kind).isEmpty(); i++) Thread.sleep(100);
        // The extra 300 ms lets the server's answer come back before the looper pass lets it into
        // the UI.
        Thread.sleep(300);
        pass(1);
        return server.recorded(kind);
    }

    @Test
    public void listsTheMoreAppsAndEachBlockOpensItsScreen() throws InterruptedException {
        // Up to 30 rounds of a 100 ms sleep plus a looper pass, for as long as the app list is
        // empty.
        for (int i = 0; i < 30 && more.appsRecyclerView.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            pass(1);
        }
        // The local server's list gives two apps.
        assertEquals(2, more.appsRecyclerView.getAdapter().getItemCount());
        assertNotNull(open(more.requestWallpaperBlock, RequestFragment.class));
        assertNotNull(open(more.personalBlock, PersonalizationFragment.class));
        assertNotNull(open(more.settingsBlock, SettingsFragment.class));
    }

    @Test
    public void profileLoadingDialogClosesWhenItsTwoListsHaveLoaded() throws InterruptedException {
        open(more.personalBlock, PersonalizationFragment.class);
        // The progress dialog should leave once both lists load; the loop waits up to about three
        // seconds for that.
        for (int i = 0; i < 30 && find(ProgressDialogFragment.class) != null; i++) {
            Thread.sleep(100);
            pass(1);
        }
        assertNull(find(ProgressDialogFragment.class));
    }

    @Test
    public void requestFormRefusesBlankSubjectAndSendsAFilledOne() throws InterruptedException {
        ContactFormBinding form = open(more.requestWallpaperBlock, RequestFragment.class).getBinding();
        form.emailInput.getEditText().setText("sam@example.com");
        form.submitButton.performClick();
        pass(2);
        // An email alone is not enough: the subject field shows an error and the form is not sent.
        assertNotNull(form.subjectInput.getError());

        form.subjectInput.getEditText().setText("Sunsets & sea");
        form.submitButton.performClick();
        List<String> sent = sent("request"); // the blank one, had it gone, would be the first
        assertEquals(1, sent.size());
        // The ampersand and the spaces are form-encoded as %26 and +, and the trailing & shows
        // that more fields follow the subject.
        assertTrue(sent.get(0), sent.get(0).contains("subject=Sunsets+%26+sea&"));
        // The toast shown is the thank-you text from the request string resource.
        assertEquals(activity.getString(R.string.request_thank_you), ShadowToast.getTextOfLatestToast());
    }

    private void rate(int stars) throws InterruptedException {
        // Sets the stars on the open rating dialog's bar and presses its button; which dialog
        // follows depends on the star count.
        RatingDialog rating = find(RatingDialog.class);
        ((RatingBar) rating.getContentView().findViewById(ViewIds.ratingBar)).setRating(stars);
        rating.getContentView().findViewById(ViewIds.ratingButton).performClick();
        pass(1);
    }

    @Test
    public void lowRatingSendsFeedbackAndFiveStarsOpenTheStoreDialog() throws InterruptedException {
        // The activity must decide the invite is due now, or the rest of the chain cannot run.
        assertTrue(activity.showRateDialogIfNeeded());
        pass(3);
        // Liking the invite leads on to the rating dialog.
        find(RateInviteDialog.class).getContentView().findViewById(ViewIds.btnLikeInvite).performClick();
        pass(1);
        // Three stars lead to the feedback dialog, whose button sends one feedback call and closes
        // the dialog.
        rate(3);
        find(FeedbackDialog.class).getContentView().findViewById(ViewIds.ratingButton).performClick();
        assertEquals(1, sent("feedback").size());
        assertNull(find(FeedbackDialog.class));

        // A new rating dialog is shown directly, because the chain above has already closed.
        new RatingDialog().show(activity.getSupportFragmentManager(), "rating");
        pass(1);
        rate(5);
        // Five stars lead to the store dialog instead of to feedback.
        assertNotNull(find(RateStoreDialog.class));
    }

    @Test
    public void theRatingBarBuildsItsStyledStarsAllEmpty() {
        // A star_count attribute of "7" builds seven child image views.
        RatingBar bar = new RatingBar(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.star_count, "7").build());
        assertEquals(7, bar.getChildCount());
        for (int i = 0; i < 7; i++) {
            ImageView star = (ImageView) bar.getChildAt(i);
            // Every star starts from the stroke drawable, so none of them is filled.
            assertEquals(R.drawable.ic_star_stroke, shadowOf(star.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aRequiredConfirmCheckBoxStoresItsAnswer() throws InterruptedException {
        // The confirm dialog is shown with all of its arguments given explicitly.
        ConfirmDialog.Companion.show$default(ConfirmDialog.Companion, activity.getSupportFragmentManager(), "Title", "Content",
                true, null, null, true, false, null, null, null, null, 0);
        pass(1);
        find(ConfirmDialog.class).getContentView().findViewById(ViewIds.checkBox).performClick();
        // Clicking the check box writes its answer at once under the
        // repeat_ask_view_downloaded_wall key, and it reads back as a Boolean.
        assertEquals(Boolean.TRUE, App.getInstance().getStorage().getObject("repeat_ask_view_downloaded_wall", Reflection.getOrCreateKotlinClass(Boolean.class)));
    }

    @Test
    public void resetAsksBeforeClearingAndTheSwitchReachesTheViewModel() throws Exception {
        SettingsBinding settings = (SettingsBinding) open(more.settingsBlock, SettingsFragment.class).getDataBinding();
        settings.resetBlock.performClick();
        pass(1);
        // There is no toast yet, because the reset waits for the confirm dialog.
        assertNull(ShadowToast.getTextOfLatestToast());
        find(ConfirmDialog.class).getContentView().findViewById(ViewIds.dialogConfirmBtnYes).performClick();
        pass(1);
        // Yes in the confirm dialog performs the reset and shows its success toast.
        assertEquals(activity.getString(R.string.reset_wallpaper_success), ShadowToast.getTextOfLatestToast());

        MainViewModel model = activity.getViewModel();
        // The delay is set to -5; the last assertion shows the view model does not keep that
        // value.
        model.setHashTagsDelayHours(-5);
        settings.notificationSwitch.performClick();
        // The switch's new checked state is written straight to storage.
        assertEquals(settings.notificationSwitch.isChecked(), App.getInstance().getStorage().isOnNotify());
        assertNotEquals(-5, model.getHashTagsDelayHours());
    }
}
