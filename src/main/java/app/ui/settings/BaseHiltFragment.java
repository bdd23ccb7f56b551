/*
 * Connects a data-binding fragment to a Hilt fragment component by hand. On attach, it wraps the
 * host context, lazily builds the FragmentComponentManager and injects itself through
 * SettingsComponentEntryPoint. After that, getContext returns the wrapped context, the layout
 * inflater is wrapped with it, and the injector's view-model factory is preferred.
 * componentContext also serves as the injected-once flag, so every injection path must go through
 * injectIfNeeded.
 */
package app.ui.settings;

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




public abstract class BaseHiltFragment<T extends ViewDataBinding, V extends ConfigViewModel> extends BaseDataBindingFragment<T, V> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first injection. Because getContext returns this field, the fragment reports
     * no context before it attaches.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile, so the unlocked first null check in generatedComponent sees a fully built manager
     * that another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    public BaseHiltFragment() {
        super();
        this.componentLock = new Object();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentContext;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // If a wrapper already exists, it must belong to the activity now being attached;
        // otherwise checkState throws with this message.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // Calls super.getContext because this class's own getContext returns componentContext,
            // which is still null at this point.
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            ((SettingsComponentEntryPoint)generatedComponent())
                    .inject((SettingsFragment)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the manager at most once, even when several threads
        // request the component at the same time.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check in injectIfNeeded makes repeated calls from either onAttach overload
        // inject only once.
        this.injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the base factory only when the injector supplies none.
        ViewModelProvider.Factory factory = FragmentInjectorBase.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }
}
