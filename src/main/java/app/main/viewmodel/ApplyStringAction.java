/*
 * Opens the path given at construction through StoreNavigator.open each time it is invoked, and
 * returns Unit.INSTANCE as a no-argument Kotlin function.
 */
package app.main.viewmodel;

import app.ui.listener.StoreNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyStringAction implements Function0<Unit> {

    public final String $path;

    public ApplyStringAction(String path) {
        super();
        this.$path = path;
    }

    @Override
    public Unit invoke() {
        StoreNavigator.open(this.$path);
        return Unit.INSTANCE;
    }
}
