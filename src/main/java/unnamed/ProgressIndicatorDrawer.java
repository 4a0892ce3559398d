/*
 * Base for progress indicator drawers. It holds a fixed spec and a mutable a_2 reference, and
 * leaves to subclasses the drawing of the indicator, a segment and the track, and the preferred
 * size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.a_2;

public abstract class ProgressIndicatorDrawer {
    /**
     * Not final, so it can be replaced after construction; nothing in this class sets it.
     */
    public a_2 activeIndicator;
    public final BaseProgressIndicatorSpec spec;

    public ProgressIndicatorDrawer(BaseProgressIndicatorSpec baseProgressIndicatorSpec) {
        this.spec = baseProgressIndicatorSpec;
    }

    public abstract void drawIndicator(Canvas canvas, Rect rect, float f);

    public abstract void drawIndicatorSegment(Canvas canvas, Paint paint, float f, float f2, int i);

    public abstract void drawIndicatorTrack(Canvas canvas, Paint paint);

    public abstract int getPreferredWidth();

    public abstract int getPreferredHeight();
}
