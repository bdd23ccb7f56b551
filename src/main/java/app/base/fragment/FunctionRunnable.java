/*
 * Adapts a Kotlin no-argument function to a Runnable: each run() call invokes the stored action
 * once and hands its result to j.d.
 */
package app.base.fragment;

public final class FunctionRunnable implements java.lang.Runnable {
        public final kotlin.jvm.functions.Function0 action;
        public FunctionRunnable(kotlin.jvm.functions.Function0 action) {
            super();
            this.action = action;
        }

        @java.lang.Override
        public final void run() {
            l.y.c.j.d(action.invoke(), "invoke(...)");
        }
    }
