/*
 * Lazily builds the TabBar's anti-aliased text paint: the primary text colour from resources, a 16
 * sp size via AppGlobals display metrics, and whatever unselectedTypeface the bar holds at first
 * use.
 */
package app.tabbar;

import android.text.TextPaint;
import android.util.TypedValue;

import com.dravinor.video.wallpapers.R;

import app.core.AppGlobals;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextPaintFactory extends Lambda<TextPaint> implements Function0<TextPaint> {
    public final TabBar tabBar;

    public TextPaintFactory(TabBar tabBar) {
        super(0);
        this.tabBar = tabBar;
    }

    @Override
    public final TextPaint invoke() {
        TextPaint paintText = new TextPaint(1);
        paintText.setColor(tabBar.getResources().getColor(R.color.textColorPrimary, null));
        paintText.setTextSize(TypedValue.applyDimension(2, 16.0f, AppGlobals.INSTANCE.getDisplayMetrics()));
        // Read only at creation; TabBar.draw switches the typeface per tab afterwards.
        paintText.setTypeface(tabBar.unselectedTypeface);
        return paintText;
    }
}
