/*
 * Transaction that returns the primary flag from preferences, preferring the IS_PRIMARY_UNREPORTED
 * value when one is stored.
 */
package unnamed;

import org.brarotro.mobile.messaging.MobileMessagingCore;
import org.brarotro.mobile.messaging.MobileMessagingProperty;
import org.brarotro.mobile.messaging.util.PreferenceHelper;

public final class PrimaryReportedTransaction implements PreferenceHelper.Transaction {
    public final MobileMessagingCore core;

    public PrimaryReportedTransaction(MobileMessagingCore core) {
        this.core = core;
    }

    @Override // org.brarotro.mobile.messaging.util.PreferenceHelper.Transaction
    public final Object run() {
        Boolean valueOf;
        // Falls back to IS_PRIMARY only when no unreported value exists. A stored false under
        // IS_PRIMARY_UNREPORTED still wins over IS_PRIMARY.
        if (PreferenceHelper.contains(this.core.context, MobileMessagingProperty.IS_PRIMARY_UNREPORTED)) {
            valueOf = Boolean.valueOf(PreferenceHelper.findBoolean(this.core.context, MobileMessagingProperty.IS_PRIMARY_UNREPORTED));
        } else {
            valueOf = Boolean.valueOf(PreferenceHelper.findBoolean(this.core.context, MobileMessagingProperty.IS_PRIMARY));
        }
        return valueOf;
    }
}
