package app.suggestion;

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

import t.a.a.b.c.e;
import t.a.a.b.c.g;

public abstract class BaseFragment<T extends ViewDataBinding, V extends ConfigViewModel> extends BaseDataBindingFragment<T, V>
        implements t.a.b.b<java.lang.Object> {
    public ContextWrapper contextWrapper;
    public volatile e componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    
    @java.lang.Override
    public void N(Activity activity) {
        // J is set before the context check runs.
        J = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach always passes (wrapper still null); a later attach to a different
        // activity fails the check.
        yb2.S(contextWrapper == null || e.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // N and O both call this, so injection runs once, on whichever comes first.
        injectIfNeeded();
    }
    
    @java.lang.Override
    public LayoutInflater Y(Bundle bundle) {
        LayoutInflater inflater = w();
        // The inflater is wrapped in g together with this fragment, not returned as is.
        return LayoutInflater.from(new g(inflater, this));
    }
    
    // Wraps the host context once and lets the generated component inject this fragment
    public final void injectIfNeeded() {
        // contextWrapper doubles as the injected flag: once it is set, injection never runs again.
        if (contextWrapper == null) {
            Context context = super.q();
            contextWrapper = new g(context, this);
            ((SuggestionComponent) f()).inject((SuggestionFragment) this);
        }
    }
    
    @java.lang.Override
    public final java.lang.Object f() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e(this);
                }
            }
        }
        return componentManager.f();
    }
    
    @java.lang.Override
    public void O(Context context) {
        super.O(context);
        injectIfNeeded();
    }
    
    @java.lang.Override
    public e0.b j() {
        e0.b factory = yb2.y1(this);
        // Falls back to the superclass factory when yb2.y1 yields none.
        if (factory != null) {
            return factory;
        }
        return super.j();
    }
    
    @java.lang.Override
    public Context q() {
        // The wrapped context is returned, which is null before the first attach.
        return contextWrapper;
    }
}
