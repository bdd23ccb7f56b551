/*
 * Collects rating feedback and sends it through the host activity's view model. The rating
 * button's click handler builds one text block from several parts: app version details, the star
 * count, the texts of the checked tag boxes, the typed message and device facts. It URL-encodes
 * that text into FeedbackConfig's URL pattern and hands the request to feedbackRepository on the
 * io scheduler. Without waiting for a response, the dialog then shows a thanks message, sets the
 * rate_app_key flag in storage and dismisses itself. formatSize turns the memory and storage byte
 * counts into readable units, and onResume keeps the window at 80% of the screen width.
 */
package app.feedback.rating

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import app.databinding.ViewIds
import com.dravinor.video.wallpapers.utils.encodeForUrl
import app.dialog.BaseDialog
import app.config.FeedbackConfig
import app.config.DeviceIdProvider
import app.core.AppGlobals
import com.dravinor.video.wallpapers.App
import com.dravinor.video.wallpapers.R
import com.dravinor.video.wallpapers.ui.main.MainActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat

/**
 * starCount is the rating picked before this dialog opens; it goes into the feedback text both as
 * a phrase such as "1 star" or "4 stars" and as a bare number.
 */
class FeedbackDialog(private val starCount: Int = 0) : BaseDialog() {

    lateinit var editText: EditText
    /**
     * Resolved on first access, which happens inside the rating click handler after inflation; if
     * view were null at that moment, the empty array would stay cached for the dialog's life and
     * no tags would be sent.
     */
    private val checkBoxes by lazy {
        view?.run {
            arrayOf(
                findViewById<MaterialCheckBox>(ViewIds.checkBox1),
                findViewById<MaterialCheckBox>(ViewIds.checkBox2),
                findViewById<MaterialCheckBox>(ViewIds.checkBox3),
                findViewById<MaterialCheckBox>(ViewIds.checkBox4),
                findViewById<MaterialCheckBox>(ViewIds.checkBox5)
            )
        } ?: emptyArray()
    }
    var fullScreen = false
    override var layoutResId = R.layout.dialog_feedback
    init { dimAmount = 0.7f }

    val isFullScreen: Boolean
        get() = fullScreen

    override fun onVisible() { }

    override fun onViewInflated(view: View) {
        editText = view.findViewById(ViewIds.editText)
        view.findViewById<MaterialButton>(ViewIds.ratingButton)
            .setOnClickListener {
                // The cast requires the dialog to be hosted by MainActivity; any other host makes
                // it throw ClassCastException.
                val appMyViewModel = (requireActivity() as MainActivity).viewModel

                // app info
                var versionCode = -1L
                // These defaults stay in the feedback text when the package lookup below throws.
                var versionName = "Unknown"
                val app_name = getString(R.string.app_name)
                try {
                    requireContext().packageManager
                        ?.getPackageInfo(
                            requireContext().packageName,
                            0
                        )
                        ?.let { packageInfo ->
                            versionName = packageInfo.versionName
                            // API 28 added the 64-bit longVersionCode; older devices only have the
                            // int versionCode, which is widened here so both branches yield a
                            // Long.
                            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                packageInfo.longVersionCode
                            else
                                packageInfo.versionCode.toLong()
                        }

                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                } catch (e: NoSuchMethodError) {
                    e.printStackTrace()
                }

                // star count
                val star_count_txt = starCount.toString() + if (starCount == 1) " star" else " stars"

                // feedback tags
                val tags = checkBoxes.filter { it.isChecked }
                    .joinToString("") { "\n" + (it.text) }

                // user message
                val requestString =
                    resources.getString(
                        R.string.feedback_form,
                        app_name,
                        versionName,
                        versionCode,
                        star_count_txt,
                        starCount.toString(),
                        tags,
                        editText.text.toString()
                    )

                // device info
                val device_info_txt = buildString {
                    val activityManager =
                        requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // getMemoryInfo fills this object in place; totalMem is the device RAM and
                    // availMem the memory currently available, both in bytes.
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memoryInfo)
                    val totalMemory = memoryInfo.totalMem
                    val freeMegs = memoryInfo.availMem
                    append("\nVERSION.RELEASE : ${Build.VERSION.RELEASE}")
                    append("\nVERSION.SDK.NUMBER : ${Build.VERSION.SDK_INT}")
                    // The ABIs are joined with semicolons, so arm64-v8a and armeabi-v7a become
                    // "arm64-v8a;armeabi-v7a".
                    append(
                        "\nCPU : ${
                            Build.SUPPORTED_ABIS.reduce { acc, s ->
                                "$acc;$s"
                            }
                        }"
                    )
                    append("\nHardware : ${Build.HARDWARE}")
                    append("\nModel : ${Build.MODEL}")
                    append("\nScreen size : ${AppGlobals.getScreenWidth()}x${AppGlobals.getScreenHeight()}")
                    append("\nScreen density : ${AppGlobals.getDisplayMetrics().density}")
                    append("\nTotal memory : ${totalMemory.formatSize()}")
                    append("\nFree memory : ${freeMegs.formatSize()}")
                    // Both storage lines read the data partition: block size times block count
                    // gives its capacity, and block size times availableBlocksLong on the next
                    // line gives the space usable by apps.
                    append("\nTotal internal storage : ${StatFs(Environment.getDataDirectory().path).run { blockSizeLong * blockCountLong }.formatSize()}")
                    append("\nFree internal storage : ${StatFs(Environment.getDataDirectory().path).run { blockSizeLong * availableBlocksLong }.formatSize()}")
                }

