/*
 * Casts the source to RangeSlider and passes the value and flag to the listener's onValueChange.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderListenerHelper {
    public static void onValueChange(RangeSlider.OnChangeListener onChangeListener, Object obj, float f, boolean z) {
        onChangeListener.onValueChange((RangeSlider) obj, f, z);
    }
}
