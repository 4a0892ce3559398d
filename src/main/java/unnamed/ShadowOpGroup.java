/*
 * Groups shadow operations so they can be drawn as one; drawShadow forwards to each child in list
 * order.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

import java.util.ArrayList;
import java.util.List;

public final class ShadowOpGroup extends ShadowCompositor {
    public final List<ShadowCompositor> children;
    public final Matrix matrix;

    public ShadowOpGroup(ArrayList arrayList, Matrix matrix) {
        this.children = arrayList;
        this.matrix = matrix;
    }

    @Override
    public final void drawShadow(Matrix matrix, ShadowRenderer shadowRenderer, int i, Canvas canvas) {
        for (ShadowCompositor shadowCompositor : this.children) {
            // Each child receives the group's own matrix, not the matrix passed to this method.
            shadowCompositor.drawShadow(this.matrix, shadowRenderer, i, canvas);
        }
    }
}
