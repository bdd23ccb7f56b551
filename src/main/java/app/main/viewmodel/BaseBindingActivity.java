/*
 * Supplies a lazily built component, a ViewModel factory taken from that component, and member
 * injection. onCreate gets the component through generatedComponent, which builds the manager on
 * first use, then injects, and only then runs the base creation.
 */
package app.main.viewmodel;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dravinor.video.wallpapers.ui.main.MainActivity;

import app.main.base.activity.ViewModelActivity;
import app.base.viewmodel.ConfigViewModel;
import app.databinding.ActivityComponentBase;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

// Base binding activity that supplies its generated component and ViewModel factory
public abstract class BaseBindingActivity<V extends ConfigViewModel, T extends ViewDataBinding> extends ViewModelActivity<T, V>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a thread which reads it as non-null also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The inner check under componentLock stops two threads that both saw null from building
        // two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // When the factory built from the entry point's set is null, the superclass default is
        // used.
        ViewModelProvider.Factory b = ActivityComponentBase.factoryFromSet(EntryPoints.get(this, ActivityComponentBase.class).getActivityViewModelFactory());
        if (b != null) {
            return b;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection runs before super.onCreate so that members are set before base creation runs; the
     * cast fails for any instance that is not a MainActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivityInjector) generatedComponent()).inject((MainActivity) this);
        super.onCreate(savedInstanceState);
    }
}
