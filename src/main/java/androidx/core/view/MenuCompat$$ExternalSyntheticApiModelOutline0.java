/*
 * Wraps framework constructors for display cutouts, insets builders and insets animations, plus a
 * listener cast, in static one-line methods that share no state and need no call order.
 */
package androidx.core.view;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

// Holds calls to newer framework APIs in their own class, so older platforms do not verify them.
public final class MenuCompat$$ExternalSyntheticApiModelOutline0 {
    /**
     * The four rectangles give the cutout bounds on the left, top, right and bottom edges, passed
     * straight through with the safe and waterfall insets.
     */
    public static DisplayCutout newDisplayCutout(Insets safeInsets, Rect boundLeft, Rect boundTop, Rect boundRight, Rect boundBottom, Insets waterfallInsets) {
        return new DisplayCutout(safeInsets, boundLeft, boundTop, boundRight, boundBottom, waterfallInsets);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The builder starts from the given insets' values instead of empty ones.
     */
    public static WindowInsets.Builder newWindowInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static WindowInsetsAnimation.Bounds newBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation newWindowInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    /**
     * A null argument passes through as null, while a non-null object that does not implement the
     * listener throws ClassCastException.
     */
    public static WindowInsetsController.OnControllableInsetsChangedListener toControllableInsetsChangedListener(Object obj) {
        return (WindowInsetsController.OnControllableInsetsChangedListener) obj;
    }

    public static void noop() {
    }
}
