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

import d.g.b.b.a0;
import d.g.b.b.c0;
import d.g.b.b.e1.o;
import d.g.b.b.i1.p_2;
import d.g.b.b.m0;
import d.g.b.b.m1.b0.v_2;
import d.g.b.b.m1.q_2;
import d.g.b.b.m1.r_2;
import d.g.b.b.n0;
import d.g.b.b.n1.d0;
import d.g.b.b.o1.t_2;
import d.g.b.b.p0;
import d.g.b.b.q0;
import d.g.b.b.s_2;
import d.g.b.b.w0;
import d.g.b.b.x0;
import d.g.b.b.x_2;
import d.g.b.b.z_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one player and one view that is moved between parents. The listener list is not copied, so
 * adding or removing a listener inside a callback throws ConcurrentModificationException.
 */
public final class VideoPlayer implements q0.a, t_2 {
   public static v_2 cache;
   public static final Companion Companion = new Companion(null);
   public static final String userAgent;
   public String currentPath;
   public List<Listener> listeners;
   public d.g.b.b.l1.h playerView;
   public w0 exoPlayer;

   static {
      App app = App.getInstance();
      String appName = AppConfig.appName;
      if (appName == null) {
         l.y.c.j.k("appName");
         throw null;
      }

      String agent = d0.G(app, appName);
      l.y.c.j.d(agent, "Util.getUserAgent(App.instance, AppConfig.appName)");
      userAgent = agent;
   }

