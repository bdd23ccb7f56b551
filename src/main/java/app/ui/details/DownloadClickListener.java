/*
 * Handles a click for the wallpaper at the fragment's current position. Wallpapers that are stored
 * locally or already downloaded are routed onward: local videos open a preview, downloaded videos
 * go to the view model, and still images open a dialog that picks where to set them. All other
 * wallpapers go to fragment.performAction(101), but only after a one-second click throttle and,
 * below API 29, a storage permission check.
 */
package app.ui.details;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

import app.feedback.rating.ConfirmDialog;
import app.feedback.rating.SetWallpaperDialog;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;
import l.y.c.j;

public final class DownloadClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final DetailFragment fragment;

    @Override
    public Object invoke(Object obj) {
        long lastClickTime;
        View it = (View) obj;
        j.e(it, "it");
        // When the adapter has no wallpaper at fragment.position, the click does nothing.
        WallpaperModel wallpaper = ((DetailViewModel) fragment.getViewModel()).adapter.findWallpaper(fragment.position);
        if (wallpaper != null) {
            if (wallpaper.isFromLocalStorage() || wallpaper.getHasDownloaded()) {
                if (wallpaper.isVideo()) {
                    if (wallpaper.isFromLocalStorage()) {
                        // Local videos are first recorded in the static
                        // DetailFragment.pendingWallpaper, paired with code 3, and then
                        // openPreview is called with the same code and wallpaper.
                        DetailFragment.pendingWallpaper = new kotlin.Pair<>(3, wallpaper);
                        DetailFragment.openPreview(fragment, 3, wallpaper);
                    } else {
                        ((DetailViewModel) fragment.getViewModel()).handleWallpaperAction(102,
                                fragment.position);
                    }
                } else {
                    // Non-video wallpapers open SetWallpaperDialog; the chosen target comes back
                    // through SetWallpaperAction, which reads the wallpaper at the fragment's
                    // position again.
                    SetWallpaperDialog.Companion.show(SetWallpaperDialog.Companion, fragment.getChildFragmentManager(),
                            null, null,
                            new SetWallpaperAction(this), 6);
                }
            } else  {
                DetailFragment detailFragment = fragment;
                if (detailFragment == null) {
                    throw null;
                }
                long currentTimeMillis = System.currentTimeMillis();
                Button button = detailFragment.getDataBinding().downloadButton;
                j.d(button, "dataBinding.downloadButton");
                // The button's tag holds the time of the last accepted click; a missing or
                // non-Long tag counts as 0, so the first click passes.
                Object tag = button.getTag();
                if (!(tag instanceof Long)) {
                    tag = null;
                }
                Long l2 = (Long) tag;
                if (l2 != null) {
                    lastClickTime = l2.longValue();
                } else {
                    lastClickTime = 0L;
                }
                // Ignore clicks that come within a second of the previous one.
                if (currentTimeMillis - lastClickTime >= 1000) {
                    Button button2 = detailFragment.getDataBinding().downloadButton;
                    j.d(button2, "dataBinding.downloadButton");
                    // The tag is updated only for accepted clicks, so ignored taps do not push the
                    // window forward: after a click accepted at 10,000 ms, a tap at 10,400 is
                    // ignored and one at 11,000 passes.
                    button2.setTag(Long.valueOf(currentTimeMillis));
                    // Below API 29 a storage permission is needed first; without it a
                    // ConfirmDialog asks for it, with PermissionDialogAction 0 and 1 as its two
                    // callbacks.
                    if (Build.VERSION.SDK_INT < 29) {
                        Context requireContext = detailFragment.requireContext();
                        j.d(requireContext, "requireContext()");
                        if (!FragmentExtensions.hasStoragePermission(requireContext)) {
                            ConfirmDialog.Companion.show$default(ConfirmDialog.Companion, detailFragment.getChildFragmentManager(),
                                    detailFragment.getString(R.string.msg_request_permission),
                                    null, false, null, null, false, false, null, null,
                                    new PermissionDialogAction(0, detailFragment), new PermissionDialogAction(1, detailFragment),
                                    1020);
                        } else {
                            detailFragment.performAction(101);
                        }
                    } else {
                        detailFragment.performAction(101);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public DownloadClickListener(DetailFragment detailFragment) {
        super(1);
        fragment = detailFragment;
    }
}
