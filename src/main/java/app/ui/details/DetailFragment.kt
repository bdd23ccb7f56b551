package app.ui.details

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ads.AdEvent
import app.ads.AdManager
import app.eventbus.EventBus
import app.feedback.rating.RewardAdDialog
import app.feedback.rating.SetWallpaperDialog
import app.feedback.rating.SkipRewardedDialog
import app.feedback.rating.SoundWallpaperDialog
import app.settings.store.LocalStorage
import app.ui.listener.StoreNavigator
import app.wallpaper.WallpaperSetter
import app.wallpaper.delete.ScreenType
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import app.databinding2.FragmentDetailBinding
import com.bumptech.glide.Glide
import com.dravinor.video.wallpapers.App
import com.dravinor.video.wallpapers.R
import com.dravinor.video.wallpapers.data.model.WallpaperModel
import com.dravinor.video.wallpapers.services.wallpaper.LiveWallpaper
import com.dravinor.video.wallpapers.ui.details.DetailViewModel
import com.dravinor.video.wallpapers.utils.navigateBack
import com.dravinor.video.wallpapers.utils.requestStoragePermission

/**
 * The home feed (page 0 of the main pager) and the detail pager opened from a list: one page per
 * wallpaper with a native ad slot between, lock/home preview overlay, per-page player, and the
 * share, download, set (still or live) and favourite actions.
 */
class DetailFragment : HiltFragment<FragmentDetailBinding, DetailViewModel>() {

    override val layoutId = R.layout.fragment_detail
    lateinit var localStorage: LocalStorage
    /**
     * Adapter position, which counts the ad slots; it is not an index into the wallpaper list.
     */
    @JvmField var position = 0
    /** The page whose reward ad is showing; the ad's tag. */
    @JvmField var rewardPosition = 0
    /**
     * MAIN until the arguments name another type; only MAIN loads more pages.
     */
    @JvmField var screenType = ScreenType.MAIN
    /**
     * Read by onResume and setFullscreen to decide whether the current page may play.
     */
    @JvmField var fullscreen = true
    /** Set when the reward gate was opened by a set action, which goes on once the reward comes. */
    @JvmField var continueAfterReward = false

