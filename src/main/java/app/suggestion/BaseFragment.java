/*
 * Base fragment for the suggestion screen that wraps the host context, creates a component manager
 * on demand and uses the generated component to inject the concrete SuggestionFragment. Both
 * onAttach overloads go through injectIfNeeded, whose null check on contextWrapper limits
 * injection to the first attach. getContext returns that wrapper instead of the host context, so
 * it is null before attachment. The default ViewModel factory comes from FragmentInjectorBase when
 * it returns one.
 */
package app.suggestion;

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




public abstract class BaseFragment<T extends ViewDataBinding, V extends ConfigViewModel> extends BaseDataBindingFragment<T, V>
        implements GeneratedComponentManager<java.lang.Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    
    @java.lang.Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching is accepted only for the activity the existing wrapper already belongs to;
        // otherwise checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
    
    @java.lang.Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater for this fragment's views is wrapped as well, so views get a context bound
        // to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    // Wraps the host context once and lets the generated component inject this fragment
    public final void injectIfNeeded() {
        // Precondition: the concrete class must be SuggestionFragment, because the cast below
        // fails for any other subclass.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((SuggestionComponent) generatedComponent()).inject((SuggestionFragment) this);
        }
    }
    
    @java.lang.Override
    public final java.lang.Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            // The volatile field and the repeated null check under the lock ensure that racing
            // callers share a single manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    
    @java.lang.Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }
    
    @java.lang.Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = FragmentInjectorBase.getFragmentFactory(this);
        // When FragmentInjectorBase returns null, the framework default is used.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
    
    @java.lang.Override
    public Context getContext() {
        // Null until injectIfNeeded has run during attach.
        return contextWrapper;
    }
}
