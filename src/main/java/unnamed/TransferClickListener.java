/*
 * Forwards a click on a call-transfer row to one of two view-holder handlers, passing the stored
 * callback and transfer data along with the view.
 */
package unnamed;

import android.view.View;

import com.brarotro.conversations.app.ui.call.transfer.CallTransferViewHolder;
import com.brarotro.conversations.app.ui.call.transfer.TransferData;

import kotlin.jvm.functions.Function1;

public final class TransferClickListener implements View.OnClickListener {
   public final Function1 callback;
   // Selects which view holder handler onClick() calls.
   public final int kind;
   public final TransferData transferData;

   public TransferClickListener(Function1 callback, TransferData transferData, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.transferData = transferData;
   }

   @Override
   public final void onClick(View view) {
      // Only kind 0 reaches the transfer handler; every other value, not just 1, falls to the row
      // handler.
      switch (this.kind) {
         case 0:
            CallTransferViewHolder.onTransferClick(this.callback, this.transferData, view);
            break;
         default:
            CallTransferViewHolder.onRowClick(this.callback, this.transferData, view);
      }

   }
}
