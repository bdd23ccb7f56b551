package app.databinding;

import com.dravinor.video.wallpapers.App;

/**
 * BaseApplication casts its component to this type and injects the application once.
 */
public interface AppInjector {
    /**
     * Fills the App's injected fields from the application graph.
     */
    void injectApp(App app);
}
