package app.databinding;

import android.app.Application;

import com.dravinor.video.wallpapers.App;

import t.a.b.b;

public abstract class BaseApplication extends Application implements b<Object> {
    /**
     * Built once per application instance at construction. f() delegates to it, so it exists
     * before onCreate runs.
     */
    public final t.a.a.b.c.c component = new t.a.a.b.c.c(new t.a.a.b.c.d_2() {});

    @Override
    public final Object f() {
        return this.component.f();
    }

    @Override
    public void onCreate() {
        ((AppInjector) f()).inject((App) this);
        super.onCreate();
    }
}
