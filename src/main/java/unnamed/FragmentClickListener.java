/*
 * Routes a click to one of two static handlers of the conversation details fragment. It passes the
 * fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.brarotro.conversations.app.ui.conversations.handling.details.ConversationDetailsFragment;

public final class FragmentClickListener implements View.OnClickListener {
   // Selects which fragment click handler runs
   public final int variant;
   public final ConversationDetailsFragment fragment;

   public FragmentClickListener(ConversationDetailsFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Only variant 0 reaches onPrimaryClick; every other value reaches onSecondaryClick.
      switch (this.variant) {
         case 0: {
            ConversationDetailsFragment.onPrimaryClick(this.fragment, view);
            return;
         }
         default: {
            ConversationDetailsFragment.onSecondaryClick(this.fragment, view);
            return;
         }
      }
   }
}
