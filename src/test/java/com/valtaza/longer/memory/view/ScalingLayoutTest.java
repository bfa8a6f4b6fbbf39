/*
 * Tests the screen-relative layouts and the gallery's touch interception. LayoutFrame and
 * LayoutLinear read a JSON spec from a child's content description and, when measured, size that
 * child against the screen. A child whose description is plain text keeps its own size.
 * BetterGallery takes over a touch stream only for a mostly horizontal drag past the touch slop.
 */
package com.valtaza.longer.memory.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScalingLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DisplayMetrics screen = context.getResources().getDisplayMetrics();

    /** Adds a sized child and a child whose description is no JSON, then measures. */
    private View[] measure(ViewGroup layout) {
        TextView sized = new TextView(context);
        // With base width, every fraction is taken of the screen width. On a 480 px wide screen
        // this gives a width of 240, a top margin of 48 and a text size of 24, checked to within 1
        // px.
        sized.setContentDescription("{\"base\":\"width\",\"width\":0.5,\"top\":0.1,\"textSize\":0.05}");
        View tall = new View(context);
        // With base height, the height is a quarter of the screen height, with the fraction cut
        // off by the int cast.
        tall.setContentDescription("{\"base\":\"height\",\"height\":0.25}");
        View plain = new View(context);
        plain.setContentDescription("the start button");
        layout.addView(sized, 10, 10);
        layout.addView(tall, 10, 10);
        layout.addView(plain, 10, 10);
        // Both dimensions are measured EXACTLY at full screen size, the size the fractions are
        // taken of.
        layout.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        assertEquals(screen.widthPixels / 2, sized.getLayoutParams().width);
        assertEquals(screen.widthPixels * 0.05f, sized.getTextSize(), 1f);
        assertEquals((int) (screen.heightPixels * 0.25), tall.getLayoutParams().height);
        // The plain child keeps the 10 px it was added with, so text that is not JSON is left
        // alone.
        assertEquals(10, plain.getLayoutParams().width);
        return new View[] {sized, tall, plain};
    }

    @Test
    public void layoutFrameSizesDescribedChildrenFromTheScreen() {
        View sized = measure(new LayoutFrame(context))[0];
        // The cast requires the layout to give its children margin layout params.
        assertEquals((int) (screen.widthPixels * 0.1), ((ViewGroup.MarginLayoutParams) sized.getLayoutParams()).topMargin);
    }

    @Test
    public void layoutLinearSizesDescribedChildrenFromTheScreen() {
        View sized = measure(new LayoutLinear(context))[0];
        assertEquals((int) (screen.widthPixels * 0.1), ((ViewGroup.MarginLayoutParams) sized.getLayoutParams()).topMargin);
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void betterGalleryTakesOnlyHorizontalDragsPastTheSlop() {
        BetterGallery gallery = new BetterGallery(context);
        int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        // From the down point at (100, 100), a move of exactly the slop is not enough. A larger
        // move whose vertical part is greater is not taken either. A leftward move of slop + 10
        // with a smaller vertical part is taken.
        assertFalse(gallery.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100)));
        assertFalse(gallery.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 100 + slop, 100)));
        assertFalse(gallery.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 100 + slop + 5, 100 + slop + 10)));
        assertTrue(gallery.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 100 - slop - 10, 100 + slop / 2)));
        assertFalse(gallery.onInterceptTouchEvent(event(MotionEvent.ACTION_UP, 100, 100)));
    }
}