    override fun onViewReady(root: View) {
        super.onViewReady(root)
        val adapter = viewModel.adapter
        // Glide is bound to this fragment, so image loads stop along with it.
        adapter.requestManager = Glide.with(this)
        dataBinding.viewPager.adapter = adapter
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(page: Int) {
                // Set before refreshState, which reads position.
                position = page
                adapter.currentPosition = page
                adapter.updateActivePage(true)
                refreshState()
                // Near the end of the home feed the next batch is asked for.
                if (screenType == ScreenType.MAIN && page >= adapter.count - 3 && viewModel.isLoaded) {
                    // For example, with 20 pages, selecting page 17 or later asks for more, and
                    // only while isLoaded is true.
                    viewModel.loadWallpapers(false)
                }
            }
        })
        dataBinding.downloadButton.setOnClickListener { DownloadClickListener(this).invoke(it) }
        dataBinding.shareButton.setOnClickListener { ShareClickListener(this).invoke(it) }
        dataBinding.favoriteButton.setOnClickListener(FavoriteClickListener(this))
        dataBinding.backButton.setOnClickListener { navigateBack() }
        dataBinding.screenSwitch.setOnClickListener {
            // Flips the overlay flag, then fades the overlay to the new state.
            adapter.overlayVisible = !adapter.overlayVisible
            adapter.fadeOverlay(adapter.overlayVisible, true)
        }
        // Observed with the view's lifecycle, so observers end with the view and do not pile up
        // when it is re-created.
        viewModel.canLoadMore.observe(viewLifecycleOwner) { adapter.canLoadMore = it }
        // Click and open events share one handler, since both carry (code, wallpaper).
        viewModel.wallpaperClickEvents.observe(viewLifecycleOwner) { onActionResult(it.first, it.second) }
        viewModel.wallpaperOpenEvents.observe(viewLifecycleOwner) { onActionResult(it.first, it.second) }
        viewModel.wallpaperSetEvents.observe(viewLifecycleOwner) {
            showToast(if (it) R.string.set_wallpaper_success else R.string.setting_wallpaper_failed)
        }
        // The key is the class name, which onDestroyView unsubscribes; two DetailFragments alive
        // at once share this key.
        EventBus.INSTANCE.subscribe(javaClass.name, AdEvent::class, PlayRewardOwner(this))

        val args = arguments
        @Suppress("UNCHECKED_CAST")
        val list = args?.getSerializable(KEY_LIST) as? ArrayList<WallpaperModel>
        // A list argument means a detail pager opened from a list. Without one, this is the home
        // feed, which loads its own pages.
        if (list != null) {
            screenType = args.getSerializable(KEY_TYPE) as ScreenType
            dataBinding.backButton.visibility = View.VISIBLE
            adapter.setItems(list)
            // KEY_INDEX indexes the list; the pager needs the adapter position, with the ad slots
            // counted.
            position = adapter.toAdapterPosition(args.getInt(KEY_INDEX))
            // false jumps straight there instead of scrolling across the earlier pages.
            dataBinding.viewPager.setCurrentItem(position, false)
            refreshState()
        } else {
            dataBinding.backButton.visibility = View.GONE
            viewModel.loadWallpapers(true)
        }
    }

    /** A null wallpaper is a failed action. 3 opens the live picker; 100 shares; 101 has downloaded; 102 sets. */
    fun onActionResult(code: Int, wallpaper: WallpaperModel?) {
        // Every code except 101 shows the set-failed toast, share included.
        if (wallpaper == null) {
            showToast(if (code == 101) R.string.download_failed else R.string.setting_wallpaper_failed)
            return
        }
        when (code) {
            3 -> {
                // Stored in the companion before the picker opens, for MainActivity to pair with
                // the picker's result.
                pendingWallpaper = Pair(3, wallpaper)
                openPreview(this, 3, wallpaper)
            }
            100 -> if (!StoreNavigator.shareWallpaper(requireContext(), wallpaper)) showToast("Error setting sharing service")
            101 -> {
                showToast(R.string.download_success)
                refreshState()
            }
            else -> RewardAdLambda(this, wallpaper).invoke()
        }
    }

    /**
     * True only on a video page on a device that supports live wallpapers.
     */
    fun isOptionEnabled() = isLiveWallpaperMode(this)

    /** The reward gate of a live set: the explain dialog, then the rewarded ad; without an ad loaded, the skip dialog. */
    fun showRewardAd(fromSet: Boolean) {
        // Both are read when the reward arrives. Because rewardPosition is the ad's tag, changing
        // page while the ad shows does not move the reward.
        continueAfterReward = fromSet
        rewardPosition = position
        if (AdManager.rewardedAd != null) {
            RewardAdOwner(this).invoke()
        } else {
            SkipRewardedDialog().apply {
                // Only a positive result goes on to set the wallpaper.
                onResult = { if (it) continueSetWallpaper(); Unit }
            }.show(childFragmentManager, "SkipRewardedDialog")
        }
    }

    /** Live mode copies the video for the picker; a still goes through the Home/Lock/Both dialog. */
    fun continueSetWallpaper() {
        // Nothing happens when no wallpaper is at position.
        val wallpaper = viewModel.adapter.findWallpaper(position) ?: return
        if (isLiveWallpaperMode(this)) {
            viewModel.setWallpaper(wallpaper, WallpaperSetter.WallpaperTarget.HOME, true)
        } else {
            SetWallpaperDialog.Companion.show(SetWallpaperDialog.Companion, childFragmentManager, null, null,
                TargetSelectLambda(this, wallpaper), 6)
        }
    }

    /** 100 share, 101 download, 102 set: on the current page's wallpaper. */
    fun performAction(code: Int) {
        viewModel.handleWallpaperAction(code, position)
    }

    /** Only the page in front plays. */
    fun setFullscreen(visible: Boolean) {
        fullscreen = visible
        // Stored before the readiness check, so onResume uses it even when the view was not ready
        // yet.
        if (!isReady()) return
        // Showing restarts the active page; hiding pauses only the current page's player.
        if (visible) viewModel.adapter.updateActivePage(true)
        else viewModel.adapter.getPageHolder(position)?.setPlayWhenReady(false)
    }

    fun refreshState() {
        // Skipped until the view and view model are ready, since callers may come earlier.
        if (!isReady()) return
        viewModel.adapter.refreshTime()
        viewModel.adapter.findWallpaper(position)?.let { updateFavoriteState(this, it, false) }
    }

    override fun onRetry() {
        if (isReady()) reload(this)
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST) {
            // An empty result, as from a cancelled request, counts as denied; every permission
            // must be granted.
            PermissionResultCallback(this, position).invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the current page's player is paused.
        if (isReady()) viewModel.adapter.getPageHolder(position)?.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        // Playback comes back only when setFullscreen(false) has not hidden the pager.
        if (isReady() && fullscreen) viewModel.adapter.updateActivePage(true)
    }

    override fun onDestroyView() {
        // Removes the subscription made in onViewReady, so a re-created view subscribes afresh.
        EventBus.INSTANCE.unsubscribe(javaClass.name)
        super.onDestroyView()
    }

    companion object {
        const val KEY_TYPE = "DetailFragment_TYPE"
        const val KEY_LIST = "DetailFragment_LIST"
        const val KEY_INDEX = "DetailFragment_INDEX"
        const val PERMISSION_REQUEST = 101

        /** (request code, wallpaper) waiting for the live picker's result in MainActivity. */
        @JvmField var pendingWallpaper: Pair<Int, WallpaperModel>? = null

        /** A detail pager over [list] opened at [index]; [view] is the tapped tile (unused: no shared transition). */
        @JvmStatic
        fun newInstance(type: ScreenType, list: List<WallpaperModel>, index: Int, view: View?) = DetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_TYPE, type)
                // Copied into an ArrayList, which is Serializable, so any List can be passed in.
                putSerializable(KEY_LIST, ArrayList(list))
                putInt(KEY_INDEX, index)
            }
        }

        @JvmStatic
        fun reload(fragment: DetailFragment) {
            // Page and retry flag are reset before the fresh load.
            fragment.position = 0
            fragment.viewModel.retryUsed = false
            fragment.dataBinding.viewPager.setCurrentItem(0, false)
            fragment.viewModel.loadWallpapers(true)
        }

        @JvmStatic
        fun downloadWallpaper(fragment: DetailFragment, position: Int) {
            fragment.viewModel.handleWallpaperAction(101, position)
        }

        /** A video page on a device that can take a live wallpaper. */
        @JvmStatic
        fun isLiveWallpaperMode(fragment: DetailFragment): Boolean =
            fragment.viewModel.adapter.findWallpaper(fragment.position)?.isVideo == true && WallpaperSetter.isLiveWallpaperSupported()

        /** The live wallpaper picker (request [code]), after the sound choice for a video with sound. */
        @JvmStatic
        fun openPreview(fragment: DetailFragment, code: Int, wallpaper: WallpaperModel) {
            // Kept as a lambda so it can run at once or after the sound dialog.
            val open = {
                try {
                    // Started from the activity, so the result reaches the activity's
                    // onActivityResult, not this fragment.
                    fragment.requireActivity().startActivityForResult(Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                        .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(App.getInstance(), LiveWallpaper::class.java)), code)
                } catch (err: Exception) {
                    // A device without a live wallpaper picker throws ActivityNotFoundException;
                    // any error here shows the same toast.
                    fragment.showToast(R.string.activity_not_found)
                }
            }
            // Reset on every call, before any sound dialog shows.
            SoundWallpaperDialog.soundSelected = false
            if (wallpaper.isContainSound) {
                SoundWallpaperDialog().apply {
                    // Only a positive choice opens the picker.
                    onSoundChanged = { if (it) open(); Unit }
                }.show(fragment.childFragmentManager, "SetSoundWallpaperDialog")
            } else {
                open()
            }
        }

        /** The heart shows the wallpaper's favourite state; [animate] plays the heart animation. */
        @JvmStatic
        fun updateFavoriteState(fragment: DetailFragment, wallpaper: WallpaperModel, animate: Boolean) {
            val binding = fragment.dataBinding
            binding.heartImageView.isSelected = wallpaper.isFavorite
            // A heart that is not a favourite stays visible, dimmed to 40%.
            binding.heartImageView.alpha = if (wallpaper.isFavorite) 1f else 0.4f
            if (animate && wallpaper.isFavorite) {
                // Grows to 120%, then returns to 100% when that ends; unfavouriting plays nothing.
                binding.heartImageView.animate().scaleX(1.2f).scaleY(1.2f).withEndAction {
                    binding.heartImageView.animate().scaleX(1f).scaleY(1f)
                }
            }
            // The reward icon shows only in live mode, until the wallpaper's reward ad has been
            // shown.
            binding.iconRewardedAd.visibility = if (isLiveWallpaperMode(fragment) && !wallpaper.hasShownRewardAd) View.VISIBLE else View.GONE
        }

        /** Storage permission below Q, before a download. */
        @JvmStatic
        fun requestPermission(fragment: DetailFragment) {
            // From Q on, nothing is requested, so onRequestPermissionsResult is not called.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) fragment.requestStoragePermission(PERMISSION_REQUEST)
        }
    }
}
