/*
 * Base insets implementation reporting neutral values: no insets, no display cutout, not round,
 * not consumed. Its three consume methods return the wrapped Cause unchanged and its setters and
 * view hooks do nothing; CONSUMED is built once at class load.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WindowInsetsCompat {

    /**
     * The wrapped Cause, returned as-is by each consume method.
     */
    public final Cause insets;

    public static final Cause CONSUMED;

    static {
        // The builder is picked by SDK level, highest first: SDK 33 fails the 36, 35 and 34 tests
        // and gets a Wrapper, while SDK 28 falls through to Api20Impl. The result then has cutout,
        // stable and system window insets consumed in that order.
        int sdk = Build.VERSION.SDK_INT;
        CONSUMED = (sdk >= 36 ? new Api36Impl()
                : sdk >= 35 ? new Api35Impl()
                : sdk >= 34 ? new Api34Impl() : sdk >= 31 ? new Wrapper() : sdk >= 30 ? new ResultForwarder() : sdk >= 29 ? new Api29Impl() : new Api20Impl()).build().impl
                .consumeDisplayCutout().impl.consumeStableInsets().impl.consumeSystemWindowInsets();
    }

    public WindowInsetsCompat(Cause cause) {
        this.insets = cause;
    }

    public void applyToView(View view) {
    }

    public List<Rect> getBoundingRects(int type) {
        return Collections.EMPTY_LIST;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsCompat)) {
            return false;
        }
        WindowInsetsCompat other = (WindowInsetsCompat) obj;
        // Stable and gesture insets are not compared separately because in this class they all
        // come from getSystemInsets.
        return isRound() == other.isRound() && isConsumed() == other.isConsumed()
                && Objects.equals(getSystemInsets(), other.getSystemInsets())
                && Objects.equals(getTappableElementInsets(), other.getTappableElementInsets())
                && Objects.equals(getDisplayCutout(), other.getDisplayCutout());
    }

    public List<Rect> getBoundingRectsForType(int type) {
        return Collections.EMPTY_LIST;
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    public Insets getInsetsForType(int type) {
        return Insets.NONE;
    }

    @Override
    public int hashCode() {
        // Hashes the same five values equals compares, so equal instances hash alike.
        return Objects.hash(isRound(), isConsumed(), getSystemInsets(), getTappableElementInsets(), getDisplayCutout());
    }

    public Insets getMaxInsets(int type) {
        // Only bit 8 of type matters: type 9 has it set and gives a logged error and null, while
        // type 1 gives Insets.NONE.
        if ((type & 8) == 0) {
            return Insets.NONE;
        }
        AppLog.error("Unable to query the maximum insets for IME");
        return null;
    }

    /**
     * Gesture, mandatory gesture and stable insets all defer to getSystemInsets, so overriding
     * that one method changes all four.
     */
    public Insets getSystemGestureInsets() {
        return getSystemInsets();
    }

    public Insets getTappableElementInsets() {
        return Insets.NONE;
    }

    public Insets getMandatorySystemGestureInsets() {
        return getSystemInsets();
    }

    public Insets getSystemInsets() {
        return Insets.NONE;
    }

    public Insets getStableInsets() {
        return getSystemInsets();
    }

    public void installOnView(View view) {
    }

    public void reset() {
    }

    public Cause inset(int left, int top, int right, int bottom) {
        // Returns the shared CONSUMED value whatever the four amounts are.
        return CONSUMED;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public void setDisplayCutout(CutoutSource cutoutSource) {
    }

    public void setTypeInsets(Insets[] insetsArr) {
    }

    public void setRootWindowInsets(Cause cause) {
    }

    public void setStableInsets(Insets insets) {
    }

    public void setVisibility(int visibility) {
    }

    public void setBoundingRects(Rect[][] rectArr) {
    }

    public void setBoundingRectsArray(Rect[][] rectArr) {
    }

    public Cause consumeDisplayCutout() {
        return this.insets;
    }

    public Cause consumeStableInsets() {
        return this.insets;
    }

    public Cause consumeSystemWindowInsets() {
        return this.insets;
    }
}
