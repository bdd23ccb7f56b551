/*
 * No-op zero-argument Kotlin function that returns Unit. ConfirmDialog uses its shared Instance as
 * the default No action, which keeps the No button visible while doing nothing.
 */
package app.feedback.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitAction extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitAction Instance = new UnitAction();

    public UnitAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
