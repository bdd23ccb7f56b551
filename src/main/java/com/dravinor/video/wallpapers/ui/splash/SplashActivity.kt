/*
 * The app's splash screen sets the Firebase Remote Config fetch interval, shows either a greeting
 * for a saved user name or the loading views, and then decides where to go. Each onStart calls
 * refresh, which asks the view model to refresh. Updates to the view model's loginState, and any
 * emission from a FailedServicesWatch, both run routeByLoginState. That method either forwards to
 * MainActivity and finishes, or reveals the name input views and hides the loading views.
 */
package com.dravinor.video.wallpapers.ui.splash

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MotionEvent
import android.view.View
import com.dravinor.video.wallpapers.R
import com.dravinor.video.wallpapers.core.ui.AppBaseActivity
import com.dravinor.video.wallpapers.core.ui.ProceedClickListener
import com.dravinor.video.wallpapers.databinding.SplashBinding
import com.dravinor.video.wallpapers.ui.main.MainActivity
import com.dravinor.video.wallpapers.util.livedata.FailedServicesWatch
import com.dravinor.video.wallpapers.util.view.KeyboardUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import common.view.setVisible

class SplashActivity: AppBaseActivity<SplashBinding, SplashViewModel>() {
    override val layoutId: Int
        get() = R.layout.activity_splash

    companion object {
        /**
         * Every onCreate sets this to true and nothing here resets it. JvmField exposes it to Java
         * code as a plain static field.
         */
        @JvmField
        var created = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        created = true

        // The existing hint is wrapped in <i> tags so it renders in italics. The !! throws if the
        // input layout has no EditText.
        dataBinding.nameInput.editText!!.hint =
            Html.fromHtml("<i>${dataBinding.nameInput.editText!!.hint}</i>")

        val firebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // With a 3600-second minimum interval, fetches made within an hour of the last one
            // reuse cached values.
            minimumFetchIntervalInSeconds = 3600
        }
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        val preEnteredName = viewModel.userPreferences.getUserName();

        // A saved non-blank name skips the input step: the name input views are hidden and the
        // greeting is shown.
        if (preEnteredName.isNullOrBlank().not()) { // user has already entered name in previous session
            getNameInputViews().forEach { it.setVisible(false) }

            // The saved name fills the placeholder in the hi_message format string.
            dataBinding.userWelcomeText.text = String.format(getString(R.string.hi_message), preEnteredName)
        } else {
            getNameInputViews().forEach { it.setVisible(false) }
        }

        dataBinding.btnProceed.setOnClickListener(ProceedClickListener(this))

        viewModel.loginState.observe(this) {
            routeByLoginState()
        }

        // Any emission re-runs the routing. When loginState is not true, a service failure still
        // moves the screen on to name input.
        FailedServicesWatch().observe(this) {
            routeByLoginState()
        }

        dataBinding.introText.text = String.format(getString(R.string.welcome_message), getString(R.string.app_name))
    }

    // opens the main screen once logged in, otherwise shows the name input
    private fun routeByLoginState() {
        if (viewModel.loginState.value == true) {
            val mainIntent = Intent(this, MainActivity::class.java)
            // Extras that came with the splash intent are copied to MainActivity.
            intent.extras?.let { mainIntent.putExtras(it) }
            startActivity(mainIntent)
            // Finishing keeps the splash screen out of the back stack.
            finish()
        } else {
            // This branch runs when loginState is false and also when it is still null.
            getNameInputViews().forEach { it.setVisible(true) }
            getLoadingViews().forEach { it.setVisible(false) }
        }
    }

    fun getNameInputViews(): List<View> {
        return listOf(
            dataBinding.appIcon,
            dataBinding.appName,
            dataBinding.nameInputTitle,
            dataBinding.nameInput,
            dataBinding.btnProceed,
            dataBinding.nextIcon
        )
    }

    fun getLoadingViews(): List<View> {
        return listOf(
            dataBinding.progressBar,
            dataBinding.userWelcomeText,
            dataBinding.introText,
            dataBinding.smallAppIcon
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each touch is passed to KeyboardUtils along with the focused view before normal
        // dispatch.
        KeyboardUtils.handleTouch(ev, currentFocus)

        return super.dispatchTouchEvent(ev)
    }

    override fun onStart() {
        super.onStart()
        // Refresh runs on every start, including each return to this screen.
        refresh()
    }

    override fun refresh() {
        viewModel.refresh()
    }
}
