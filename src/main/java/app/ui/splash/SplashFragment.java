/*
 * Welcome screen that asks for a user name once, greets the user, and then leaves after a delay.
 * onViewReady checks storage for a name. With a name, it switches to the loading views and starts
 * continueAfterDelay right away. Without one, it shows the name form, whose button goes through
 * NameSubmitListener to the same method. continueAfterDelay acts only while the static attached
 * flag is true, and posts a task that fires after five seconds. That task forwards the host intent
 * to MainActivity and then tries an interstitial tagged "SplashFragment". If the ad is not shown,
 * the fragment removes itself at once. If it is shown, removal waits for the matching AdEvent on
 * the EventBus. The bus subscription is dropped in onDestroyView.
 */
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


import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import l.y.c.j;
import kotlin.jvm.internal.Reflection;

import com.dravinor.video.wallpapers.utils.FragmentExtensions;

public final class SplashFragment extends HiltInjectedFragment<WelcomeScreenBindingBase, SplashViewModel> {
    /**
     * Layout inflated by the data-binding base class through getLayoutId.
     */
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
        StringBuilder sb = new StringBuilder();
        sb.append("<i>");
        TextInputLayout nameInput2 = ((WelcomeScreenBindingBase) getBinding()).nameInput;
        j.d(nameInput2, "dataBinding.nameInput");
        EditText editText2 = nameInput2.getEditText();
        j.c(editText2);
        j.d(editText2, "dataBinding.nameInput.editText!!");
        sb.append(editText2.getHint());
        sb.append("</i>");
        // Re-wraps the field's own hint in <i> tags, so a hint "Your name" renders as italic "Your
        // name".
        editText.setHint(Html.fromHtml(sb.toString()));
        String username = ((SplashViewModel) getViewModel()).storage.getUsername();
        boolean hasName = false;
        // A null or blank stored name counts as no name and falls through to the form branch.
        if (username != null && !StringsKt.isBlank(username)) {
            hasName = true;
        }
        // Returning user: setGone(false) on the loading views, then the greeting, then the delayed
        // continuation, all without showing the form.
        if (hasName) {
            for (View loadingView : getLoadingViews()) {
                FragmentExtensions.setGone(loadingView, false);
            }
            TextView textView = ((WelcomeScreenBindingBase) getBinding()).userWelcomeText;
            j.d(textView, "dataBinding.userWelcomeText");
            String hiMessage = getString(R.string.hi_message);
            j.d(hiMessage, "getString(R.string.hi_message)");
            String format = String.format(hiMessage, Arrays.copyOf(new Object[]{username}, 1));
            j.d(format, "java.lang.String.format(format, *args)");
            textView.setText(format);
            continueAfterDelay();
        } else {
            // First run: setGone(false) on the form views so a name can be entered.
            for (View mainView : getMainViews()) {
                FragmentExtensions.setGone(mainView, false);
            }
        }
        ((WelcomeScreenBindingBase) getBinding()).btnProceed.setOnClickListener(new NameSubmitListener(this));
        handleNoNetwork();
        TextView textView2 = ((WelcomeScreenBindingBase) getBinding()).introText;
        j.d(textView2, "dataBinding.introText");
        String welcomeMessage = getString(R.string.welcome_message);
        j.d(welcomeMessage, "getString(R.string.welcome_message)");
        // welcome_message takes the app name as its single argument.
        String format2 = String.format(welcomeMessage, Arrays.copyOf(new Object[]{getString(R.string.app_name)}, 1));
        j.d(format2, "java.lang.String.format(format, *args)");
        textView2.setText(format2);
        ((WelcomeScreenBindingBase) getBinding()).containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                SplashFragment.this.onBackgroundClick();
            }
        });

        // Leaves the splash screen once an event addressed to it arrives
        final class AdEventHandler implements Function1<AdEvent, Unit> {
            public AdEventHandler() {
                super();
            }

            @Override
            public Unit invoke(AdEvent event) {
                // The tag compared here is the same one passed to showInterstitial in
                // ContinueTask, which ties the end of the splash ad to leaving this screen.
                if (j.a(event.tag, "SplashFragment")) {
                    FragmentExtensions.removeFragment(SplashFragment.this);
                }
                return Unit.INSTANCE;
            }
        }
        // Registered under the key "SplashFragment"; onDestroyView unsubscribes with the same key.
        EventBus.INSTANCE.subscribe("SplashFragment", Reflection.getOrCreateKotlinClass(AdEvent.class), new AdEventHandler());
    }

    /** A tap beside the name form closes the keyboard. */
    public final void onBackgroundClick() {
        hideKeyboard();
    }

    /**
     * Called from onViewReady for a stored name and from NameSubmitListener after a valid entry.
     */
    public final void continueAfterDelay() {
        // When the fragment is not attached, nothing changes and no task is posted.
        if (attached) {
            for (View mainView : getMainViews()) {
                // setGone(true) on the form and setGone(false) on the loading views, swapping the
                // screen to its waiting state.
                FragmentExtensions.setGone(mainView, true);
            }
            for (View loadingView : getLoadingViews()) {
                FragmentExtensions.setGone(loadingView, false);
            }

            // Shows the splash interstitial if available, otherwise navigates on
            final class ContinueTask implements Function0<Unit> {
                public ContinueTask() {
                    super();
                }

                @Override
                public Unit invoke() {
                    // Cleared first, so later calls to continueAfterDelay do nothing until
                    // onAttach sets the flag again.
                    SplashFragment.attached = false;
                    Activity hostActivity = SplashFragment.this.getActivity();
                    // A host that is not a MainActivity skips intent handling but still reaches
                    // the ad step.
                    MainActivity activity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                    if (activity != null) {
                        activity.handleIntent(activity.getIntent());
                    }
                    // When the interstitial is shown, only an analytics event is logged here, and
                    // removal is left to the AdEvent handler. When it is not shown, the fragment
                    // removes itself now.
                    if (AdManager.INSTANCE.showInterstitial(true, "SplashFragment")) {
                        AnalyticsManager.Analytics.logEventSimple$default(AnalyticsManager.HELPER, "InterstitialAdSplash", null, null, 0L, 14);
                    } else {
                        FragmentExtensions.removeFragment(SplashFragment.this);
                    }
                    return Unit.INSTANCE;
                }
            }
            // The task runs 5000 ms, that is five seconds, after the call.
            postDelayedTask(new ContinueTask(), 5000L);
        }
    }

    /**
     * The six views of the name form, used as a group to show or hide it.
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
        return Arrays.asList(viewArr);
    }

    /**
     * The five views of the waiting screen: progress bar, greeting, intro text, small icon and ads
     * message.
     */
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
        return Arrays.asList(viewArr);
    }

    @Override
    public void onFragmentStarted() {
    }

    @Override
    public boolean onBackPressed() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        j.e(context, "context");
        // Set before super.onAttach, which triggers injection through HiltInjectedFragment.
        attached = true;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Clearing this stops a later continueAfterDelay call from posting work for a detached
        // fragment.
        attached = false;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // The handler captures this fragment, so without this call it would keep receiving events
        // after the view is gone.
        EventBus.INSTANCE.unsubscribe("SplashFragment");
        super.onDestroyView();
    }
}
