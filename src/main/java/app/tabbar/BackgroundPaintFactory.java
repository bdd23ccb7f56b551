/*
 * Supplies, through its shared INSTANCE, the lazy initializer TabBar uses for its touch-highlight
 * paint: an anti-aliased Paint with a fixed opaque RGB colour, built anew on each invoke.
 */
package app.tabbar;

import android.graphics.Color;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackgroundPaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final BackgroundPaintFactory INSTANCE = new BackgroundPaintFactory();

    public BackgroundPaintFactory() {
        super(0);
    }

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(1);
        paint.setColor(Color.rgb(251, 245, 227));
        return paint;
    }
}
