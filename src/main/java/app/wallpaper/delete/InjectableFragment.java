/*
 * Base fragment that connects to Hilt's fragment component. It wraps the host context, injects the
 * fragment once on first attach and supplies Hilt's view model factory. Both onAttach overloads
 * lead into initContextWrapper, and getContext, onGetLayoutInflater and injection all depend on
 * the wrapper it creates.
 */
package app.wallpaper.delete;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseDataBindingFragment;
import app.base.viewmodel.ConfigViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.databinding.FragmentInjectorBase;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment<T extends ViewDataBinding, V extends ConfigViewModel>
        extends BaseDataBindingFragment<T,V> implements GeneratedComponentManager<Object>{

    public ContextWrapper contextWrapper;

    /**
     * volatile together with componentLock gives double-checked locking, so concurrent first calls
     * create a single FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity fails with IllegalStateException; a first attach
        // passes because the wrapper is still null.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt on a component-aware context so views inflated through it can
        // reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    // Wraps the context once and injects the fragment on first attach
    public final void initContextWrapper() {
        // super.getContext() is needed because this class's getContext returns the wrapper, which
        // is still null here. The null check makes the second onAttach call a no-op, so injection
        // runs once. The cast requires the instance to be a ListWallpaperFragment, or a
        // ClassCastException is thrown.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((FragmentCallback) generatedComponent()).onFragmentReady((ListWallpaperFragment) this);
        }
    }


    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory hiltInternalFactory = FragmentInjectorBase.getFragmentFactory(this);
        // Falls back to the default factory when FragmentInjectorBase returns none.
        return hiltInternalFactory != null
                ? hiltInternalFactory
                : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, not the host context.
        return contextWrapper;
    }
}
