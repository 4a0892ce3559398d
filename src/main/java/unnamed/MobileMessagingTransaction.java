/*
 * Reads, as a preference transaction, whether the core's primary setting is still unreported.
 */
package unnamed;

import android.content.Context;

import org.brarotro.mobile.messaging.MobileMessagingCore;
import org.brarotro.mobile.messaging.MobileMessagingProperty;
import org.brarotro.mobile.messaging.util.PreferenceHelper;

public final class MobileMessagingTransaction implements PreferenceHelper.Transaction {
   public final MobileMessagingCore core;

   public MobileMessagingTransaction(MobileMessagingCore core) {
      this.core = core;
   }

   @Override
   public final Object run() {
      MobileMessagingCore core = this.core;
      Context context = core.context;
      MobileMessagingProperty property = MobileMessagingProperty.IS_PRIMARY_UNREPORTED;
      // Returns null when the preference was never stored, so callers can tell an unset value
      // apart from false.
      return PreferenceHelper.contains(context, property) ? PreferenceHelper.findBoolean(core.context, property) : null;
   }
}
