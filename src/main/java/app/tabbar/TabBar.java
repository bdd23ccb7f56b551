/*
 * Draws a horizontal row of rounded tabs, one per page of a ViewPager's adapter, with a sliding
 * rounded indicator over the selected tab, and keeps both in step with the pager.
 * setupWithViewPager builds the tabs and registers TabPageChangeListener. onMeasure lays out the
 * tab rectangles and snaps the indicator. draw paints titles and tab shapes into an offscreen
 * bitmap, then layers the indicator and an indicator-shaped masked copy of that bitmap. Pager
 * scrolling moves the indicator through the listener. A tap unhooks the listener, animates with a
 * ValueAnimator and moves the pager, and TabAnimatorEndListener reconnects it. selectedIndex,
 * indicatorX and indicatorWidth are shared with those helpers.
 */
package app.tabbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravinor.video.wallpapers.R;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager.widget.PagerAdapter;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;


/**
 * TabBar, 直接使用ViewPager的adapter.
 */
public final class TabBar extends View {

    /**
     * Filled only by setupWithViewPager. Each Tab's x, y, width and height stay zero until
     * onMeasure runs, which TabPageChangeListener checks through height.
     */
    public final List<Tab> tabs = new ArrayList<>();

    public ViewPager viewPager;

    /**
     * Index into tabs of the current tab, written by taps, onPageSelected and setupWithViewPager.
     * onMeasure, draw and both listeners call tabs.get with it, so it must lie within tabs
     * whenever tabs is non-empty.
     */
    public int selectedIndex;

    /**
     * The non-selected tab under the finger since ACTION_DOWN. It is drawn with the touch paint
     * and cleared on ACTION_UP or ACTION_CANCEL.
     */
    public Tab pressedTab;

    /**
     * Indicator rectangle in tab coordinates. onMeasure snaps it to the selected tab, and
     * TabPageChangeListener interpolates it while the pager scrolls.
     */
    public float indicatorX;

    public float indicatorWidth;

    public final int tabHeight = FragmentExtensions.dpToPx(40.0F);

    /**
     * Called with the selected tab and its index in three cases: after a tap animation ends, on a
     * pager page selection, or from draw when that selection had to wait for layout.
     */
    public Function2<? super Tab, ? super Integer, Unit> positionDidSelect;

    public final float cornerRadius = FragmentExtensions.dpToPxF(20.0F);

    public boolean borderOnUnselectedItem = true;

    public int tabSpacing = FragmentExtensions.dpToPx(5.0F);

    public Typeface selectedTypeface;

    public Typeface unselectedTypeface;

    public int textHeight;

    /**
     * Kept so a later tap can cancel a running indicator animation before starting its own.
     */
    public ValueAnimator animator;

    /**
     * False means a page selection arrived before the tab had a height, so draw owes
     * positionDidSelect one call. True means nothing is pending.
     */
    public boolean positionNotified = true;

    public int tabBackgroundColor = -1;

    public String colorHex = "#a52207";

    public int tabPadding = FragmentExtensions.dpToPx(16.0F);

    /**
     * Paints are created on first use. The text paint reads unselectedTypeface at that moment, so
     * it must not be touched before setup assigns the typefaces.
     */
    public final Lazy textPaint$delegate = LazyKt.lazy(new TextPaintFactory(this));

    public final Lazy backgroundPaint$delegate = LazyKt.lazy(new TabPaintProvider(0, this));

    public final Lazy maskPaint$delegate = LazyKt.lazy(new TabPaintProvider(2, this));

    public final Lazy xfermodePaint$delegate = LazyKt.lazy(new TabPaintProvider(3, this));

    public final Lazy touchPaint$delegate = LazyKt.lazy(BackgroundPaintFactory.INSTANCE);

    public final Lazy unselectedBackgroundPaint$delegate = LazyKt.lazy(new TabPaintProvider(1, this));

