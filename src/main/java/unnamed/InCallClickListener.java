/*
 * Routes a click to one of ten in-call fragment handlers, chosen by the kind fixed at
 * construction. The clicked view is passed through to the handler.
 */
package unnamed;

import android.view.View;

import com.brarotro.conversations.app.ui.call.InCallFragment;

public final class InCallClickListener implements View.OnClickListener {
   /**
    * The fragment is passed as the first argument of each static handler instead of being the
    * receiver of an instance call.
    */
   public final InCallFragment fragment;
   // Selects which fragment handler onClick() calls.
   public final int kind;

   public InCallClickListener(InCallFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Kinds 0 to 8 each map to one handler; kind 9 and any value outside that range reach the
      // hold handler.
      switch (this.kind) {
         case 0:
            InCallFragment.onDialpadClicked(this.fragment, view);
            break;
         case 1:
            InCallFragment.onEnterPipClicked(this.fragment, view);
            break;
         case 2:
            InCallFragment.onScreenTapped(this.fragment, view);
            break;
         case 3:
            InCallFragment.onVideoTapped(this.fragment, view);
            break;
         case 4:
            InCallFragment.onHangupClicked(this.fragment, view);
            break;
         case 5:
            InCallFragment.onMuteClicked(this.fragment, view);
            break;
         case 6:
            InCallFragment.onSpeakerClicked(this.fragment, view);
            break;
         case 7:
            InCallFragment.onFlipCamClicked(this.fragment, view);
            break;
         case 8:
            InCallFragment.onVideoToggleClicked(this.fragment, view);
            break;
         default:
            InCallFragment.onHoldClicked(this.fragment, view);
      }

   }
}
