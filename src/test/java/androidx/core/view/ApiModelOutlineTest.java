/*
 * Checks under Robolectric that each static helper imported from
 * MenuCompat$$ExternalSyntheticApiModelOutline0 hands back what its arguments describe, reading
 * every value out again through the framework getters. DisplayCutout, WindowInsets,
 * WindowInsetsAnimation and its Bounds are each built and read back, and the listener helper is
 * shown to return its own argument.
 */
package androidx.core.view;

import static androidx.core.view.MenuCompat$$ExternalSyntheticApiModelOutline0.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiModelOutlineTest {

    @Test
    public void eachCallBuildsTheFrameworkObjectFromItsArguments() {
        Insets small = Insets.of(1, 2, 3, 4);
        Insets large = Insets.of(5, 6, 7, 8);
        // Insets.of takes left, top, right and bottom, so small's top is 2; the rects go in left,
        // top, right, bottom order, and only the top one is non-empty.
        DisplayCutout cutout = newDisplayCutout(small, new Rect(), new Rect(0, 0, 10, 2), new Rect(), new Rect(), large);
        assertEquals(2, cutout.getSafeInsetTop());
        assertEquals(new Rect(0, 0, 10, 2), cutout.getBoundingRectTop());
        assertEquals(large, cutout.getWaterfallInsets());

        WindowInsets insets = newWindowInsetsBuilder().setSystemWindowInsets(small).build();
        // The one-argument builder starts from an existing WindowInsets, so the copy keeps the
        // system window insets set on the first.
        WindowInsets copy = newWindowInsetsBuilder(insets).build();
        assertEquals(small, copy.getSystemWindowInsets());

        WindowInsetsAnimation.Bounds bounds = newBounds(small, large);
        assertEquals(small, bounds.getLowerBound());
        assertEquals(large, bounds.getUpperBound());

        LinearInterpolator interpolator = new LinearInterpolator();
        // 250 is a duration in milliseconds, read back unchanged by getDurationMillis.
        WindowInsetsAnimation animation = newWindowInsetsAnimation(WindowInsets.Type.ime(), interpolator, 250);
        assertEquals(WindowInsets.Type.ime(), animation.getTypeMask());
        assertSame(interpolator, animation.getInterpolator());
        assertEquals(250, animation.getDurationMillis());

        WindowInsetsController.OnControllableInsetsChangedListener listener = (controller, types) -> { };
        assertSame(listener, toControllableInsetsChangedListener(listener));
        // The helper is a plain cast: it returns the same listener, and an object that is no
        // listener throws ClassCastException.
        assertThrows(ClassCastException.class, () -> toControllableInsetsChangedListener(new Object()));
        // noop takes and returns nothing; the test only needs it to run without throwing.
        noop();
    }
}
