/*
 * Both methods ignore the GraphicLayerInfo they are given and return zero.
 */
package unnamed;

import androidx.compose.ui.layout.GraphicLayerInfo;

public abstract class GraphicLayerUtils {
    public static long getDefaultLayerValue(GraphicLayerInfo graphicLayerInfo) {
        return 0L;
    }

    public static long getLayerValue(GraphicLayerInfo graphicLayerInfo) {
        return getDefaultLayerValue(graphicLayerInfo);
    }
}
