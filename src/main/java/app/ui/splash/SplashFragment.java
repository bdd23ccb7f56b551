package app.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.main.MainActivity;
import com.dravinor.video.wallpapers.ui.splash.SplashViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.ads.AdEvent;
import app.ads.AdManager;
import app.analytics.AnalyticsManager;
import app.eventbus.EventBus;
import app.databinding2.WelcomeScreenBindingBase;

import d.g.b.d.e.a.yb2;

import java.util.Arrays;
import java.util.List;

import l.d0.h;
import l.r_2;
import l.y.b.l_2;
import l.y.c.j;
import l.y.c.k;
import l.y.c.u_2;

import r.z.t_2;

/**
 * With a saved username, the name form is skipped and continueAfterDelay runs at once. Without
 * one, the flow waits for NameSubmitListener.
 */
public final class SplashFragment extends HiltInjectedFragment<WelcomeScreenBindingBase, SplashViewModel> {
    public int layoutId = R.layout.fragment_splash;
    // True while the fragment is attached; the delayed continuation only runs then
    public static boolean attached;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onViewReady(View view) {
        j.e(view, "view");
        TextInputLayout nameInput = ((WelcomeScreenBindingBase) getBinding()).nameInput;
        j.d(nameInput, "dataBinding.nameInput");
        EditText editText = nameInput.getEditText();
        j.c(editText);
        j.d(editText, "dataBinding.nameInput.editText!!");
        // The existing hint is rebuilt as <i>hint</i> and parsed as HTML so it shows in italics.
        StringBuilder sb = new StringBuilder();
        sb.append("<i>");
        TextInputLayout nameInput2 = ((WelcomeScreenBindingBase) getBinding()).nameInput;
        j.d(nameInput2, "dataBinding.nameInput");
        EditText editText2 = nameInput2.getEditText();
        j.c(editText2);
        j.d(editText2, "dataBinding.nameInput.editText!!");
        sb.append(editText2.getHint());
        sb.append("</i>");
        editText.setHint(Html.fromHtml(sb.toString()));
        String username = ((SplashViewModel) getViewModel()).storage.getUsername();
        // hasName stays false for a null username and for one that h.m matches.
        boolean hasName = false;
        if (username != null && !h.m(username)) {
            hasName = true;
        }
        if (hasName) {
            for (View loadingView : getLoadingViews()) {
                t_2.l0(loadingView, false);
            }
            TextView textView = ((WelcomeScreenBindingBase) getBinding()).userWelcomeText;
            j.d(textView, "dataBinding.userWelcomeText");
            String hiMessage = C(R.string.hi_message);
            j.d(hiMessage, "getString(R.string.hi_message)");
            // hi_message must take exactly one argument. For example, "Hi %s" with "Sam" gives "Hi
            // Sam".
            String format = String.format(hiMessage, Arrays.copyOf(new Object[]{username}, 1));
            j.d(format, "java.lang.String.format(format, *args)");
            textView.setText(format);
            // Only this branch continues on its own; the other branch waits for the proceed tap.
            continueAfterDelay();
        } else {
            for (View mainView : getMainViews()) {
                t_2.l0(mainView, false);
            }
        }
        ((WelcomeScreenBindingBase) getBinding()).btnProceed.setOnClickListener(new NameSubmitListener(this));
        handleNoNetwork();
        TextView textView2 = ((WelcomeScreenBindingBase) getBinding()).introText;
        j.d(textView2, "dataBinding.introText");
        String welcomeMessage = C(R.string.welcome_message);
        j.d(welcomeMessage, "getString(R.string.welcome_message)");
        // welcome_message takes the app name as its one argument.
        String format2 = String.format(welcomeMessage, Arrays.copyOf(new Object[]{C(R.string.app_name)}, 1));
        j.d(format2, "java.lang.String.format(format, *args)");
        textView2.setText(format2);
        ((WelcomeScreenBindingBase) getBinding()).containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                SplashFragment.this.onBackgroundClick();
            }
        });

        // Leaves the splash screen once an event addressed to it arrives
        final class AdEventHandler extends k implements l_2<AdEvent, r_2> {
            public AdEventHandler() {
                super(1);
            }

            @Override
            public r_2 f(AdEvent event) {
                // Only events tagged "SplashFragment" act here. The same tag is used for
                // subscribe, unsubscribe and the interstitial call.
                if (j.a(event.tag, "SplashFragment")) {
                    t_2.Z(SplashFragment.this, null, null, null, false, 15);
                }
                return r_2.a;
            }
        }
        // The key must match the one passed to unsubscribe in W, or the handler stays registered.
        EventBus.INSTANCE.subscribe("SplashFragment", u_2.a(AdEvent.class), new AdEventHandler());
    }

    /**
     * This does nothing unless attached is true. Otherwise it schedules ContinueTask 5000 ms
     * later.
     */
    public final void continueAfterDelay() {
        if (attached) {
            for (View mainView : getMainViews()) {
                t_2.l0(mainView, true);
            }
            for (View loadingView : getLoadingViews()) {
                t_2.l0(loadingView, false);
            }

            // Shows the splash interstitial if available, otherwise navigates on
            final class ContinueTask extends k implements l.y.b.a<r_2> {
                public ContinueTask() {
                    super(0);
                }

                @Override
                public r_2 b() {
                    // Cleared first, so later continueAfterDelay calls do nothing until the next
                    // attach sets it again.
                    SplashFragment.attached = false;
                    Activity hostActivity = SplashFragment.this.m();
                    // The host may be null or another activity type; the intent is handed over
                    // only to a MainActivity.
                    MainActivity activity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                    if (activity != null) {
                        activity.handleIntent(activity.getIntent());
                    }
                    // A true result only logs the event here and does not navigate. A false result
                    // navigates at once.
                    if (AdManager.INSTANCE.showInterstitial(true, "SplashFragment")) {
                        AnalyticsManager.Analytics.logEventSimple$default(AnalyticsManager.HELPER, "InterstitialAdSplash", null, null, 0L, 14);
                    } else {
                        t_2.Z(SplashFragment.this, null, null, null, false, 15);
                    }
                    return r_2.a;
                }
            }
            // 5000 ms means the greeting stays on screen for 5 s before the task runs.
            postDelayedTask(new ContinueTask(), 5000L);
        }
    }

    /**
     * userWelcomeText and introText are not in this group; they belong to getLoadingViews.
     */
    public final List<View> getMainViews() {
        View[] viewArr = new View[6];
        ImageView imageView = ((WelcomeScreenBindingBase) getBinding()).appIcon;
        j.d(imageView, "dataBinding.appIcon");
        viewArr[0] = imageView;
        TextView textView = ((WelcomeScreenBindingBase) getBinding()).appName;
        j.d(textView, "dataBinding.appName");
        viewArr[1] = textView;
        TextView textView2 = ((WelcomeScreenBindingBase) getBinding()).nameInputTitle;
        j.d(textView2, "dataBinding.nameInputTitle");
        viewArr[2] = textView2;
        TextInputLayout textInputLayout = ((WelcomeScreenBindingBase) getBinding()).nameInput;
        j.d(textInputLayout, "dataBinding.nameInput");
        viewArr[3] = textInputLayout;
        MaterialButton materialButton = ((WelcomeScreenBindingBase) getBinding()).btnProceed;
        j.d(materialButton, "dataBinding.btnProceed");
        viewArr[4] = materialButton;
        ImageView imageView2 = ((WelcomeScreenBindingBase) getBinding()).nextIcon;
        j.d(imageView2, "dataBinding.nextIcon");
        viewArr[5] = imageView2;
        return yb2.w3(viewArr);
    }

    public final List<View> getLoadingViews() {
        View[] viewArr = new View[5];
        ProgressBar progressBar = ((WelcomeScreenBindingBase) getBinding()).progressBar;
        j.d(progressBar, "dataBinding.progressBar");
        viewArr[0] = progressBar;
        TextView textView = ((WelcomeScreenBindingBase) getBinding()).userWelcomeText;
        j.d(textView, "dataBinding.userWelcomeText");
        viewArr[1] = textView;
        TextView textView2 = ((WelcomeScreenBindingBase) getBinding()).introText;
        j.d(textView2, "dataBinding.introText");
        viewArr[2] = textView2;
        ImageView imageView = ((WelcomeScreenBindingBase) getBinding()).smallAppIcon;
        j.d(imageView, "dataBinding.smallAppIcon");
        viewArr[3] = imageView;
        TextView textView3 = ((WelcomeScreenBindingBase) getBinding()).msgAdsTv;
        j.d(textView3, "dataBinding.msgAdsTv");
        viewArr[4] = textView3;
        return yb2.w3(viewArr);
    }

    @Override
    public void onFragmentStarted() {
    }

    @Override
    public boolean onBackPressed() {
        // Back closes the whole host activity rather than leaving only this screen.
        Activity activity = m();
        if (activity != null) {
            activity.finish();
        }
        return false;
    }

    @Override
    public void O(Context context) {
        j.e(context, "context");
        // Set before super, so it is already true when the inherited path runs injectIfNeeded.
        attached = true;
        super.O(context);
    }

    @Override
    public void V() {
        // Cleared so that later continueAfterDelay calls have no effect.
        attached = false;
        super.V();
    }

    @Override
    public void W() {
        // Removes the subscription made in onViewReady under the same key.
        EventBus.INSTANCE.unsubscribe("SplashFragment");
        super.W();
    }
}
