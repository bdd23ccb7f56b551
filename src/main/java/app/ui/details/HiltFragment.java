/*
 * Base fragment that lets Hilt inject a DetailFragment when it attaches. Both onAttach overloads
 * call injectIfNeeded, which wraps the attach context in a component context and injects once;
 * getContext and the layout inflater then expose that wrapped context. The component manager
 * behind generatedComponent is created lazily and shared by later calls. The default ViewModel
 * factory comes from FragmentInjectorBase whenever it supplies one.
 */
package app.ui.details;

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

public abstract class HiltFragment<T extends ViewDataBinding, V extends ConfigViewModel>
        extends BaseDataBindingFragment<T, V> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A retained fragment reattached to another activity would keep a component context tied
        // to the old one, so attaching with a different activity fails this check.
        boolean valid = contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(valid,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrap the inflater so views inflated from this fragment use the component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        // componentContext doubles as the injected flag: it is set before inject runs, so the
        // second onAttach overload or a reattach does not inject again. Only DetailFragment
        // subclasses can use this base, because the cast below fails for any other subclass.
        if (componentContext == null) {
            // This must be super.getContext(). This class's getContext returns componentContext, which is still null
            // here.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            ((FragmentInjector) generatedComponent()).inject((DetailFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking.
        if (componentManager == null) {
            // componentManager is volatile, so a thread that sees it non-null outside the lock
            // also sees a fully built manager.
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
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to super.getDefaultViewModelProviderFactory() when FragmentInjectorBase.getFragmentFactory returns null.
        ViewModelProvider.Factory defaultFactory = FragmentInjectorBase.getFragmentFactory(this);
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach and the component-wrapped context afterwards, not
        // the raw host context.
        return componentContext;
    }
}
