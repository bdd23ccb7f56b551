/*
 * Serves as the end action of the fade-out started in VideoPlayer.removeFromParent. It resets the
 * player, then removes the player's view from the view group that holds it, and skips the removal
 * when the view has no parent.
 */
package app.tabbar;

import android.view.ViewGroup;

public final class RemoveFromParentTask implements Runnable {
   public final VideoPlayer player;

   public RemoveFromParentTask(VideoPlayer player) {
      this.player = player;
   }

   @Override
   public final void run() {
      this.player.resetPlayer();
      ViewGroup parent = this.player.getParentView();
      if (parent != null) {
         com.google.android.exoplayer2.ui.PlayerView view = this.player.playerView;
         if (view == null) {
            l.y.c.j.k("playerView");
            throw null;
         }

         parent.removeView(view);
      }

      l.y.c.j.e(new Object[]{"ExoPlayVideo", "removeFromParent"}, "objects");
   }
}
