/*
 * Connects the editor fragment to Hilt's fragment component. On the first attach it wraps the host
 * context, builds the component lazily and injects the EditorFragment subclass. After that,
 * getContext hands out that wrapper, and onGetLayoutInflater wraps the inflater the same way, so
 * inflated views see the wrapped context too. The default ViewModel factory comes from
 * FragmentInjectorBase when it returns one.
 */
package app.editor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;



import app.base.fragment.BaseDataBindingFragment;
import app.base.viewmodel.ConfigViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.databinding.FragmentInjectorBase;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class EditorFragmentBase<T extends ViewDataBinding, V extends ConfigViewModel> extends BaseDataBindingFragment<T, V>
        implements GeneratedComponentManager<Object> {

    /**
     * Set by injectIfNeeded and also serves as the already-injected flag. It stays null until the
     * first attach, so getContext returns null before then.
     */
    public ContextWrapper contextWrapper;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is accepted only if the existing wrapper still resolves to the same
        // activity. If it resolves to a different activity, the fragment has outlived its host and
        // checkState throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped for this fragment rather than the plain inflater
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * It is volatile so the unlocked read in generatedComponent sees a fully built manager that
     * another thread created.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer null test skips the lock once the manager exists, and
        // the inner test stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Both onAttach overloads call this, and the null check turns every call after the first into
     * a no-op, so injection happens once per instance. It reads super.getContext because this
     * class's getContext returns the wrapper, which is still null at this point. A subclass other
     * than EditorFragment would fail the cast on inject.
     */
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((EditorFragmentComponent) generatedComponent()).inject((EditorFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    /**
     * Falls back to super.getDefaultViewModelProviderFactory() when FragmentInjectorBase.getFragmentFactory returns null.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = FragmentInjectorBase.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        // Returns the wrapper, not the framework context, and gives null before the first attach.
        return contextWrapper;
    }
}
