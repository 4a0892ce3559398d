/*
 * Provides fixed drawing-context values without consulting the DrawContext passed in. The getters
 * return a fresh EmptyCanvas per call, the default density, left-to-right layout direction and a
 * null graphics layer; the setters have empty bodies, so nothing set through them is stored or
 * seen by a later getter.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawContextKt;
import androidx.compose.ui.graphics.drawscope.EmptyCanvas;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class DrawContextUtils {

    public static Canvas createCanvas(DrawContext context) {
        return new EmptyCanvas();
    }

    public static Density getDensity(DrawContext context) {
        return DrawContextKt.getDefaultDensity();
    }

    public static LayoutDirection getLayoutDirection(DrawContext context) {
        return LayoutDirection.Ltr;
    }

    public static GraphicsLayer getGraphicsLayer(DrawContext context) {
        // Callers must handle null here.
        return null;
    }

    public static void setCanvas(DrawContext context, Canvas canvas) {
    }

    public static void setDensity(DrawContext context, Density density) {
    }

    public static void setLayoutDirection(DrawContext context, LayoutDirection layoutDirection) {
    }

    public static void setGraphicsLayer(DrawContext context, GraphicsLayer graphicsLayer) {
    }
}
