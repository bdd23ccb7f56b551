package app.databinding;

import androidx.lifecycle.ViewModelProvider;

import com.dravinor.video.wallpapers.ui.main.MainActivity;

import java.util.Set;

import app.main.viewmodel.MainActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity: it injects the activity, builds its view model factory and hands
 * out the fragment component builder.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, MainActivityInjector {

    public abstract void injectMainActivity(MainActivity mainActivity);

    public abstract Set<ViewModelProvider.Factory> getActivityViewModelFactory();

    @Override
    public final void inject(MainActivity activity) {
        // Forwards MainActivityInjector's call to the injection method of the same activity.
        injectMainActivity(activity);
    }

    /**
     * The one factory of the set, or null for an empty set (the caller then keeps its default).
     */
    public static ViewModelProvider.Factory factoryFromSet(Set<ViewModelProvider.Factory> factories) {
        // An empty set gives null, so the caller keeps its default factory.
        if (factories.isEmpty()) {
            return null;
        }
        if (factories.size() > 1) {
            // Two or more factories are an error; nothing picks between them.
            throw new IllegalStateException("At most one default view model factory is expected. Found " + factories);
        }
        return factories.iterator().next();
    }
}
