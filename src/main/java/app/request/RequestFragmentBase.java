package app.request;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import d.g.b.d.e.a.yb2;

import r.r.e0;

import app.base.fragment.BaseDataBindingFragment;
import app.base.viewmodel.ConfigViewModel;

public abstract class RequestFragmentBase<T extends ViewDataBinding, V extends ConfigViewModel> extends BaseDataBindingFragment<T, V>
        implements t.a.b.b<Object> {

    public ContextWrapper contextWrapper;

    /**
     * The condition passes on a first attach, or when the existing wrapper resolves to this same
     * activity. A fragment re-attached to a different activity fails it.
     */
    @Override
    public void N(Activity activity) {
        J = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        yb2.S(
                contextWrapper == null || t.a.a.b.c.e.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater Y(Bundle bundle) {
        LayoutInflater inflater = w();
        return LayoutInflater.from(new t.a.a.b.c.g(inflater, this));
    }

    public volatile t.a.a.b.c.e componentManager;

    public final Object componentLock = new Object();

    /**
     * Double-checked locking: volatile makes a manager built under componentLock visible to other
     * threads.
     */
    @Override
    public final Object f() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new t.a.a.b.c.e(this);
                }
            }
        }
        return componentManager.f();
    }

    /**
     * contextWrapper doubles as the done flag, so injection runs once even though both attach
     * callbacks call this. The instance must be a RequestFragment, or the cast throws.
     */
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            Context context = super.q();
            contextWrapper = new t.a.a.b.c.g(context, this);
            ((RequestFragmentComponent) f()).inject((RequestFragment) this);
        }
    }

    @Override
    public void O(Context context) {
        super.O(context);
        injectIfNeeded();
    }

    /**
     * Falls back to super.j() when yb2.y1 returns null.
     */
    @Override
    public e0.b j() {
        e0.b factoryFindFactory = yb2.y1(this);
        return factoryFindFactory != null ? factoryFindFactory : super.j();
    }

    /**
     * Null until the first attach has run injectIfNeeded.
     */
    @Override
    public Context q() {
        return contextWrapper;
    }
}
