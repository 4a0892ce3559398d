/*
 * A click listener whose action depends on kind. Kind 0 toggles the visible selector of a
 * MaterialCalendar target. Any other kind treats the clicked view as a navigation bar item and
 * asks the target menu view's menu to perform that item's action.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

public final class ViewClickListener2 implements View.OnClickListener {
   public final Object target;
   public final int kind;

   public ViewClickListener2(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            MaterialCalendar calendar = (MaterialCalendar)this.target;
            calendar.toggleVisibleSelector();
            break;
         default:
            MenuItem itemData = ((NavigationBarItemView)view).getItemData();
            NavigationBarMenuView menuView = (NavigationBarMenuView)this.target;
            boolean handled = menuView.menu.performItemAction(itemData, menuView.presenter, 0);
            // The item is marked checked only when performItemAction reports that the action was
            // not handled.
            if (handled) {
               return;
            }

            itemData.setChecked(true);
      }

   }
}