    /**
     * A single instance, so the remove and add calls in setupWithViewPager, onTouchEvent,
     * onDetachedFromWindow and TabAnimatorEndListener all refer to the same registration.
     */
    public final TabPageChangeListener pageChangeListener = new TabPageChangeListener(this);

    private final TextPaint getPaintText() {
        return (TextPaint) this.textPaint$delegate.getValue();
    }

    private final Paint getPaintBG() {
        return (Paint) this.backgroundPaint$delegate.getValue();
    }

    private final Paint getPaintMask() {
        return (Paint) this.maskPaint$delegate.getValue();
    }

    private final Paint getPaintXfermode() {
        return (Paint) this.xfermodePaint$delegate.getValue();
    }

    public final boolean getBorderOnUnselectedItem() {
        return this.borderOnUnselectedItem;
    }

    public final Function2<Tab, Integer, Unit> getPositionDidSelect() {
        return (Function2<Tab, Integer, Unit>) this.positionDidSelect;
    }

    public final void setBorderOnUnselectedItem(boolean borderOnUnselectedItem) {
        this.borderOnUnselectedItem = borderOnUnselectedItem;
    }

    public final void setPositionDidSelect(Function2<? super Tab, ? super Integer, Unit> positionDidSelect) {
        this.positionDidSelect = positionDidSelect;
    }

    public final void setTabBackgroundColor(int tabBackgroundColor) {
        this.tabBackgroundColor = tabBackgroundColor;
    }

    public TabBar(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        setup(context);
    }

    /**
     * Loads the bold and regular fonts, then measures the bounds of "g" with the text paint; that
     * glyph height later centres text vertically. The typefaces are assigned first because
     * getPaintText creates the text paint here, and the paint takes unselectedTypeface at that
     * moment.
     */
    private final void setup(Context context) {
        this.selectedTypeface = ResourcesCompat.getFont(context, R.font.svn_avo_bold);
        this.unselectedTypeface = ResourcesCompat.getFont(context, R.font.svn_avo);
        Rect rect = new Rect();
        getPaintText().getTextBounds("g", 0, 1, rect);
        this.textHeight = rect.height();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unhooks the pager and drops the callback, so a reattached bar stays inert until
        // setupWithViewPager and setPositionDidSelect are called again.
        ViewPager pager = this.viewPager;
        if (pager != null) {
            pager.removeOnPageChangeListener(this.pageChangeListener);
        }
        this.viewPager = null;
        this.positionDidSelect = null;
    }

