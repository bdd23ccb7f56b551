package app.main.viewmodel;

import com.dravinor.video.wallpapers.ui.main.MainActivity;

/** Injects dependencies into MainActivity. */
public interface MainActivityInjector {
    /**
     * BaseBindingActivity casts its component to this type before super.onCreate.
     */
    void inject(MainActivity activity);
}
