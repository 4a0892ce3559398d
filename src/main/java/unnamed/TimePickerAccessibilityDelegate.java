/*
 * Sets a view's accessibility description to the displayed hour with a 24-hour or plain hour
 * suffix. The time is read from one of two owner types; once the TimeValue is found, both branches
 * behave the same.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.R;

public final class TimePickerAccessibilityDelegate extends AccessibilityActionDelegate {
   // Selects where the time is read from: 0 from the owner's field, otherwise the owner itself.
   public final int kind;
   public final Object owner;

   /**
    * Produces kind 1, where the owner is itself the TimeValue.
    */
   public TimePickerAccessibilityDelegate(Context context, int resId, TimeValue owner) {
      super(context, resId);
      this.kind = 1;
      this.owner = owner;
   }

   /**
    * Produces kind 0, where the TimeValue is read from the owner's b field on each call.
    */
   public TimePickerAccessibilityDelegate(com.google.android.material.timepicker.f_2 owner, Context context, int resId) {
      super(context, resId);
      this.kind = 0;
      this.owner = owner;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
      switch (this.kind) {
         case 0: {
            // The base class fills the node first, so the content description set afterward
            // replaces any it set.
            super.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfoCompat);
            Resources resources = host.getResources();
            TimeValue time = ((com.google.android.material.timepicker.f_2) this.owner).b;
            // A format of 1 selects the 24-hour suffix string and any other value the plain one.
            // The hour is passed as that string's format argument.
            accessibilityNodeInfoCompat.setContentDescription(resources.getString(time.format == 1 ? R.string.material_hour_24h_suffix : R.string.material_hour_suffix, String.valueOf(time.getHourForDisplay())));
            break;
         }
         default: {
            super.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfoCompat);
            Resources resources = host.getResources();
            TimeValue time = (TimeValue)this.owner;
            accessibilityNodeInfoCompat.setContentDescription(resources.getString(time.format == 1 ? R.string.material_hour_24h_suffix : R.string.material_hour_suffix, String.valueOf(time.getHourForDisplay())));
         }
      }

   }
}
