/*
 * Static helpers for a PointerInputScope, covering defaults and unit conversions. Two defaults are
 * fixed here, a zero size and a false flag, and the flag setter does nothing. Every other method
 * passes the scope and its value unchanged to DensityConverter, SizeConverter or the local
 * defaults, so results depend wholly on those targets.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.DpRect;

public abstract class PointerInputScopeKt {
    public static long defaultSize(PointerInputScope pointerInputScope) {
        Size.Companion companion = Size.Companion;
        // Returns Size.Zero as a packed long and ignores the scope argument.
        return companion.getZero_NH_jbRc();
    }

    public static boolean defaultEnabled(PointerInputScope pointerInputScope) {
        // Returns false for any scope.
        return false;
    }

    // No-op by default.
    public static void setDefaultFlag(PointerInputScope pointerInputScope, boolean z) {
    }

    public static long getDefaultSize(PointerInputScope pointerInputScope) {
        // Goes through defaultSize, so it also yields the zero size.
        return PointerInputScopeKt.defaultSize(pointerInputScope);
    }

    public static boolean isDefaultEnabled(PointerInputScope pointerInputScope) {
        // Returns the same false as defaultEnabled.
        return PointerInputScopeKt.defaultEnabled(pointerInputScope);
    }

    public static int roundToPx(PointerInputScope pointerInputScope, long value) {
        // The long passes through untouched; its encoding and the rounding are decided in
        // DensityConverter.
        return DensityConverter.roundToPx(pointerInputScope, value);
    }

    public static int roundFloatToPx(PointerInputScope pointerInputScope, float f) {
        return DensityConverter.roundFloatToPx(pointerInputScope, f);
    }

    public static void setEnabledFlag(PointerInputScope pointerInputScope, boolean z) {
        // Because this forwards to setDefaultFlag, the flag is discarded and later
        // isDefaultEnabled calls still return false.
        PointerInputScopeKt.setDefaultFlag(pointerInputScope, z);
    }

    public static float toDp(PointerInputScope pointerInputScope, long value) {
        // One of only two conversions here that go to SizeConverter rather than DensityConverter.
        return SizeConverter.toDp(pointerInputScope, value);
    }

    public static float scaleFloat(PointerInputScope pointerInputScope, float f) {
        return DensityConverter.scaleFloat(pointerInputScope, f);
    }

    public static float intToFloat(PointerInputScope pointerInputScope, int i) {
        return DensityConverter.intToFloat(pointerInputScope, i);
    }

    public static long toLongPx(PointerInputScope pointerInputScope, long value) {
        return DensityConverter.toLongPx(pointerInputScope, value);
    }

    public static float toFloatPx(PointerInputScope pointerInputScope, long value) {
        return DensityConverter.toFloatPx(pointerInputScope, value);
    }

    public static float scaleFloatDp(PointerInputScope pointerInputScope, float f) {
        return DensityConverter.scaleFloatDp(pointerInputScope, f);
    }

    public static Rect toRectPx(PointerInputScope pointerInputScope, DpRect dpRect) {
        // Converts a DpRect to a geometry Rect by delegation alone; no arithmetic happens in this
        // class.
        return DensityConverter.toRectPx(pointerInputScope, dpRect);
    }

    public static long convertPackedSize(PointerInputScope pointerInputScope, long value) {
        return DensityConverter.convertPackedSize(pointerInputScope, value);
    }

    public static long toPackedSize(PointerInputScope pointerInputScope, float f) {
        // The other conversion that goes to SizeConverter, turning one float into a packed size
        // long.
        return SizeConverter.toPackedSize(pointerInputScope, f);
    }

    public static long scaleLongPx(PointerInputScope pointerInputScope, float f) {
        return DensityConverter.scaleLongPx(pointerInputScope, f);
    }

    public static long floatToLongPx(PointerInputScope pointerInputScope, int i) {
        return DensityConverter.floatToLongPx(pointerInputScope, i);
    }
}
