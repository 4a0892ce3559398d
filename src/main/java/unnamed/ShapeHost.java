/*
 * Manages a FloatingActionButton's background, ripple, optional border, padding and elevation for
 * FloatingActionButtonImpl. updateBackground builds a new shape drawable, adds a stroke layer when
 * a border width is given, and wraps the result in a RippleDrawable. Elevation takes two paths. On
 * API 21, onStateChanged sets elevation and translationZ directly on each state change. On other
 * levels, onElevationsChanged installs a StateListAnimator with one animator set per state. Shadow
 * padding applies when compat padding is on, or when the shadow is larger than the button.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Preconditions;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;

public final class ShapeHost extends FloatingActionButtonImpl {

    /**
     * The StateListAnimator this class last installed. onElevationsChanged rebuilds only while the
     * button's current animator is this one (both start as null), so an animator installed by
     * other code is left in place.
     */
    public StateListAnimator elevationStateAnimator;

    public ShapeHost(FloatingActionButton fab, com.google.android.material.floatingactionbutton.h delegate) {
        super(fab, delegate);
    }

    @Override
    public final void onAttachedToWindow() {
        updatePadding();
    }

    @Override
    public final void onDisabledShadow() {}

    @Override
    public final void onDrawableStateChanged() {}

    @Override
    public final void onStateChanged(int[] iArr) {
        // Only API 21 sets elevation by hand here; other levels use the animator from
        // onElevationsChanged. Pressed wins over focused or hovered, and a disabled button gets
        // zero for both elevation and translationZ.
        if (Build.VERSION.SDK_INT == 21) {
            FloatingActionButton fab = this.fab;
            if (fab.isEnabled()) {
                fab.setElevation(this.restElevation);
                if (fab.isPressed()) {
                    fab.setTranslationZ(this.pressedTranslationZ);
                } else if (fab.isFocused() || fab.isHovered()) {
                    fab.setTranslationZ(this.hoveredTranslationZ);
                } else {
                    fab.setTranslationZ(0.0f);
                }
            } else {
                fab.setElevation(0.0f);
                fab.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public final void getPadding(Rect rect) {
        // With compat padding enabled, the base class computes the padding instead.
        if (this.compatHelper.isCompatPaddingEnabled()) {
            super.getPadding(rect);
            return;
        }
        boolean z = this.shadowPaddingEnabled;
        FloatingActionButton fab = this.fab;
        // Padding is needed only when shadow padding is on and the button is smaller than the
        // shadow; otherwise all four sides are zero.
        if (!z || fab.getSizeDimension() >= this.shadowSize) {
            rect.set(0, 0, 0, 0);
            return;
        }
        // Each side gets half the size difference: shadowSize 64 and size 56 give 4 per side.
        // Integer division drops an odd remainder, so a size of 57 gives 3.
        int sizeDimension = (this.shadowSize - fab.getSizeDimension()) / 2;
        rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
    }

    @Override
    public final boolean requiresPaddingShadow() {
        // Mirrors the two branches of getPadding that can produce non-zero padding: compat
        // padding, or a button smaller than its shadow.
        return this.compatHelper.isCompatPaddingEnabled() || (this.shadowPaddingEnabled && this.fab.getSizeDimension() < this.shadowSize);
    }

    @Override
    public final void setRippleColor(ColorStateList colorStateList) {
        Drawable drawable = this.rippleDrawable;
        // A RippleDrawable built by updateBackground is recoloured in place; any other ripple
        // drawable goes through the base class.
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(RippleUtils.sanitizeRippleDrawableColor(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    /**
     * Throws if shapeAppearance is unset. Each call creates a new StatefulShapeDrawable, so
     * earlier drawables are not reused.
     */
    public final MaterialShapeDrawable createMaterialShapeDrawable() {
        ShapeAppearanceModel shapeAppearanceModel = this.shapeAppearance;
        Preconditions.checkNotNull(shapeAppearanceModel);
        return new StatefulShapeDrawable(shapeAppearanceModel);
    }

    @Override
    public final float getElevation() {
        return this.fab.getElevation();
    }

    @Override
    public final void onElevationsChanged(float f, float f2, float f3) {
        int i = Build.VERSION.SDK_INT;
        FloatingActionButton fab = this.fab;
        // On API 21, elevation goes through a drawable state refresh instead of an animator. On
        // other levels, the animator is rebuilt only if the button still holds the one this class
        // installed.
        if (i == 21) {
            fab.refreshDrawableState();
        } else if (fab.getStateListAnimator() == this.elevationStateAnimator) {
            // Each state gets a set that sets elevation to f at once and animates translationZ
            // over 100 ms: to f3 when pressed, to f2 when focused, hovered or enabled, and both to
            // zero when disabled. A StateListAnimator uses the first state set that matches, so
            // this order makes pressed win over focus and hover.
            StateListAnimator stateListAnimator = new StateListAnimator();
            AnimatorSet createElevationAnimator = createElevationAnimator(f, f3);
            stateListAnimator.addState(FloatingActionButtonImpl.PRESSED_STATE_SET, createElevationAnimator);
            AnimatorSet createElevationAnimator2 = createElevationAnimator(f, f2);
            stateListAnimator.addState(FloatingActionButtonImpl.FOCUSED_STATE_SET, createElevationAnimator2);
            AnimatorSet createElevationAnimator3 = createElevationAnimator(f, f2);
            stateListAnimator.addState(FloatingActionButtonImpl.HOVERED_STATE_SET, createElevationAnimator3);
            AnimatorSet createElevationAnimator4 = createElevationAnimator(f, f2);
            stateListAnimator.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, createElevationAnimator4);
            // The default state sets elevation to f, then animates translationZ to zero. The
            // animators play in sequence, so on API 22 to 24 translationZ is first held at its
            // current value for 100 ms before it drops.
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(fab, "elevation", new float[]{f}).setDuration(0L));
            if (i >= 22 && i <= 24) {
                arrayList.add(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, new float[]{fab.getTranslationZ()}).setDuration(100L));
            }
            arrayList.add(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100L));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(FloatingActionButtonImpl.MOTION_INTERPOLATOR);
            stateListAnimator.addState(FloatingActionButtonImpl.DEFAULT_STATE_SET, animatorSet);
            AnimatorSet createElevationAnimator5 = createElevationAnimator(0.0f, 0.0f);
            stateListAnimator.addState(FloatingActionButtonImpl.DISABLED_STATE_SET, createElevationAnimator5);
            // Stored before installing, so the next call recognises this animator as its own and
            // rebuilds it.
            this.elevationStateAnimator = stateListAnimator;
            fab.setStateListAnimator(stateListAnimator);
        }
        // Padding is recomputed only when requiresPaddingShadow holds.
        if (requiresPaddingShadow()) {
            updatePadding();
        }
    }

    @Override
    public final void updateBackground(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList colorStateList2, int i) {
        // Each call rebuilds the whole background: a new shape drawable tinted with the first
        // list, an optional stroke border when width i is positive, and a ripple around the
        // result. The ripple is stored as both rippleDrawable and elevatedDrawable. The tint mode
        // is applied only when non-null; otherwise the drawable's default mode stays.
        MaterialShapeDrawable createMaterialShapeDrawable = createMaterialShapeDrawable();
        this.shapeDrawable = createMaterialShapeDrawable;
        createMaterialShapeDrawable.setTintList(colorStateList);
        if (mode != null) {
            this.shapeDrawable.setTintMode(mode);
        }
        MaterialShapeDrawable materialShapeDrawable = this.shapeDrawable;
        FloatingActionButton fab = this.fab;
        // The elevation overlay is set up from the button's context.
        materialShapeDrawable.initializeElevationOverlay(fab.getContext());
        Drawable drawable = this.shapeDrawable;
        if (i > 0) {
            Context context = fab.getContext();
            ShapeAppearanceModel shapeAppearanceModel = this.shapeAppearance;
            Preconditions.checkNotNull(shapeAppearanceModel);
            StrokeDrawable strokeDrawable = new StrokeDrawable(shapeAppearanceModel);
            int color = ContextCompat.getColor(context, R.color.design_fab_stroke_top_outer_color);
            int color2 = ContextCompat.getColor(context, R.color.design_fab_stroke_top_inner_color);
            int color3 = ContextCompat.getColor(context, R.color.design_fab_stroke_end_inner_color);
            int color4 = ContextCompat.getColor(context, R.color.design_fab_stroke_end_outer_color);
            strokeDrawable.topOuterColor = color;
            strokeDrawable.topInnerColor = color2;
            strokeDrawable.endInnerColor = color3;
            strokeDrawable.endOuterColor = color4;
            // A width change triggers a redraw only when the value differs. The paint width is
            // scaled by 1.3333, so a border of 3 gives a paint width of about 4.
            float f = i;
            if (strokeDrawable.strokeWidth != f) {
                strokeDrawable.strokeWidth = f;
                strokeDrawable.strokePaint.setStrokeWidth(f * 1.3333f);
                strokeDrawable.needsRedraw = true;
                strokeDrawable.invalidateSelf();
            }
            // The stroke colour is taken for the drawable's current state, with the previous
            // colour as fallback; a null list leaves strokeColor unchanged. The list itself is
            // stored either way.
            if (colorStateList != null) {
                strokeDrawable.strokeColor = colorStateList.getColorForState(strokeDrawable.getState(), strokeDrawable.strokeColor);
            }
            strokeDrawable.colorStateList = colorStateList;
            strokeDrawable.needsRedraw = true;
            strokeDrawable.invalidateSelf();
            this.borderDrawable = strokeDrawable;
            // The stroke is the first layer, so LayerDrawable draws it beneath the shape.
            Drawable[] drawableArr = {Preconditions.checkNotNull(strokeDrawable), Preconditions.checkNotNull(this.shapeDrawable)};
            drawable = new LayerDrawable(drawableArr);
        } else {
            // With no border width, the ripple wraps the bare shape drawable, and any earlier
            // border is dropped.
            this.borderDrawable = null;
        }
        // The ripple colour comes from the second list, sanitised by RippleUtils. With a null
        // mask, the ripple is masked by its content layer.
        ColorStateList sanitizeRippleDrawableColor = RippleUtils.sanitizeRippleDrawableColor(colorStateList2);
        RippleDrawable rippleDrawable = new RippleDrawable(sanitizeRippleDrawableColor, drawable, null);
        this.rippleDrawable = rippleDrawable;
        this.elevatedDrawable = rippleDrawable;
    }

    /**
     * Returns a set that sets elevation to f immediately and, at the same time, animates
     * translationZ to f2 over 100 ms with the shared motion interpolator.
     */
    public final AnimatorSet createElevationAnimator(float f, float f2) {
        AnimatorSet animatorSet = new AnimatorSet();
        FloatingActionButton fab = this.fab;
        animatorSet.play(ObjectAnimator.ofFloat(fab, "elevation", new float[]{f}).setDuration(0L)).with(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, new float[]{f2}).setDuration(100L));
        animatorSet.setInterpolator(FloatingActionButtonImpl.MOTION_INTERPOLATOR);
        return animatorSet;
    }
}
