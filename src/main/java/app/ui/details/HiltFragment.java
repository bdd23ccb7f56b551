package app.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.base.fragment.BaseDataBindingFragment;
import app.base.viewmodel.ConfigViewModel;
import d.g.b.d.e.a.yb2;

public abstract class HiltFragment<T extends ViewDataBinding, V extends ConfigViewModel>
        extends BaseDataBindingFragment<T, V> implements t.a.b.b<Object> {
    public ContextWrapper componentContext;
    /**
     * volatile so the unlocked read in f sees a fully built manager.
     */
    public volatile t.a.a.b.c.e componentManager;
    public final Object componentLock = new Object();

    @Override
    public void N(Activity activity) {
        J = true;
        ContextWrapper contextWrapper = componentContext;
        // valid is false only when an earlier attach built componentContext around a different
        // activity.
        boolean valid = contextWrapper == null
                || t.a.a.b.c.e.b(contextWrapper) == activity;
        yb2.S(valid,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater Y(Bundle savedInstanceState) {
        LayoutInflater inflater = w();
        // Wrap the inflater so views inflated from this fragment use the component context.
        return LayoutInflater.from(new t.a.a.b.c.g(inflater, this));
    }

    /**
     * componentContext doubles as the done flag, so calling this from both N and O injects only
     * once.
     */
    public final void injectIfNeeded() {
        if (componentContext == null) {
            // This must be super.q(). This class's q returns componentContext, which is still null
            // here.
            Context context = super.q();
            componentContext = new t.a.a.b.c.g(context, this);
            ((FragmentInjector) f()).inject((DetailFragment) this);
        }
    }

    @Override
    public final Object f() {
        // Lazily create the component manager with double-checked locking.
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
    public void O(Context context) {
        super.O(context);
        injectIfNeeded();
    }

    @Override
    public r.r.e0.b j() {
        // Falls back to super.j() when yb2.y1 returns null.
        r.r.e0.b defaultFactory = yb2.y1(this);
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return super.j();
    }

    @Override
    public Context q() {
        // Null until injectIfNeeded has run.
        return componentContext;
    }
}
