/*
 * Resolves default arguments for ImageBitmap.readPixels from a bit mask, then reads the bitmap's
 * pixels into the caller's int buffer.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

public abstract class ImageBitmapPixelReader {
    static {
        // Loads the ImageBitmap companion.
        ImageBitmap.Companion companion = ImageBitmap.Companion;
    }

    // Bits of mask select the default for startX, startY, width, height, bufferOffset and stride.
    public static void readPixelsWithDefaults(ImageBitmap bitmap, int[] buffer, int startX, int startY, int width,
            int height, int bufferOffset, int stride, int mask, Object marker) {
        // A non-null marker means a super call with defaults, which is refused here.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: readPixels");
        }
        int defaultOffset = 0;
        int x = (mask & 2) != 0 ? 0 : startX;
        int y = (mask & 4) != 0 ? 0 : startY;
        // Width is resolved before the call because the stride default (bit 0x40) reuses it: with
        // mask 0x48 on a 100-pixel-wide bitmap, both width and stride become 100.
        if ((mask & 8) != 0) {
            width = bitmap.getWidth();
        }
        bitmap.readPixels(buffer, x, y, width, (mask & 0x10) != 0 ? bitmap.getHeight() : height,
                (mask & 0x20) == 0 ? bufferOffset : defaultOffset, (mask & 0x40) != 0 ? width : stride);
    }
}
