/*
 * Base dialog that wires Hilt field injection into a ConfirmDialog. The first attach wraps the
 * host context through FragmentComponentManager and injects via FragmentComponent; a non-null
 * contextWrapper then marks injection done, so later attaches skip it. The component manager is
 * built lazily under componentLock, and getContext and the layout inflater expose the wrapped
 * context.
 */
package app.feedback.rating;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialog;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.databinding.FragmentInjectorBase;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BaseDialog
    implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;

    public InjectableFragment() {
        componentLock = new Object();
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // The cast below requires the instance to be a ConfirmDialog; any other subclass fails
            // with ClassCastException.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((FragmentComponent)generatedComponent()).inject((ConfirmDialog) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        boolean flag = true;
        super.onAttach(activity);
        boolean sameActivity;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper resolves to
        // the same activity; otherwise checkState throws.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)
            sameActivity = flag;
        else
            sameActivity = false;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutinflater, this));
    }

    @Override
    public Context getContext() {
        // Null until the first onAttach has run injectIfNeeded.
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets the unlocked read see a fully built
        // manager, and the second check keeps two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the factory from FragmentInjectorBase, falling back to BaseDialog's own when
        // that returns null.
        ViewModelProvider.Factory factory = FragmentInjectorBase.getFragmentFactory(this);
        if (factory != null)
            return factory;
        else
            return super.getDefaultViewModelProviderFactory();
    }

}
