/*
 * Holds a bitmap together with a metadata map and an integer version. All three references are
 * final and are set once in the constructor.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapEntry {
    public final Bitmap bitmap;
    public final Map metadata;
    public final int version;

    public BitmapEntry(Bitmap bitmap, Map map, int i) {
        this.bitmap = bitmap;
        this.metadata = map;
        this.version = i;
    }
}
