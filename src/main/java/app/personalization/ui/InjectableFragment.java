package app.personalization.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.fragment.BaseFragment;

import d.g.b.d.e.a.yb2;

import r.r.e0;

import t.a.a.b.c.g;

/**
 * Base class that injects dependencies once, on first attach, through a lazily created component.
 */
public abstract class InjectableFragment extends BaseFragment implements t.a.b.b<Object> {

    public ContextWrapper contextWrapper;
    public volatile t.a.a.b.c.e componentManager;
    public final Object componentLock = new Object();

    @Override
    public void N(Activity activity) {
        J = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching with a different activity than the one already wrapped fails this check.
        yb2.S(contextWrapper == null || t.a.a.b.c.e.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void O(Context context) {
        super.O(context);

        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // contextWrapper doubles as the done flag, so injection runs once even though both attach
        // overloads call this.
        if (contextWrapper == null) {
            Context baseContext = super.q();
            contextWrapper = new g(baseContext, this);

            ((PersonalizationFragmentInjector) f()).injectFragment((PersonalizationFragment) this);
        }
    }

    @Override
    public LayoutInflater Y(Bundle savedInstanceState) {
        LayoutInflater inflater = w();
        return LayoutInflater.from(new g(inflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking. componentManager is volatile, so other threads see the instance
        // only after it is fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new t.a.a.b.c.e(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public e0.b j() {
        e0.b factory = yb2.y1(this);
        if (factory != null) {
            return factory;
        }
        return super.j();
    }

    @Override
    public Context q() {
        // Null until the first attach.
        return contextWrapper;
    }
}
