/*
 * Supplies the application's dependency component and uses it to inject the concrete App at
 * startup; the component is reached only through generatedComponent(), which hands off to the
 * manager field.
 */
package app.databinding;

import android.app.Application;

import com.dravinor.video.wallpapers.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Built once per application instance at construction. generatedComponent() delegates to it, so it exists
     * before onCreate runs.
     */
    public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(BaseApplication.this), null);
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.component.generatedComponent();
    }

    /**
     * Casts the component to AppInjector and this object to App, so any subclass other than App
     * fails with ClassCastException; injection runs before super.onCreate().
     */
    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).injectApp((App) this);
        super.onCreate();
    }
}