   public VideoPlayer(Context context) {
      l.y.c.j.e(context, "context");
      this.currentPath = "";
      this.listeners = new ArrayList<>();
      // Construction takes the same lock that play takes.
      synchronized (this) {
         this.playerView = new d.g.b.b.l1.h(context);
         this.playerView.setUseController(false);
         FrameLayout view = this.playerView;
         if (view == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         // -1 is MATCH_PARENT, so the view fills both directions.
         view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
         d.g.b.b.l1.h resizableView = this.playerView;
         if (resizableView == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         resizableView.setResizeMode(3);
         view = this.playerView;
         if (view == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         view.setElevation(0.0F);
         z_2 renderersFactory = new z_2(context);
         d.g.b.b.k1.c trackSelector = new d.g.b.b.k1.c(context);
         x_2 loadControl = new x_2();
         d.g.b.b.m1.n bandwidthMeter = d.g.b.b.m1.n.j(context);
         // Uses the calling thread's looper if it has one, and the main looper otherwise.
         Looper looper = Looper.myLooper();
         if (looper == null) {
            looper = Looper.getMainLooper();
         }

         d.g.b.b.a1.a analyticsCollector = new d.g.b.b.a1.a(d.g.b.b.n1.f.a);
         d.g.b.b.n1.f clock = d.g.b.b.n1.f.a;
         d.g.b.a.f.s.b.p(true);
         w0 player = new w0(context, renderersFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector, clock, looper);
         l.y.c.j.d(player, "SimpleExoPlayer.Builder(context).build()");
         this.exoPlayer = player;
         d.g.b.b.l1.h targetView = this.playerView;
         if (targetView == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         targetView.setPlayer(player);
         w0 current = this.exoPlayer;
         if (current == null) {
            l.y.c.j.k("exoPlayer");
            throw null;
         }

         // start muted and loop the video
         current.T(0.0F);
         current = this.exoPlayer;
         if (current == null) {
            l.y.c.j.k("exoPlayer");
            throw null;
         }

         current.v(2);
         current = this.exoPlayer;
         if (current == null) {
            l.y.c.j.k("exoPlayer");
            throw null;
         }

         // This object is registered with the player in two places. Release removes both, so keep
         // the two in step.
         current.f.add(this);
         current = this.exoPlayer;
         if (current == null) {
            l.y.c.j.k("exoPlayer");
            throw null;
         }

         current.V();
         current.c.h.addIfAbsent(new s_2.a(this));
      }
   }

   public static void removeFromParent(VideoPlayer player, boolean animate, int defaults) {
      // When bit 1 of defaults is set, animate is ignored and treated as false.
      boolean fade = (defaults & 1) != 0 ? false : animate;
      ViewGroup parent = player.getParentView();
      // The fade waits 100 ms, runs for 300 ms, and then RemoveFromParentTask resets and detaches.
      // With no parent there is nothing to fade, so removal happens at once.
      if (fade && parent != null) {
         FrameLayout view = player.playerView;
         if (view == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         view.animate().setStartDelay(100L).alpha(0.0F).setDuration(300L).withEndAction(new RemoveFromParentTask(player)).start();
      } else {
         player.resetPlayer();
         if (parent != null) {
            d.g.b.b.l1.h view = player.playerView;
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
   public void b() {
      FrameLayout view = this.playerView;
      if (view == null) {
         l.y.c.j.k("playerView");
         throw null;
      }

      // resetPlayer leaves alpha at 0, so this fade-in and onFirstFrame run only once after each
      // reset.
      if (view.getAlpha() == 0.0F) {
         FrameLayout shownView = this.playerView;
         if (shownView == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         shownView.animate().alpha(1.0F).setDuration(200L).start();
         l.y.c.j.e(new Object[]{"ExoPlayVideo", "onRenderedFirstFrame"}, "objects");
         Iterator<Listener> iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            iterator.next().onFirstFrame();
         }
      }
   }

   /**
    * Returns true when playback was queued or the same file is already attached. Returns false on
    * any exception, with currentPath cleared.
    */
   public final boolean play(ViewGroup parent, File file) {
      synchronized (this) {
         l.y.c.j.e(parent, "parent");
         l.y.c.j.e(file, "file");

         try {
            // already showing this file
            if (this.getParentView() != null && l.y.c.j.a(this.currentPath, file.getPath())) {
               return true;
            }

            // attachToParent resets the player, which clears currentPath, so the path is set after
            // it.
            this.attachToParent(parent);
            String path = file.getPath();
            l.y.c.j.d(path, "file.path");
            this.currentPath = path;
            Uri uri = Uri.fromFile(file);
            r_2.a dataSourceFactory = new r_2.a();
            d.g.b.b.f1.f extractorsFactory = new d.g.b.b.f1.f();
            d.g.b.b.e1.m<o> drmSessionManager = d.g.b.b.e1.m.a;
            q_2 loadErrorPolicy = new q_2();
            // 1048576 is 1024 * 1024.
            d.g.b.b.i1.s_2 mediaSource = new d.g.b.b.i1.s_2(uri, dataSourceFactory, extractorsFactory, drmSessionManager, loadErrorPolicy, null, 1048576, null);
            w0 player = this.exoPlayer;
            if (player == null) {
               l.y.c.j.k("exoPlayer");
               throw null;
            }

            player.K(mediaSource);
            player = this.exoPlayer;
            if (player == null) {
               l.y.c.j.k("exoPlayer");
               throw null;
            }

            player.o(true);
            // onStart fires once the source is queued, not when frames appear.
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

   public final void release() {
      // The order is reset, then unregister both registrations, then the final call on the player.
      this.resetPlayer();
      w0 player = this.exoPlayer;
      if (player == null) {
         l.y.c.j.k("exoPlayer");
         throw null;
      }

      player.f.remove(this);
      player = this.exoPlayer;
      if (player == null) {
         l.y.c.j.k("exoPlayer");
         throw null;
      }

      player.V();
      player.c.m(this);
      player = this.exoPlayer;
      if (player == null) {
         l.y.c.j.k("exoPlayer");
         throw null;
      }

      player.L();
   }

   @Override
   public void k(a0 error) {
      l.y.c.j.e(error, "error");
      l.y.c.j.e(new Object[]{"ExoPlayVideo", "onPlayerError", "onRenderedFirstFrame"}, "objects");
      removeFromParent(this, false, 1);
      Iterator<Listener> iterator = this.listeners.iterator();

      while (iterator.hasNext()) {
         iterator.next().onError();
      }

      if (!NetworkUtils.isNetworkAvailable()) {
         EventBus.errorEvent.post(new ErrorResponse(-1, null, null, false, ""), 0L);
      }
   }

   public final void resetPlayer() {
      // After this, alpha is 0 and currentPath is "". play and the first-frame fade-in depend on
      // both.
      w0 player = this.exoPlayer;
      if (player == null) {
         l.y.c.j.k("exoPlayer");
         throw null;
      }

      // stop playback, reset the player state and drop the current media source
      player.V();
      player.o.e(player.f(), 1);
      c0 impl = player.c;
      m0 playbackInfo = impl.I(true, true, true, 1);
      impl.o++;
      impl.f.m.a(6, 1, 0).sendToTarget();
      impl.V(playbackInfo, false, 4, 1, false);
      p_2 mediaSource = player.D;
      // The media source is released only if one is set, and the field is then cleared so a second
      // reset skips it.
      if (mediaSource != null) {
         mediaSource.d(player.m_2);
         player.m_2.X();
         player.D = null;
      }

      player.E = Collections.emptyList();
      FrameLayout view = this.playerView;
      if (view == null) {
         l.y.c.j.k("playerView");
         throw null;
      }

      // Cancelling stops a running fade. Its end action does not run after a cancel, so the task
      // cannot detach the view after this reset.
      view.animate().cancel();
      view = this.playerView;
      if (view == null) {
         l.y.c.j.k("playerView");
         throw null;
      }

      view.setAlpha(0.0F);
      this.currentPath = "";
   }

   @Override
   public void s(boolean playWhenReady, int state) {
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

   /**
    * This and the other one-line callbacks only forward to static helpers, passing this object.
    */
   @Override
   public void B(int width, int height) {
      d.g.b.b.o1.s_2.a(this, width, height);
   }

   @Override
   public void C(n0 parameters) {
      p0.c(this, parameters);
   }

   @Override
   public void D(boolean value) {
      p0.a(this, value);
   }

   /**
    * Resets first. The view must leave its old parent before addView, because a view can have only
    * one parent.
    */
   public final void attachToParent(ViewGroup parent) {
      this.resetPlayer();
      ViewGroup oldParent = this.getParentView();
      if (oldParent != null) {
         d.g.b.b.l1.h view = this.playerView;
         if (view == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         oldParent.removeView(view);
      }

      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
      d.g.b.b.l1.h view = this.playerView;
      if (view == null) {
         l.y.c.j.k("playerView");
         throw null;
      }

      parent.addView(view, params);
   }

   @Override
   public void c() {
      p0.h(this);
   }

   @Override
   public void d(int width, int height, int rotation, float ratio) {
      d.g.b.b.o1.s_2.b(this, width, height, rotation, ratio);
   }

   @Override
   public void e(int value) {
      p0.d(this, value);
   }

   @Override
   public void f(boolean value) {
      p0.b(this, value);
   }

   @Override
   public void g(int value) {
      p0.f(this, value);
   }

   /**
    * Returns null when the view is detached or its parent is not a ViewGroup.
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
   public void l(x0 timeline, int reason) {
      p0.j(this, timeline, reason);
   }

   public final void setSoundEnabled(boolean enabled) {
      w0 player = this.exoPlayer;
      // Does nothing before the player exists. 0.0F is the same value the constructor uses to
      // start muted.
      if (player != null) {
         if (player == null) {
            l.y.c.j.k("exoPlayer");
            throw null;
         }

         player.T(enabled ? 1.0F : 0.0F);
      }
   }

   @Override
   public void p(boolean value) {
      p0.i(this, value);
   }

   @Override
   @Deprecated
   public void t(x0 timeline, Object manifest, int reason) {
      p0.k(this, timeline, manifest, reason);
   }

   @Override
   public void u(int value) {
      p0.g(this, value);
   }

   @Override
   public void z(d.g.b.b.i1.z_2 trackGroups, d.g.b.b.k1.h trackSelections) {
      p0.l(this, trackGroups, trackSelections);
   }

   public static final class Companion {
      /**
       * The argument is unused and the class holds nothing.
       */
      public Companion(l.y.c.f marker) {
      }
   }

   public interface Listener {
      void onBuffering();

      void onEnded();

      void onError();

      void onFirstFrame();

      void onReady(boolean playWhenReady);

      void onStart();
   }
}
