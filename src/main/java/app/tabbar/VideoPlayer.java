/*
 * Wraps one media player and its video view so that a local video file can be shown, muted and
 * looping, inside any view group, moving the single view between parents as needed. play attaches
 * the view to a new parent, prepares a progressive source for the file and starts playback;
 * resetPlayer, removeFromParent and release undo those steps to growing degrees. Player callbacks
 * drive a fade-in on the first rendered frame and are forwarded to registered Listener objects,
 * and a playback error detaches the view at once. The view's alpha doubles as state: resetPlayer
 * sets it to zero, and it rises to one only after a frame is drawn.
 */
package app.tabbar;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.config.AppConfig;
import app.eventbus.EventBus;
import app.network.NetworkUtils;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.data.model.ErrorResponse;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class VideoPlayer implements Player.EventListener, VideoListener {
   public static SimpleCache cache;
   public static final Companion Companion = new Companion(null);
   /**
    * Computed once at class load from the application instance and the configured app name; class
    * initialization ends in an exception if that name is null.
    */
   public static final String userAgent;
   /**
    * Path of the file last passed to play; empty means no media is loaded, and play compares it to
    * skip restarting the same file.
    */
   public String currentPath;
   /**
    * Notified in insertion order by direct iteration, so a listener must not add or remove entries
    * from inside a callback.
    */
   public List<Listener> listeners;
   public PlayerView playerView;
   public SimpleExoPlayer exoPlayer;

   static {
      App app = App.getInstance();
      String appName = AppConfig.appName;
      if (appName == null) {
         l.y.c.j.k("appName");
         throw null;
      }

      String agent = Util.getUserAgent(app, appName);
      l.y.c.j.d(agent, "Util.getUserAgent(App.instance, AppConfig.appName)");
      userAgent = agent;
   }

   public VideoPlayer(Context context) {
      l.y.c.j.e(context, "context");
      this.currentPath = "";
      this.listeners = new ArrayList<>();
      // The view and the player are built together under the instance lock, the same lock play
      // takes.
      synchronized (this) {
         this.playerView = new PlayerView(context);
         this.playerView.setUseController(false);
         FrameLayout view = this.playerView;
         if (view == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         // -1 is MATCH_PARENT for both width and height.
         view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
         PlayerView resizableView = this.playerView;
         if (resizableView == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         // Resize mode 3 is AspectRatioFrameLayout.RESIZE_MODE_FILL, which stretches the video to
         // the view's size without keeping the aspect ratio.
         resizableView.setResizeMode(3);
         view = this.playerView;
         if (view == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         view.setElevation(0.0F);
         DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
         DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
         DefaultLoadControl loadControl = new DefaultLoadControl();
         DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
         // Player callbacks run on the constructing thread's looper, or on the main looper if that
         // thread has none; calls into the player must come from that same thread.
         Looper looper = Looper.myLooper();
         if (looper == null) {
            looper = Looper.getMainLooper();
         }

         AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);
         DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(context);
         // Each instance gets its own track selector, load control and media source factory, while
         // the bandwidth meter is a process-wide singleton shared by all instances.
         SimpleExoPlayer player = new SimpleExoPlayer.Builder(context, renderersFactory, trackSelector, mediaSourceFactory, loadControl, bandwidthMeter, analyticsCollector).setClock(Clock.DEFAULT).setLooper(looper).build();
         l.y.c.j.d(player, "SimpleExoPlayer.Builder(context).build()");
         this.exoPlayer = player;
         PlayerView targetView = this.playerView;
         if (targetView == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         targetView.setPlayer(player);
         SimpleExoPlayer current = this.exoPlayer;
         if (current == null) {
            l.y.c.j.k("exoPlayer");
            throw null;
         }

         // start muted and loop the video
         current.setVolume(0.0F);
         current = this.exoPlayer;
         if (current == null) {
            l.y.c.j.k("exoPlayer");
            throw null;
         }

         current.setRepeatMode(Player.REPEAT_MODE_ALL);
         current = this.exoPlayer;
         if (current == null) {
            l.y.c.j.k("exoPlayer");
            throw null;
         }

         // Both registrations are what make onRenderedFirstFrame, onPlayerStateChanged and
         // onPlayerError fire here; release removes both.
         current.addVideoListener(this);
         current = this.exoPlayer;
         if (current == null) {
            l.y.c.j.k("exoPlayer");
            throw null;
         }

         current.addListener(this);
      }
   }

   /**
    * Bit 1 of defaults forces animate to false, so removeFromParent(p, true, 1) detaches at once
    * while removeFromParent(p, true, 0) fades out first when the view has a parent.
    */
   public static void removeFromParent(VideoPlayer player, boolean animate, int defaults) {
      boolean fade = (defaults & 1) != 0 ? false : animate;
      ViewGroup parent = player.getParentView();
      if (fade && parent != null) {
         FrameLayout view = player.playerView;
         if (view == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         // The view waits 100 ms and fades to transparent over 300 ms, and only then does
         // RemoveFromParentTask reset and detach it, so playback continues for about 400 ms after
         // this returns.
         view.animate().setStartDelay(100L).alpha(0.0F).setDuration(300L).withEndAction(new RemoveFromParentTask(player)).start();
      } else {
         // Without a fade, the player is reset even when the view has no parent.
         player.resetPlayer();
         if (parent != null) {
            PlayerView view = player.playerView;
            if (view == null) {
               l.y.c.j.k("playerView");
               throw null;
            }

            parent.removeView(view);
         }

         l.y.c.j.e(new Object[]{"ExoPlayVideo", "removeFromParent"}, "objects");
      }
   }

   @Override
   public void onRenderedFirstFrame() {
      FrameLayout view = this.playerView;
      if (view == null) {
         l.y.c.j.k("playerView");
         throw null;
      }

      // Fades in and notifies only when alpha is exactly zero, which resetPlayer sets before each
      // new file; a call with the view already visible changes nothing.
      if (view.getAlpha() == 0.0F) {
         FrameLayout shownView = this.playerView;
         if (shownView == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         // 200 ms fade from transparent to opaque.
         shownView.animate().alpha(1.0F).setDuration(200L).start();
         l.y.c.j.e(new Object[]{"ExoPlayVideo", "onRenderedFirstFrame"}, "objects");
         Iterator<Listener> iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            iterator.next().onFirstFrame();
         }
      }
   }

   public final boolean play(ViewGroup parent, File file) {
      synchronized (this) {
         l.y.c.j.e(parent, "parent");
         l.y.c.j.e(file, "file");

         try {
            // already showing this file
            if (this.getParentView() == parent && l.y.c.j.a(this.currentPath, file.getPath())) {
               return true;
            }

            // attachToParent resets the player, which clears currentPath, so the new path must be
            // stored after it or it would be erased.
            this.attachToParent(parent);
            String path = file.getPath();
            l.y.c.j.d(path, "file.path");
            this.currentPath = path;
            Uri uri = Uri.fromFile(file);
            FileDataSource.Factory dataSourceFactory = new FileDataSource.Factory();
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
            DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
            // Reads the file through a progressive source with DRM unsupported; 1048576 bytes (1
            // MiB) is how much data loads between checks on whether to keep loading.
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setDrmSessionManager(drmSessionManager).setLoadErrorHandlingPolicy(loadErrorPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(uri));
            SimpleExoPlayer player = this.exoPlayer;
            if (player == null) {
               l.y.c.j.k("exoPlayer");
               throw null;
            }

            player.prepare(mediaSource);
            player = this.exoPlayer;
            if (player == null) {
               l.y.c.j.k("exoPlayer");
               throw null;
            }

            // Playback starts once enough is buffered; onStart fires now, before any frame, and
            // onFirstFrame follows later.
            player.setPlayWhenReady(true);
            Iterator<Listener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
               iterator.next().onStart();
            }
         } catch (Exception e) {
            this.currentPath = "";
            return false;
         }

         return true;
      }
   }

   /**
    * After this, exoPlayer still refers to the released player, so this instance must not be used
    * for playback again.
    */
   public final void release() {
      this.resetPlayer();
      SimpleExoPlayer player = this.exoPlayer;
      if (player == null) {
         l.y.c.j.k("exoPlayer");
         throw null;
      }

      player.removeVideoListener(this);
      player = this.exoPlayer;
      if (player == null) {
         l.y.c.j.k("exoPlayer");
         throw null;
      }

      player.removeListener(this);
      player = this.exoPlayer;
      if (player == null) {
         l.y.c.j.k("exoPlayer");
         throw null;
      }

      player.release();
   }

   @Override
   public void onPlayerError(ExoPlaybackException error) {
      l.y.c.j.e(error, "error");
      l.y.c.j.e(new Object[]{"ExoPlayVideo", "onPlayerError", "onRenderedFirstFrame"}, "objects");
      // Mask 1 disables the fade, so listeners are told only after the view is detached and
      // currentPath is empty.
      removeFromParent(this, false, 1);
      Iterator<Listener> iterator = this.listeners.iterator();

      while (iterator.hasNext()) {
         iterator.next().onError();
      }

      // Only when the network is unavailable is an ErrorResponse posted to the event bus.
      if (!NetworkUtils.isNetworkAvailable()) {
         EventBus.INSTANCE.post(new ErrorResponse(-1, null, null, false, ""), 0L);
      }
   }

   public final void resetPlayer() {
      SimpleExoPlayer player = this.exoPlayer;
      if (player == null) {
         l.y.c.j.k("exoPlayer");
         throw null;
      }

      // stop playback, reset the player state and drop the current media source
      player.stop(true);
      FrameLayout view = this.playerView;
      if (view == null) {
         l.y.c.j.k("playerView");
         throw null;
      }

      // Cancelling first stops a running fade from changing alpha after it is set to zero, and a
      // cancelled fade-out never runs its RemoveFromParentTask end action.
      view.animate().cancel();
      view = this.playerView;
      if (view == null) {
         l.y.c.j.k("playerView");
         throw null;
      }

      // Zero alpha is what lets onRenderedFirstFrame fade the next video in.
      view.setAlpha(0.0F);
      this.currentPath = "";
   }

   @Override
   public void onPlayerStateChanged(boolean playWhenReady, int state) {
      // States 2, 3 and 4 are Player.STATE_BUFFERING, STATE_READY and STATE_ENDED; STATE_IDLE (1)
      // reaches no listener.
      if (state != 2) {
         if (state != 3) {
            if (state == 4) {
               Iterator<Listener> iterator = this.listeners.iterator();

               while (iterator.hasNext()) {
                  iterator.next().onEnded();
               }

               l.y.c.j.e(new Object[]{"ExoPlayVideo", "Video ended.   playWhenReady = " + playWhenReady}, "objects");
            }
         } else {
            Iterator<Listener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
               iterator.next().onReady(playWhenReady);
            }

            l.y.c.j.e(new Object[]{"ExoPlayVideo", "Ready to play. playWhenReady =  " + playWhenReady}, "objects");
         }
      } else {
         Iterator<Listener> iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            iterator.next().onBuffering();
         }

         l.y.c.j.e(new Object[]{"ExoPlayVideo", "Buffering video.  playWhenReady = " + playWhenReady}, "objects");
      }
   }

   @Override
   public void onSurfaceSizeChanged(int width, int height) {
      VideoListener.super.onSurfaceSizeChanged(width, height);
   }

   @Override
   public void onPlaybackParametersChanged(PlaybackParameters parameters) {
      Player.EventListener.super.onPlaybackParametersChanged(parameters);
   }

   @Override
   public void onIsPlayingChanged(boolean value) {
      Player.EventListener.super.onIsPlayingChanged(value);
   }

   /**
    * Removing the view from its old parent first is required because addView throws
    * IllegalStateException for a view that already has a parent. Even when parent is the old
    * parent, the view is removed and re-added and playback is reset.
    */
   public final void attachToParent(ViewGroup parent) {
      this.resetPlayer();
      ViewGroup oldParent = this.getParentView();
      if (oldParent != null) {
         PlayerView view = this.playerView;
         if (view == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         oldParent.removeView(view);
      }

      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
      PlayerView view = this.playerView;
      if (view == null) {
         l.y.c.j.k("playerView");
         throw null;
      }

      parent.addView(view, params);
   }

   @Override
   public void onSeekProcessed() {
      Player.EventListener.super.onSeekProcessed();
   }

   @Override
   public void onVideoSizeChanged(int width, int height, int rotation, float ratio) {
      VideoListener.super.onVideoSizeChanged(width, height, rotation, ratio);
   }

   @Override
   public void onPlaybackSuppressionReasonChanged(int value) {
      Player.EventListener.super.onPlaybackSuppressionReasonChanged(value);
   }

   @Override
   public void onLoadingChanged(boolean value) {
      Player.EventListener.super.onLoadingChanged(value);
   }

   @Override
   public void onPositionDiscontinuity(int value) {
      Player.EventListener.super.onPositionDiscontinuity(value);
   }

   /**
    * Returns null both when the view is detached and when its parent is not a ViewGroup, as for a
    * root view.
    */
   public final ViewGroup getParentView() {
      FrameLayout view = this.playerView;
      if (view == null) {
         l.y.c.j.k("playerView");
         throw null;
      }

      ViewParent parent = view.getParent();
      return (ViewGroup) (parent instanceof ViewGroup ? parent : null);
   }

   @Override
   public void onTimelineChanged(Timeline timeline, int reason) {
      Player.EventListener.super.onTimelineChanged(timeline, reason);
   }

   /**
    * Volume 1 is full gain and 0 is silence; the constructor mutes the player, and play and
    * resetPlayer leave the volume unchanged, so sound stays off until this is called with true.
    */
   public final void setSoundEnabled(boolean enabled) {
      SimpleExoPlayer player = this.exoPlayer;
      if (player != null) {
         if (player == null) {
            l.y.c.j.k("exoPlayer");
            throw null;
         }

         player.setVolume(enabled ? 1.0F : 0.0F);
      }
   }

   @Override
   public void onShuffleModeEnabledChanged(boolean value) {
      Player.EventListener.super.onShuffleModeEnabledChanged(value);
   }

   @Override
   @Deprecated
   public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
      Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
   }

   @Override
   public void onRepeatModeChanged(int value) {
      Player.EventListener.super.onRepeatModeChanged(value);
   }

   @Override
   public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
      Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
   }

   /**
    * Holds no members, and its constructor ignores its marker argument.
    */
   public static final class Companion {
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      }
   }

   /**
    * Callbacks fire on the player's looper thread: onStart from play, onFirstFrame with each
    * fade-in, onBuffering, onReady and onEnded from state changes, and onError after a playback
    * error has already detached the view.
    */
   public interface Listener {
      void onBuffering();

      void onEnded();

      void onError();

      void onFirstFrame();

      void onReady(boolean playWhenReady);

      void onStart();
   }
}
