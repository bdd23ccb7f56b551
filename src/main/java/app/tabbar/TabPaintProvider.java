package app.tabbar;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.dravinor.video.wallpapers.utils.FragmentExtensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds TabBar's other paints, chosen by id: 0 the indicator in colorHex, 1 the outline of each
 * tab (clear when borderOnUnselectedItem is off), 2 the indicator-shaped mask in
 * tabBackgroundColor, 3 the SRC_IN mode that gives the titles under the indicator the mask's
 * colour. Built lazily, so colours set before the first draw are used.
 */
public final class TabPaintProvider extends Lambda<Paint> implements Function0<Paint> {
    public final int id;
    public final TabBar tabBar;

    public TabPaintProvider(int id, TabBar tabBar) {
        super(0);
        this.id = id;
        this.tabBar = tabBar;
    }

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        switch (this.id) {
            case 0:
                // Color.parseColor throws IllegalArgumentException for a malformed colorHex, and
                // only when the paint is first built.
                paint.setColor(Color.parseColor(this.tabBar.colorHex));
                break;
            case 1:
                paint.setStyle(Paint.Style.STROKE);
                // One dp, converted to pixels for the screen density.
                paint.setStrokeWidth(FragmentExtensions.dpToPxF(1.0f));
                // Transparent keeps the stroke paint usable while drawing nothing.
                paint.setColor(this.tabBar.getBorderOnUnselectedItem() ? Color.parseColor(this.tabBar.colorHex) : Color.TRANSPARENT);
                break;
            case 2:
                paint.setColor(this.tabBar.tabBackgroundColor);
                break;
            // Every id other than 0 to 2 gets the SRC_IN mode, not only 3.
            default:
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                break;
        }
        return paint;
    }
}
