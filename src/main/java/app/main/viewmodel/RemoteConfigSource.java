/*
 * Emits the app's config string from Firebase Remote Config. subscribe starts fetchAndActivate,
 * and the completion listener settles the emitter. The Single succeeds with the stored text, or
 * fails with a bare Throwable when the task fails or the text is empty. Nothing is emitted once
 * the subscriber has disposed.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.plugins.RxJavaPlugins;

public final class RemoteConfigSource<T> implements SingleOnSubscribe<String> {

    public final MainViewModel viewModel;

    public RemoteConfigSource(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void subscribe(SingleEmitter<String> emitter) {
        l.y.c.j.e(emitter, "it");
        // Each subscription starts its own fetch. The listener below runs when the task completes,
        // on the main thread, since no executor is given.
        Task<Boolean> task = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        OnCompleteListener<Boolean> listener = new OnCompleteListener<Boolean>() {
            @Override
            public final void onComplete(Task<Boolean> config) {
                l.y.c.j.e(config, "config");
                SingleEmitter qVar = emitter;
                l.y.c.j.d(qVar, "it");
                // A disposed emitter means the outcome is no longer wanted, so it is dropped
                // without emitting anything.
                if (qVar.isDisposed()) {
                    return;
                }
                Throwable error;
                if (config.isSuccessful()) {
                    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                    // Key is "configs_" followed by the package name with dots replaced by underscores
                    StringBuilder builder = new StringBuilder("configs").append("_");
                    String packageName = App.getInstance().getPackageName();
                    l.y.c.j.d(packageName, "App.instance.packageName");
                    // For example, package name "a.b.c" is read under the key "configs_a_b_c".
                    String c = remoteConfig.getString(builder.append(packageName.replace(".", "_")).toString());
                    l.y.c.j.d(c, "FirebaseRemoteConfig.get\u2026baseRemoteKey(\"configs\"))");
                    // Remote Config returns an empty string for a missing key, so an empty value
                    // counts as a failure.
                    if (c.length() > 0) {
                        emitter.onSuccess(c);
                        return;
                    }
                    error = new Throwable();
                    if (emitter.tryOnError(error)) {
                        return;
                    }
                } else {
                    error = new Throwable();
                    if (emitter.tryOnError(error)) {
                        return;
                    }
                }
                // Reached only when the emitter's tryOnError call returns false, so the error is handed on
                // rather than dropped.
                RxJavaPlugins.onError(error);
            }
        };
        task.addOnCompleteListener(listener);
    }
}
