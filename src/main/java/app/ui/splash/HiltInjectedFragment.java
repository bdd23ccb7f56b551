/*
 * Base fragment that creates a Hilt fragment component lazily and injects the fragment once, when
 * it first attaches. Both onAttach overloads route into injectIfNeeded. That method uses the
 * context wrapper as its one-time guard: it builds the wrapper and then injects through the
 * component. getContext hands out that wrapper, so it is null until the first attach. Layout
 * inflation and the default ViewModel factory are also redirected through the component manager.
 */
package app.ui.splash;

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




public abstract class HiltInjectedFragment<T extends ViewDataBinding, V extends ConfigViewModel> extends BaseDataBindingFragment<T, V> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must resolve to the same activity as the stored wrapper; otherwise the
        // check fails with the quoted message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        // A non-null wrapper means injection already happened, so a second onAttach does not
        // inject twice.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // The injector call that follows casts this to SplashFragment, so any other subclass
            // would fail with ClassCastException here.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((FragmentInjector) generatedComponent()).inject((SplashFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            // The lock is final and created in the constructor, so every thread synchronizes on
            // the same object.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the Hilt wrapper rather than the raw context; this is null before the first
        // onAttach.
        return this.contextWrapper;
    }

    public HiltInjectedFragment() {
        this.componentLock = new Object();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the factory supplied for this fragment and falls back to the superclass default
        // only when none is returned.
        ViewModelProvider.Factory factory = FragmentInjectorBase.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }
}
