/*
 * Holds the fill, text and stroke colors, stroke width, shape and insets for one calendar item,
 * read once from a style resource by create and then applied to a TextView's text color and
 * background by applyTo. The constructor rejects negative insets, and applyTo builds new drawables
 * on each call, so one style can be applied to many views.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CalendarItemStyle {
    public final ColorStateList fillColor;
    public final ShapeAppearanceModel shapeAppearance;
    public final Rect insets;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ColorStateList textColor;

    /**
     * Each negative inset makes Preconditions throw IllegalArgumentException before any field is
     * set.
     */
    public CalendarItemStyle(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeAppearanceModel shapeAppearance, Rect insets) {
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearance = shapeAppearance;
    }

    public static CalendarItemStyle create(Context context, int styleId) {
        // A style id of 0 names no resource, so it is rejected with IllegalArgumentException
        // before any attribute is read.
        Preconditions.checkArgument(styleId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray a = context.obtainStyledAttributes(styleId, R.styleable.MaterialCalendarItem);
        // Missing inset attributes default to 0 pixels, and offsets are truncated rather than
        // rounded to whole pixels.
        int insetLeft = a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        int insetTop = a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);
        int insetRight = a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
        int insetBottom = a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList fillColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList textColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList strokeColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemStrokeColor);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        int shapeAppearanceResId = a.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0);
        // The TypedArray is recycled only after the last attribute read; the shape model is built
        // afterward from the resource ids saved in locals.
        a.recycle();
        ShapeAppearanceModel shapeAppearance = ShapeAppearanceModel.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId).build();
        return new CalendarItemStyle(fillColor, textColor, strokeColor, strokeWidth, shapeAppearance, insets);
    }

    public final void applyTo(TextView textView, ColorStateList fillColorStateListOverride, ColorStateList textColorOverride) {
        // The fill drawable paints the background, and the mask drawable with the same shape
        // limits the ripple to the item's outline.
        MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable();
        MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable();
        fillDrawable.setShapeAppearanceModel(shapeAppearance);
        maskDrawable.setShapeAppearanceModel(shapeAppearance);
        // A null override falls back to the style's own color, so a caller can change only the
        // fill or only the text.
        if (fillColorStateListOverride == null) {
            fillColorStateListOverride = fillColor;
        }
        fillDrawable.setFillColor(fillColorStateListOverride);
        fillDrawable.setStroke(strokeWidth, strokeColor);
        if (textColorOverride == null) {
            textColorOverride = textColor;
        }
        textView.setTextColor(textColorOverride);
        // The ripple always uses the style's own text color at alpha 30 of 255, about 12 percent,
        // even when a text color override was passed.
        ColorStateList rippleColor = this.textColor.withAlpha(30);
        RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, fillDrawable, maskDrawable);
        // The inset wrapper shrinks the drawn background by the style insets, e.g. insets of 4 px
        // on each side leave a 32 px background in a 40 px wide view.
        ViewCompat.setBackground(textView, new InsetDrawable(rippleDrawable, insets.left, insets.top, insets.right, insets.bottom));
    }
}
