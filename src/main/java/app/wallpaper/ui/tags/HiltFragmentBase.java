/*
 * Gives a data-binding fragment Hilt injection. A lazily built FragmentComponentManager supplies
 * the generated component, the first attach wraps the host context and hands the fragment to that
 * component's onFragmentReady, and the wrapped context backs getContext and layout inflation.
 * Injection runs once per instance because it is keyed on contextWrapper being null, and both
 * onAttach overloads route to it. The ViewModel factory from FragmentInjectorBase is preferred
 * whenever it returns one.
 */
package app.wallpaper.ui.tags;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseDataBindingFragment;
import app.base.viewmodel.ConfigViewModel;
import app.databinding.FragmentInjectorBase;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase<T extends ViewDataBinding, V extends ConfigViewModel> extends
        BaseDataBindingFragment<T,V> implements GeneratedComponentManager<Object> {

    /**
     * volatile lets the unlocked null check in generatedComponent see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public ContextWrapper contextWrapper;

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is allowed only to the same activity; any other activity fails this
        // check with an IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@NonNull Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectIfNeeded(){
        if (contextWrapper == null) {
            // super.getContext is used because this class's getContext returns contextWrapper,
            // which is still null at this point.
            Context context = super.getContext();
            // The wrapper is set before onFragmentReady runs, so getContext is non-null during
            // that call. The call needs the component to be a SearchFragmentListener and this
            // instance a SearchFragment, or the casts throw ClassCastException.
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((SearchFragmentListener) generatedComponent()).onFragmentReady((SearchFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory byHiltFactory = FragmentInjectorBase.getFragmentFactory(this);
        return byHiltFactory != null ? byHiltFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        // Returns null until the first attach has created the wrapper.
        return contextWrapper;
    }
}
