/*
 * Builds and updates a MaterialButton's background drawable from the shape, tint, stroke, ripple
 * and inset settings held in its fields. updateInternalBackground stacks a surface-stroke shape
 * under a tinted background shape and adds a ripple mask. It wraps the result in an inset, gives
 * it to the button and keeps the layered drawable in layerDrawable. The getters look layers up by
 * fixed index in that drawable. Until a background is built they return null, so updateStroke and
 * the in-place branch of setShapeAppearance then change nothing.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class MaterialButtonHelper {
    /**
     * True on API 22 and below, where setShapeAppearance rebuilds the whole background instead of
     * updating the existing layers.
     */
    public static final boolean legacyPaddingFix;
    public static final boolean supportsRippleLayers = true;
    public ColorStateList backgroundTint;
    public ColorStateList borderTint;
    public final MaterialButton button;
    public boolean checked;
    public int cornerRadius;
    public boolean cornerRadiusSet = false;
    public boolean backgroundOverwritten = false;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    /**
     * Holds the RippleDrawable itself on the ripple-layers path, or the three-layer LayerDrawable
     * otherwise. The getters index into whichever one it is.
     */
    public LayerDrawable layerDrawable;
    public Drawable maskDrawable;
    public ColorStateList rippleColor;
    public ShapeAppearanceModel shapeAppearanceModel;
    public PorterDuff.Mode tintMode;
    public int strokeWidth;
    public int elevation;
    /**
     * When false, the surface-stroke layer gets stroke color 0, which is transparent.
     */
    public boolean drawSurfaceStroke = false;
    public boolean toggleable = true;

    static {
        legacyPaddingFix = Build.VERSION.SDK_INT <= 22;
    }

    /**
     * z picks the layer. false gives index 1, the tinted background shape, and true gives index 0,
     * the transparent surface-stroke shape. On the ripple path the two shapes sit inside the
     * InsetDrawable at ripple layer 0. The lookup therefore unwraps the RippleDrawable, then the
     * InsetDrawable, then the inner LayerDrawable. Returns null when no background has been built
     * or it has no layers.
     */
    public final MaterialShapeDrawable getMaterialShapeDrawable(boolean z) {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            if (supportsRippleLayers) {
                return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
            }
            return (MaterialShapeDrawable) this.layerDrawable.getDrawable(!z ? 1 : 0);
        }
        return null;
    }

    /**
     * Returns the ripple mask. On the ripple path the RippleDrawable has two layers, content then
     * mask, so the mask is at index 1. On the compat path the mask is the third of three layers,
     * at index 2. Returns null when fewer than two layers exist.
     */
    public final Shapeable getShapeableDrawable() {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.layerDrawable.getNumberOfLayers() > 2) {
                return (Shapeable) this.layerDrawable.getDrawable(2);
            }
            return (Shapeable) this.layerDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * Rebuilds the whole background from the current fields, so the shape, tint, stroke, inset and
     * ripple fields must be set before calling it.
     */
    public final void updateInternalBackground() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        materialShapeDrawable.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.setTintList(materialShapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, mode);
        }
        materialShapeDrawable.setStroke(this.strokeWidth, this.borderTint);
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearanceModel);
        materialShapeDrawable2.setTint(0);
        materialShapeDrawable2.setStroke(this.strokeWidth, this.drawSurfaceStroke ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0);
        Drawable background;
        if (supportsRippleLayers) {
            // The ripple wraps the inset layers and is itself kept as the layer drawable.
            this.maskDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
            // As an ARGB int, -1 is opaque white, so the mask is opaque across the whole shape.
            DrawableCompat.setTint(this.maskDrawable, -1);
            ColorStateList rippleColors = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
            // The surface stroke goes first, so it is drawn beneath the background shape.
            // getMaterialShapeDrawable's indexes rely on this order.
            LayerDrawable layers = new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable});
            InsetDrawable insetDrawable = new InsetDrawable(layers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, this.maskDrawable);
            background = rippleDrawable;
            this.layerDrawable = rippleDrawable;
        } else {
            Drawable rippleDrawableCompat = new RippleDrawableCompat(this.shapeAppearanceModel);
            this.maskDrawable = rippleDrawableCompat;
            DrawableCompat.setTintList(rippleDrawableCompat, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable, this.maskDrawable});
            this.layerDrawable = layerDrawable;
            background = new InsetDrawable((Drawable) layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        this.button.setInternalBackground(background);
        // This reads back through the layerDrawable assigned just above, so it must come after
        // that assignment. The new drawable then takes the button's current drawable state.
        MaterialShapeDrawable materialShapeDrawable3 = getMaterialShapeDrawable(false);
        if (materialShapeDrawable3 != null) {
            materialShapeDrawable3.setElevation(this.elevation);
            materialShapeDrawable3.setState(this.button.getDrawableState());
        }
    }

    public final void updateStroke() {
        MaterialShapeDrawable materialShapeDrawable = getMaterialShapeDrawable(false);
        MaterialShapeDrawable materialShapeDrawable2 = getMaterialShapeDrawable(true);
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setStroke(this.strokeWidth, this.borderTint);
            if (materialShapeDrawable2 != null) {
                materialShapeDrawable2.setStroke(this.strokeWidth, this.drawSurfaceStroke ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0);
            }
        }
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        int paddingTop;
        int paddingBottom;
        int paddingRight;
        this.shapeAppearanceModel = shapeAppearanceModel;
        // On API 22 and below the background is rebuilt instead. Padding is saved before the
        // rebuild and restored after it, so the rebuild leaves the button's padding unchanged.
        if (legacyPaddingFix && !this.backgroundOverwritten) {
            View view = this.button;
            int paddingStart = ViewCompat.getPaddingStart(view);
            paddingTop = this.button.getPaddingTop();
            paddingRight = ViewCompat.getPaddingEnd(view);
            paddingBottom = this.button.getPaddingBottom();
            updateInternalBackground();
            ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop, paddingRight, paddingBottom);
            return;
        }
        MaterialShapeDrawable materialShapeDrawable = getMaterialShapeDrawable(false);
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        }
        MaterialShapeDrawable materialShapeDrawable2 = getMaterialShapeDrawable(true);
        if (materialShapeDrawable2 != null) {
            materialShapeDrawable2.setShapeAppearanceModel(shapeAppearanceModel);
        }
        Shapeable shapeableDrawable = getShapeableDrawable();
        if (shapeableDrawable != null) {
            shapeableDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * i is the new top inset and i2 the new bottom inset. Vertical padding shifts by the change in
     * each inset. For example, with top padding 16, old insetTop 6 and new insetTop 10, the top
     * padding becomes 16 + 10 - 6 = 20. Start and end padding are kept as they were.
     */
    public final void setInsets(int i, int i2) {
        int paddingTop;
        int paddingBottom;
        int paddingRight;
        View view = this.button;
        int paddingStart = ViewCompat.getPaddingStart(view);
        paddingTop = this.button.getPaddingTop();
        paddingRight = ViewCompat.getPaddingEnd(view);
        paddingBottom = this.button.getPaddingBottom();
        int i3 = this.insetTop;
        int i4 = this.insetBottom;
        this.insetBottom = i2;
        this.insetTop = i;
        // When backgroundOverwritten is true, only the padding moves and the new insets are just
        // stored.
        if (!this.backgroundOverwritten) {
            updateInternalBackground();
        }
        paddingTop += i;
        paddingBottom += i2;
        ViewCompat.setPaddingRelative(view, paddingStart, paddingTop - i3, paddingRight, paddingBottom - i4);
    }

    /**
     * Only stores the button and the shape. No background exists until a building method runs, so
     * the getters return null before then.
     */
    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }
}
