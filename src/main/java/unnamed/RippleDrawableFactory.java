package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Px;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

/**
 * Builds ripple backgrounds that highlight inside an oval instead of the full bounds.
 */
public abstract class RippleDrawableFactory {

  public static Drawable createRippleDrawable(@NonNull Context context, @Px int inset) {
    return createRippleBackground(context, inset);
  }

  /**
   * Creates a ripple drawable with an oval mask inset by the given amount on every side.
   *
   * @param context The context used to resolve the highlight color.
   * @param bounds The inset applied to each side of the mask.
   */
  @DoNotInline
  private static Drawable createRippleBackground(@NonNull Context context, @Px int bounds) {
    // Only the mask's alpha matters, so an opaque white fill limits the ripple to the oval.
    GradientDrawable rippleMask = new GradientDrawable();
    rippleMask.setColor(Color.WHITE);

    rippleMask.setShape(GradientDrawable.OVAL);

    // The same inset on all four sides keeps the oval centred. For example, 8 on a 48 by 48 view
    // leaves a 32 by 32 oval.
    InsetDrawable insetDrawable = new InsetDrawable(rippleMask, bounds, bounds, bounds, bounds);

    // A null content layer means only the ripple draws. If the theme lacks the highlight
    // attribute, the ripple color is transparent.
    return new RippleDrawable(
        MaterialColors.getColorStateList(
            context, R.attr.colorControlHighlight, ColorStateList.valueOf(Color.TRANSPARENT)),
        null,
        insetDrawable);
  }

}
