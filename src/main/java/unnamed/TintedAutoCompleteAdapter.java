/*
 * String adapter for a MaterialAutoCompleteTextView dropdown that gives the row matching the
 * field's current text the view's selected-item background. updateColors derives two color lists
 * from the view and stores them in fields, and getView reads those fields on each bind, so later
 * color changes on the view only take effect after updateColors runs again.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class TintedAutoCompleteAdapter extends ArrayAdapter<String> {
    public final MaterialAutoCompleteTextView autoCompleteView;
    /**
     * Pressed state gets the view's pressed ripple color and any other state is transparent; null
     * when the view has no ripple color list.
     */
    public ColorStateList rippleColors;
    /**
     * Tint for the selected row's background; null unless the view has both a nonzero selected
     * color and a ripple color list.
     */
    public ColorStateList selectedItemColors;

    public TintedAutoCompleteAdapter(MaterialAutoCompleteTextView view, Context context, int resource, String[] items) {
        super(context, resource, items);
        this.autoCompleteView = view;
        updateColors();
    }

    public final void updateColors() {
        MaterialAutoCompleteTextView view = this.autoCompleteView;
        ColorStateList ripple;
        if (view.simpleItemSelectedRippleColor == null) {
            ripple = null;
        } else {
            int[] colors = new int[2];
            int[] pressedState = {android.R.attr.state_pressed};
            colors[0] = view.simpleItemSelectedRippleColor.getColorForState(pressedState, 0);
            // Zero is fully transparent, so the ripple only shows while pressed, and the empty
            // state set listed last matches any state.
            colors[1] = 0;
            int[][] states = {pressedState, new int[0]};
            ripple = new ColorStateList(states, colors);
        }
        this.rippleColors = ripple;
        ColorStateList selected = null;
        // Selected and hovered states, when not pressed, layer their ripple color over the
        // selected color. States are matched in order, so selected wins over hovered and the empty
        // set falls back to the plain selected color.
        if (view.simpleItemSelectedColor != 0 && view.simpleItemSelectedRippleColor != null) {
            int[] colors = new int[3];
            int[] hoveredState = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] selectedState = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            int selectedRippleColor = view.simpleItemSelectedRippleColor.getColorForState(selectedState, 0);
            int hoveredRippleColor = view.simpleItemSelectedRippleColor.getColorForState(hoveredState, 0);
            colors[0] = MaterialColors.layer(view.simpleItemSelectedColor, selectedRippleColor);
            colors[1] = MaterialColors.layer(view.simpleItemSelectedColor, hoveredRippleColor);
            colors[2] = view.simpleItemSelectedColor;
            int[][] states = {selectedState, hoveredState, new int[0]};
            selected = new ColorStateList(states, colors);
        }
        this.selectedItemColors = selected;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = super.getView(position, convertView, parent);
        if (itemView instanceof TextView) {
            final TextView textView = (TextView) itemView;
            final MaterialAutoCompleteTextView view = this.autoCompleteView;
            Drawable background = null;
            // Only the row whose text equals the field's text gets a background, and only when a
            // selected color is set; other rows get null, clearing any background left on a reused
            // view.
            if (view.getText().toString().contentEquals(textView.getText()) && view.simpleItemSelectedColor != 0) {
                Drawable colorDrawable = new ColorDrawable(view.simpleItemSelectedColor);
                background = colorDrawable;
                if (this.rippleColors != null) {
                    DrawableCompat.setTintList(colorDrawable, this.selectedItemColors);
                    background = new RippleDrawable(this.rippleColors, colorDrawable, null);
                }
            }
            ViewCompat.setBackground(textView, background);
        }
        return itemView;
    }
}
