/*
 * Orders either camera preview sizes or toggle-group buttons, as chosen by kind, relative to an
 * anchor object. For kind 0 the anchor is a target Size, and sizes are ranked by how scaling
 * toward it changes their width. For other kinds the anchor is the button group, and buttons are
 * ranked by checked state, then pressed state, then child position.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.LegacyPreviewScalingStrategy;

import java.util.Comparator;

public final class ButtonOrSizeComparator implements Comparator {
    public final int kind;
    public final Object anchor;

    public ButtonOrSizeComparator(Object anchor, int kind) {
        this.kind = kind;
        this.anchor = anchor;
    }

    @Override
    public final int compare(Object object, Object object_2) {
        switch (this.kind) {
            case 0:
                Size size = (Size) object;
                Size other = (Size) object_2;

                Size staticSize = (Size) anchor;
                // Both scaled results read only width, so all stretch values below compare widths;
                // a stretch of zero means scaling left the width unchanged.
                int magnifiedWidth = LegacyPreviewScalingStrategy.scale(size, staticSize).width;
                int magnifiedHeight = LegacyPreviewScalingStrategy.scale(other, staticSize).width;
                int magStretchWidth = magnifiedWidth - size.width;
                int magStretchHeight = magnifiedHeight - other.width;
                // Trace: stretches 0 and 0 compare the sizes directly, while 0 and 40 put the
                // first size first.
                if (magStretchWidth == 0 && magStretchHeight == 0) {
                    // Size is the same, pick the smaller:
                    return size.compareTo(other);
                } else if (magStretchWidth == 0) {
                    // Fixed size first
                    return -1;
                } else if (magStretchHeight == 0) {
                    // Fixed size first
                    return 1;
                } else if (magStretchWidth < 0 && magStretchHeight < 0) {
                    // Smaller scaled first
                    return size.compareTo(other);
                } else if (magStretchWidth > 0 && magStretchHeight > 0) {
                    // Bigger scaled last
                    return -size.compareTo(other);
                } else if (magStretchWidth < 0) {
                    // Mixed signs: the size whose width shrinks goes before the one that grows,
                    // e.g. stretches -10 and 30 return -1.
                    return -1;
                } else {
                    return 1;
                }

            default:
                MaterialButton materialButton = (MaterialButton) object;
                MaterialButton materialButton_2 = (MaterialButton) object_2;

                // Boolean ordering puts false before true, so unchecked buttons sort before
                // checked ones, and unpressed before pressed on a tie.
                int comparison = Boolean.valueOf(
                        materialButton.isChecked()).compareTo(
                        materialButton_2.isChecked());

                if (comparison == 0) {
                    comparison = Boolean.valueOf(materialButton.isPressed()).compareTo(
                            materialButton_2.isPressed());
                    if (comparison == 0) {
                        MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) anchor;
                        // Position in the anchor group breaks the final tie, keeping child order
                        // among buttons in the same state.
                        comparison = Integer.valueOf(group.indexOfChild(materialButton))
                                .compareTo(group.indexOfChild(materialButton_2));
                    }
                }
                return comparison;
        }
    }
}
