/*
 * Abstract base for drawing a shadow onto a Canvas with a ShadowRenderer under a given Matrix.
 * Each instance has its own transform Matrix, and all instances share one identity Matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

public abstract class ShadowCompositor {
    public static final Matrix IDENTITY = new Matrix();
    public final Matrix transform = new Matrix();

    public ShadowCompositor() {
    }

    public abstract void drawShadow(Matrix matrix, ShadowRenderer shadowRenderer, int i, Canvas canvas);
}
