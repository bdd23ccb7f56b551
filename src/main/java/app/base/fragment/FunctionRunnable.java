package app.base.fragment;

/**
 * Wraps action so code expecting a Runnable can call its b().
 */
public final class FunctionRunnable implements java.lang.Runnable {
        public final l.y.b.a action;
        public FunctionRunnable(l.y.b.a action) {
            super();
            this.action = action;
        }

        @java.lang.Override
        public final void run() {
            l.y.c.j.d(action.b(), "invoke(...)");
        }
    }