                // The subscription goes into the view model's CompositeDisposable, so the view
                // model rather than this dialog owns the request, since the dialog is dismissed
                // right after. The encoded text, appVersion, platform and device id fill
                // formatPattern in that order, so its placeholders must match that order. Both
                // subscribe handlers are empty, so success or failure changes nothing on screen.
                appMyViewModel.compositeDisposable.add(
                    appMyViewModel.feedbackRepository.fetchPage(
                        FeedbackConfig.baseUrl +
                                String.format(
                                    FeedbackConfig.formatPattern,
                                    (requestString + device_info_txt).encodeForUrl(),
                                    FeedbackConfig.appVersion,
                                    FeedbackConfig.platform,
                                    DeviceIdProvider.getDeviceId(App.instance)
                                )
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                        }, {
                        })
                )
                // The thanks message and the rate_app_key flag are set as soon as the request is
                // queued, before any response arrives.
                appMyViewModel.showMessage(R.string.thanks_for_use)
                appMyViewModel.storage.putObject("rate_app_key", true)
                dismiss()
            }
        view.findViewById<MaterialButton>(ViewIds.closeButton).setOnClickListener {
            dismiss()
        }
    }


    /**
     * Suffix for file size
     * */
    private fun Long.formatSize(): String {
        // Divides the byte count by each power of 1024 and picks the largest unit whose value is
        // above 1, printed with at most two decimals. For example, 1536 gives kb = 1.5, so "1.5
        // KB", and 3221225472 gives gb = 3.0, so "3 GB" because "#.##" drops zero decimals.
        // Exactly 1024 gives kb = 1.0, which is not above 1, so it prints "1024 Bytes".
        val formatter = DecimalFormat("#.##")
        val kb = this.toDouble().div(1024L)
        val mb = this.toDouble().div(1024L * 1024L)
        val gb = this.toDouble().div(1024L * 1024L * 1024L)
        val tb = this.toDouble().div(1024L * 1024L * 1024L * 1024L)

        return when {
            tb > 1 -> "${formatter.format(tb)} TB"
            gb > 1 -> "${formatter.format(gb)} GB"
            mb > 1 -> "${formatter.format(mb)} MB"
            kb > 1 -> "${formatter.format(kb)} KB"
            else -> "${formatter.format(this)} Bytes"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // Width is 80% of the screen width in integer math, e.g. 1080 px becomes 1080*80/100 = 864
        // px, and height wraps the content; it is reapplied on every resume.
        setWindowSize((AppGlobals.getScreenWidth() * 80 / 100), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
