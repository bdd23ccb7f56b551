/*
 * Adapts a Kotlin no-argument function to Runnable; run invokes it and discards its result.
 */
package app.action;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
   public final Function0 action;

   public ActionRunnable(Function0 action) {
      this.action = action;
   }

   public final void run() {
      this.action.invoke();
   }
}
