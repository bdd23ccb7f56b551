/*
 * Holds process-wide static state for a focus overlay: its view, visibility, animation flag and
 * scale.
 */
package app.image;

import android.view.View;

public final class FocusTouchTracker {
    public static View overlayView;
    public static boolean isVisible;
    public static boolean isAnimating;
    public static float scaleX;
    public static float scaleY;
}
