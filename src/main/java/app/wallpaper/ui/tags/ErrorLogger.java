/*
 * Shared RxJava error consumer that discards every Throwable it receives.
 */
package app.wallpaper.ui.tags;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    // Errors are ignored
    @Override
    public void accept(Throwable th) {
    }
}
