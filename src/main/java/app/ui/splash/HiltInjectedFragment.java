package app.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.base.fragment.BaseDataBindingFragment;
import app.base.viewmodel.ConfigViewModel;

import d.g.b.d.e.a.yb2;

import r.r.e0;

import t.a.a.b.c.g;

/**
 * Injection happens once per instance. injectIfNeeded acts only while contextWrapper is null, and
 * later attaches keep the first wrapper.
 */
public abstract class HiltInjectedFragment<T extends ViewDataBinding, V extends ConfigViewModel> extends BaseDataBindingFragment<T, V> implements t.a.b.b<Object> {
    public ContextWrapper contextWrapper;

    /**
     * This is volatile so that a thread seeing it non-null outside the lock also sees a fully
     * built object.
     */
    public volatile t.a.a.b.c.e componentManager;

    public final Object componentLock;

    @Override
    public void N(Activity activity) {
        this.J = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds on the first call, or when the existing wrapper resolves to this
        // same activity; any other activity fails it.
        yb2.S(contextWrapper == null || t.a.a.b.c.e.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater Y(Bundle bundle) {
        LayoutInflater inflater = w();
        return LayoutInflater.from(new g(inflater, this));
    }

    public final void injectIfNeeded() {
        // contextWrapper doubles as the injected flag. It is set before inject, so a reentrant
        // call will not inject twice.
        if (this.contextWrapper == null) {
            Context context = super.q();
            this.contextWrapper = new g(context, this);
            ((FragmentInjector) f()).inject((SplashFragment) this);
        }
    }

    @Override
    public final Object f() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new t.a.a.b.c.e(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public Context q() {
        // This is null until injectIfNeeded has run.
        return this.contextWrapper;
    }

    public HiltInjectedFragment() {
        this.componentLock = new Object();
    }

    @Override
    public e0.b j() {
        e0.b factory = yb2.y1(this);
        // Falls back to the inherited factory when the call yields null.
        return factory != null ? factory : super.j();
    }

    @Override
    public void O(Context context) {
        super.O(context);
        injectIfNeeded();
    }
}
