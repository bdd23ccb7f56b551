package app.main.viewmodel;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import d.g.b.d.e.a.yb2;

import java.util.concurrent.Executor;

import u.a.y.e.e.a;

public final class RemoteConfigSource<T> implements u.a.s_2<String> {

    public final MainViewModel viewModel;

    public RemoteConfigSource(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(u.a.q_2<String> emitter) {
        l.y.c.j.e(emitter, "it");
        d.g.b.d.g.h<Boolean> task = d.g.d.q.f.b().a();
        d.g.b.d.g.c listener = new d.g.b.d.g.c<Boolean>() {
            @Override
            public final void a(d.g.b.d.g.h<Boolean> config) {
                l.y.c.j.e(config, "config");
                u.a.q_2 qVar = emitter;
                l.y.c.j.d(qVar, "it");
                if (((a.a_2) qVar).a()) {
                    return;
                }
                Throwable error;
                if (config.j()) {
                    d.g.d.q.f remoteConfig = d.g.d.q.f.b();
                    // Key is "configs_" followed by the package name with dots replaced by underscores
                    StringBuilder builder = d.c.b.a.a.D("configs", "_");
                    String packageName = App.getInstance().getPackageName();
                    l.y.c.j.d(packageName, "App.instance.packageName");
                    String c = remoteConfig.c(builder.append(l.d0.h.u(packageName, ".", "_", false, 4)).toString());
                    l.y.c.j.d(c, "FirebaseRemoteConfig.get\u2026baseRemoteKey(\"configs\"))");
                    // An empty value is handled like a failed fetch. Both paths create an error
                    // with no message.
                    if (c.length() > 0) {
                        ((a.a_2) emitter).b(c);
                        return;
                    }
                    error = new Throwable();
                    if (((a.a_2) emitter).c(error)) {
                        return;
                    }
                } else {
                    error = new Throwable();
                    if (((a.a_2) emitter).c(error)) {
                        return;
                    }
                }
                // Reached only when the emitter's c call returns false, so the error is handed on
                // rather than dropped.
                yb2.S3(error);
            }
        };
        d.g.b.d.g.e0 e0Var = (d.g.b.d.g.e0) task;
        Executor executor = d.g.b.d.g.j.a;
        e0Var.b_4.b(new d.g.b.d.g.u_2<>(executor, listener));
        e0Var.p();
    }
}
