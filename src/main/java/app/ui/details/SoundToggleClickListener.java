/*
 * Toggles the sound of the page currently shown in the detail pager. The new state is the opposite
 * of the clicked wallpaper's icon, but it is written to the wallpaper at currentPosition. The
 * current page holder's own wallpaper then supplies the icon shown and the player's sound state.
 */
package app.ui.details;

import android.view.View;

import app.tabbar.VideoPlayer;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;

public final class SoundToggleClickListener implements View.OnClickListener {
    public final DetailPagerAdapter adapter;
    public final WallpaperModel wallpaper;

    public SoundToggleClickListener(DetailPagerAdapter detailPagerAdapter, WallpaperModel wallpaperModel) {
        this.adapter = detailPagerAdapter;
        this.wallpaper = wallpaperModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailPagerAdapter detailPagerAdapter = this.adapter;
        // Any icon other than ic_sound counts as off, so the click turns sound on; for example,
        // ic_no_sound becomes ic_sound.
        boolean turnSoundOn = this.wallpaper.getSoundIcon() != R.drawable.ic_sound;
        WallpaperModel current = detailPagerAdapter.getWallpaper(detailPagerAdapter.currentPosition);
        int icon = R.drawable.ic_no_sound;
        if (turnSoundOn) {
            icon = R.drawable.ic_sound;
        }
        current.setSoundIcon(icon);
        VideoPreviewHolder holder = detailPagerAdapter.getPageHolder(detailPagerAdapter.currentPosition);
        // With no holder for the page, or no wallpaper on it, only the model icon changes.
        if (holder != null) {
            WallpaperModel wallpaperModel = holder.wallpaper;
            if (wallpaperModel != null) {
                holder.dataBinding.ivIconSound.setImageResource(wallpaperModel.getSoundIcon());
                VideoPlayer videoPlayer = holder.player;
                if (videoPlayer != null) {
                    // Sound follows the holder wallpaper's isMuted, not the icon value set above.
                    videoPlayer.setSoundEnabled(!wallpaperModel.isMuted());
                }
            }
        }
    }
}
