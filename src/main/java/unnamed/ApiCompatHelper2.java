/*
 * Groups thin static wrappers around newer Android platform calls: RenderNode creation,
 * compositing and offsets, ShortcutInfo.Builder options, and saving ViewPager2 styleable attribute
 * data. Each method forwards its arguments to one platform call and adds no logic of its own.
 */
package unnamed;

import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

public abstract class ApiCompatHelper2 {
    public static RenderNode createComposeRenderNode() {
        return new RenderNode("Compose");
    }

    public static void setShortcutLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setShortcutLongLived(ShortcutInfo.Builder builder, boolean z) {
        builder.setLongLived(z);
    }

    public static void setShortcutPersons(ShortcutInfo.Builder builder, Person[] personArr) {
        builder.setPersons(personArr);
    }

    public static void enableCompositingLayer(RenderNode renderNode) {
        // The null Paint means no paint properties such as alpha or blend mode are set on the
        // layer.
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void disableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void offsetLeft(RenderNode renderNode, int i) {
        // Moves the left and right edges together by i pixels, so a positive value shifts the node
        // right and a negative value shifts it left.
        renderNode.offsetLeftAndRight(i);
    }

    public static void offsetTopBottom(RenderNode renderNode, int i) {
        renderNode.offsetTopAndBottom(i);
    }

    public static void saveStyleableAttributes(ViewPager2 pager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        // The two trailing zeros are the default style attribute and default style resource, so no
        // theme default style is recorded with the attributes.
        pager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, 0);
    }
}