    /**
     * With no adapter the pager is stored, but no tabs or listener are added. Tabs are appended to
     * a cleared list, one per page, and a null page title becomes "".
     */
    public final void setupWithViewPager(ViewPager viewPager) {
        Intrinsics.checkNotNullParameter(viewPager, "viewPager");
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            // The pager's current item becomes the selection, so the indicator starts on that
            // page.
            this.selectedIndex = viewPager.getCurrentItem();
            int count = adapter.getCount();
            this.tabs.clear();
            for (int position = 0; position < count; position++) {
                List<Tab> list = this.tabs;
                CharSequence pageTitle = adapter.getPageTitle(position);
                String title;
                if (pageTitle == null || (title = pageTitle.toString()) == null) {
                    title = "";
                }
                // The flag 30 sets bits 2, 4, 8 and 16, so every geometry argument is replaced by
                // zero until onMeasure.
                list.add(new Tab(title, 0.0f, 0.0f, 0.0f, 0.0f, 30));
            }
            // Removing first keeps repeated calls from registering the listener twice.
            viewPager.removeOnPageChangeListener(this.pageChangeListener);
            viewPager.addOnPageChangeListener(this.pageChangeListener);
            // A new tab list needs a fresh measure pass for tab geometry and the indicator.
            requestLayout();
        }
    }

    /**
     * Lays tabs out left to right from the system display width, not the width spec. Each tab gets
     * (screenWidth - count*tabPadding)/count, divided as ints, and starts after tabPadding plus
     * the widths and spacings before it. With 1080 px, 3 tabs, padding 16 and spacing 10, widths
     * are 344 and x values are 16, 370 and 724. offset ends at 1048, and the measured width is
     * 1048 + 2*10 + paddingRight. With no tabs the default View measurement is used.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = this.tabs.size();
        if (size > 0) {
            int padding = this.tabPadding;
            float offset = ((float) padding) * 1.0f;
            float paddingTop = (float) getPaddingTop();
            int index = 0;
            for (Object obj : this.tabs) {
                int next = index + 1;
                // Guard that throws if the running index wrapped past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Tab tab = (Tab) obj;
                tab.x = (((float) this.tabSpacing) * ((float) index)) + offset;
                Resources system = Resources.getSystem();
                tab.width = ((system.getDisplayMetrics().widthPixels - (size * padding)) / size) * 1.0f;
                offset += 1.0f * tab.width;
                tab.y = paddingTop;
                tab.height = (float) this.tabHeight;
                index = next;
            }
            float totalWidth = offset + ((float) ((this.tabs.size() - 1) * this.tabSpacing));
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // Any mode other than MeasureSpec.EXACTLY falls back to one tab row plus vertical
            // padding.
            if (View.MeasureSpec.getMode(heightMeasureSpec) != 1073741824) {
                height = getPaddingTop() + this.tabHeight + getPaddingBottom();
            }
            // The indicator snaps to the selected tab on every measure pass.
            Tab selectedTab = this.tabs.get(this.selectedIndex);
            this.indicatorWidth = selectedTab.width;
            this.indicatorX = selectedTab.x;
            setMeasuredDimension(((int) totalWidth) + getPaddingRight(), height);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * ACTION_DOWN (0) hit-tests non-selected tabs, ACTION_UP (1) selects the first non-selected
     * tab containing the lift point, and ACTION_CANCEL (3) clears the press. Other actions and a
     * null event go to View. Touch points are tested against the tab rectangles as stored, without
     * horizontal padding.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        if (action == null || action.intValue() != 0) {
            if (action == null || action.intValue() != 1) {
                if (action == null || action.intValue() != 3) {
                    return super.onTouchEvent(motionEvent);
                }
                this.pressedTab = null;
            } else {
                this.pressedTab = null;
                float upX = motionEvent.getX();
                float upY = motionEvent.getY();
                int index = 0;
                for (Tab tab : this.tabs) {
                    if (index != this.selectedIndex) {
                        if (tab == null) {
                            throw null;
                        } else if (new RectF(tab.x, tab.y, tab.width + tab.x, tab.height + tab.y).contains(upX, upY)) {
                            Tab selectedTab = this.tabs.get(this.selectedIndex);
                            ValueAnimator valueAnimator = this.animator;
                            if (valueAnimator != null) {
                                // Cancelling first lets the old animation's end listener re-add
                                // the page listener before the next lines remove it. As a result,
                                // only the new animation's end restores it.
                                valueAnimator.cancel();
                            }
                            ViewPager pager = this.viewPager;
                            if (pager != null) {
                                // Detached while animating so that setCurrentItem below and the
                                // pager's own scrolling do not reach TabPageChangeListener.
                                // TabAnimatorEndListener restores it.
                                pager.removeOnPageChangeListener(this.pageChangeListener);
                            }
                            ValueAnimator duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200L);
                            this.animator = duration;
                            duration.setInterpolator(new LinearInterpolator());
                            // Receives the starting tab plus the width and x change to the tapped
                            // tab. Going from x 16, width 344 to x 370, width 344 gives deltas of
                            // 0 and 354.
                            duration.addUpdateListener(new OffsetAnimatorListener(this, selectedTab, tab.width - selectedTab.width, tab.x - selectedTab.x));
                            duration.addListener(new TabAnimatorEndListener(this));
                            duration.start();
                            // TabAnimatorEndListener reads selectedIndex when the animation ends,
                            // so positionDidSelect reports this new index.
                            this.selectedIndex = index;
                            ViewPager currentPager = this.viewPager;
                            if (currentPager != null) {
                                currentPager.setCurrentItem(index);
                            }
                            // Only the first matching tab is taken.
                            break;
                        }
                    }
                    index++;
                }
            }
        } else {
            float downX = motionEvent.getX();
            float downY = motionEvent.getY();
            int index = 0;
            for (Tab tab : this.tabs) {
                if (index != this.selectedIndex) {
                    if (tab == null) {
                        throw null;
                    }
                    // With overlapping tabs the last match wins. pressedTab is not reset here, but
                    // UP and CANCEL always clear it.
                    if (new RectF(tab.x, tab.y, tab.width + tab.x, tab.height + tab.y).contains(downX, downY)) this.pressedTab = tab;
                }
                index++;
            }
            // A press outside every non-selected tab, including one on the selected tab, skips the
            // redraw. It still returns true, claiming the gesture so the later UP arrives.
            if (this.pressedTab == null) {
                return true;
            }
        }
        invalidate();
        return true;
    }

    /**
     * Paints in layers: the pressed highlight, then an offscreen bitmap holding each tab's centred
     * title and unselected round rect, then the indicator, then a copy of that bitmap combined
     * with an indicator-shaped mask through the xfermode paint. Bitmap.createBitmap rejects zero
     * sizes, so this needs a positive width after padding and an indicatorWidth of at least one
     * pixel. A selection deferred by TabPageChangeListener is reported at the end.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (canvas != null && !this.tabs.isEmpty()) {
            int index = 0;
            if (this.pressedTab != null) {
                RectF rectF = new RectF(this.pressedTab.x, this.pressedTab.y, this.pressedTab.x + this.pressedTab.width, ((float) this.tabHeight) + this.pressedTab.y);
                float radius = this.cornerRadius;
                canvas.drawRoundRect(rectF, radius, radius, getPaintTouch());
            }
            Bitmap textBitmap = Bitmap.createBitmap(getWidth() - getPaddingLeft() - getPaddingRight(), this.tabHeight, Bitmap.Config.ARGB_8888);
            Canvas textCanvas = new Canvas(textBitmap);
            // Centres the "g" bounds vertically in the row: tabHeight 120 and textHeight 40 give a
            // baseline of 80.
            float baseline = ((((float) this.tabHeight) + ((float) this.textHeight)) / 2.0f) + 0.0f;
            for (Object obj : this.tabs) {
                int next = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Tab tab = (Tab) obj;
                // The shared text paint's typeface is switched per tab, bold for the selected
                // index, and keeps the last tab's typeface afterwards.
                getPaintText().setTypeface(index == this.selectedIndex ? this.selectedTypeface : this.unselectedTypeface);
                // Centres the title horizontally: a 344 px tab at x 16 with a 100 px title starts
                // at 16 + 122 = 138.
                textCanvas.drawText(tab.title, ((tab.width - StaticLayout.getDesiredWidth(tab.title, getPaintText())) / 2) + tab.x, baseline, getPaintText());
                RectF tabRect = new RectF(tab.x, tab.y, tab.x + tab.width, ((float) this.tabHeight) + tab.y);
                float tabRadius = this.cornerRadius;
                textCanvas.drawRoundRect(tabRect, tabRadius, tabRadius, getPaintBackgroundUnselected());
                index = next;
            }
            // The offscreen layer is placed at the padding origin because its contents use tab
            // coordinates.
            canvas.drawBitmap(textBitmap, (float) getPaddingLeft(), (float) getPaddingTop(), null);
            float currentWidth = this.indicatorWidth;
            float currentX = this.indicatorX;
            float top = (float) getPaddingTop();
            RectF indicatorRect = new RectF(currentX, top, currentWidth + currentX, ((float) this.tabHeight) + top);
            float indicatorRadius = this.cornerRadius;
            canvas.drawRoundRect(indicatorRect, indicatorRadius, indicatorRadius, getPaintBG());
            // 用指示器形状的遮罩处理文字位图的副本, 再绘制到画布上
            Bitmap maskedBitmap = Bitmap.createBitmap(textBitmap.getWidth(), textBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskedCanvas = new Canvas(maskedBitmap);
            maskedCanvas.drawBitmap(textBitmap, 0.0f, 0.0f, null);
            // The mask width is indicatorWidth truncated to int. It is drawn at indicatorX in the
            // copy so it lines up with the indicator's position.
            Bitmap maskBitmap = Bitmap.createBitmap((int) this.indicatorWidth, this.tabHeight, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(maskBitmap);
            float width = indicatorRect.width();
            float height = indicatorRect.height();
            float maskRadius = this.cornerRadius;
            maskCanvas.drawRoundRect(0.0f, 0.0f, width, height, maskRadius, maskRadius, getPaintMask());
            maskedCanvas.drawBitmap(maskBitmap, this.indicatorX, 0.0f, getPaintXfermode());
            canvas.drawBitmap(maskedBitmap, (float) getPaddingLeft(), (float) getPaddingTop(), null);
            // Delivers a selection that onPageSelected deferred because the tab had no height yet.
            // Resetting the flag first limits it to a single call.
            if (!this.positionNotified) {
                this.positionNotified = true;
                Function2<? super Tab, ? super Integer, Unit> callback = this.positionDidSelect;
                if (callback != null) {
                    Unit unit = (Unit) callback.invoke(this.tabs.get(this.selectedIndex), Integer.valueOf(this.selectedIndex));
                }
            }
        }
    }

    private final Paint getPaintBackgroundUnselected() {
        return (Paint) this.unselectedBackgroundPaint$delegate.getValue();
    }

    private final Paint getPaintTouch() {
        return (Paint) this.touchPaint$delegate.getValue();
    }

    /**
     * Title plus layout rectangle of one tab. onMeasure writes the geometry in place, and equals
     * and hashCode compare all five fields, so their results change as layout runs.
     */
    public static final class Tab {
        public float height;
        public String title;
        public float width;
        public float x;
        public float y;

        /**
         * Each set bit of defaults (2, 4, 8, 16) replaces width, height, x or y with zero before
         * storing. title must not be null.
         */
        public Tab(String title, float width, float height, float x, float y, int defaults) {
            width = (defaults & 2) != 0 ? 0.0f : width;
            height = (defaults & 4) != 0 ? 0.0f : height;
            x = (defaults & 8) != 0 ? 0.0f : x;
            y = (defaults & 16) != 0 ? 0.0f : y;
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.width = width;
            this.height = height;
            this.x = x;
            this.y = y;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Tab)) {
                    return false;
                }
                Tab tab = (Tab) obj;
                // Floats are compared with Float.compare, so NaN matches NaN and 0.0 differs from
                // -0.0.
                if (!Intrinsics.areEqual(this.title, tab.title) || Float.compare(this.width, tab.width) != 0 || Float.compare(this.height, tab.height) != 0 || Float.compare(this.x, tab.x) != 0 || Float.compare(this.y, tab.y) != 0) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.title;
            return Float.floatToIntBits(this.y) + ((Float.floatToIntBits(this.x) + ((Float.floatToIntBits(this.height) + ((Float.floatToIntBits(this.width) + ((str != null ? str.hashCode() : 0) * 31)) * 31)) * 31)) * 31);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("TabBar(title=");
            sb.append(this.title);
            sb.append(", width=");
            sb.append(this.width);
            sb.append(", height=");
            sb.append(this.height);
            sb.append(", x=");
            sb.append(this.x);
            sb.append(", y=");
            sb.append(this.y);
            sb.append(")");
            return sb.toString();
        }
    }
}
