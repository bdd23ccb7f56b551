package app.main.viewmodel;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.ui.main.MainActivity;

import app.main.base.activity.ViewModelActivity;
import app.base.viewmodel.ConfigViewModel;
import d.g.b.d.e.a.yb2;

// Base binding activity that supplies its generated component and ViewModel factory
public abstract class BaseBindingActivity<T extends ViewDataBinding, V extends ConfigViewModel> extends ViewModelActivity<T, V>
        implements t.a.b.b<Object> {

    public volatile t.a.a.b.c.a componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object f() {
        // Double-checked locking. The volatile field lets readers skip the lock once it is set,
        // and the lock keeps two threads from each building a component manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new t.a.a.b.c.a(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public r.r.e0.b j() {
        // Uses the parent's factory when this lookup gives null.
        r.r.e0.b b = yb2.w1(yb2.Z0(this, t.a.a.b.b.a.class).b());
        if (b != null) {
            return b;
        }
        return super.j();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivityInjector) f()).inject((MainActivity) this);
        // Injection happens before super.onCreate so injected fields are set before the base class
        // runs. The cast requires the concrete activity to be MainActivity.
        super.onCreate(savedInstanceState);
    }
}
