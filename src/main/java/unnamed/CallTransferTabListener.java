/*
 * One object serves as both the tab configuration strategy for a TabLayoutMediator and the toolbar
 * menu click listener. It forwards each callback to a static method on CallTransferFragment, with
 * the stored fragment as the first argument.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brarotro.conversations.app.ui.call.transfer.CallTransferFragment;

public final class CallTransferTabListener implements TabLayoutMediator.TabConfigurationStrategy, Toolbar.OnMenuItemClickListener {
   public final CallTransferFragment fragment;

   public CallTransferTabListener(CallTransferFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onConfigureTab(TabLayout.Tab tab, int position) {
      CallTransferFragment.configureTab(this.fragment, tab, position);
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      // The boolean from the fragment tells the toolbar whether the click was handled.
      return CallTransferFragment.onToolbarMenuItemClick(this.fragment, item);
   }
}
