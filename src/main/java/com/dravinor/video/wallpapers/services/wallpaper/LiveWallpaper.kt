/*
 * Plays a stored video file as the live wallpaper through ExoPlayer. Each engine builds its own
 * player when its surface appears, and starts or pauses it as the wallpaper is shown or hidden. It
 * releases the player when the surface goes. The player exists only between onSurfaceCreated and
 * onSurfaceDestroyed, so the other callbacks must tolerate null.
 */
package com.dravinor.video.wallpapers.services.wallpaper

import android.net.Uri
import android.view.SurfaceHolder
import app.settings.store.LocalStorage
import app.wallpaper.service.InjectableWallpaperService
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import java.io.File

/**
 * The live wallpaper service: plays the video saved under key_save_video_path in a loop, with
 * sound when SOUND_VIDEO is on.
 */
class LiveWallpaper : InjectableWallpaperService() {

    /**
     * onSurfaceCreated reads this, so it must be assigned before any engine's surface is created,
     * or Kotlin throws.
     */
    lateinit var localStorage: LocalStorage

    /**
     * Every engine gets its own VideoEngine and therefore its own player.
     */
    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        var player: SimpleExoPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // With no saved path the method ends here and player stays null.
            val path = localStorage.getValue("key_save_video_path") ?: return
            player = SimpleExoPlayer.Builder(this@LiveWallpaper).build().apply {
                setVideoSurface(holder.surface)
                // Fills the whole surface at the video's aspect ratio and crops whatever
                // overflows.
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                repeatMode = Player.REPEAT_MODE_ALL
                // Sound off means volume 0: the video still plays, muted.
                volume = if (localStorage.isSoundVideo) 1f else 0f
                setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
                prepare()
                // A surface created while the wallpaper is hidden prepares the video but waits for
                // onVisibilityChanged to start it.
                playWhenReady = isVisible
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            player?.playWhenReady = visible
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            player?.release()
            // Cleared so a visibility change after the surface is gone does not touch a released
            // player.
            player = null
            super.onSurfaceDestroyed(holder)
        }
    }
}
