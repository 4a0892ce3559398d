/*
 * Runs inside a preference transaction to rewrite the stored unreported seen-message entries,
 * replacing each entry's leading message id with its mapped id and saving the array back.
 */
package unnamed;

import java.util.Map;

import org.brarotro.mobile.messaging.MobileMessagingCore;
import org.brarotro.mobile.messaging.MobileMessagingProperty;
import org.brarotro.mobile.messaging.util.PreferenceHelper;
import org.brarotro.mobile.messaging.util.StringUtils;

public final class SeenMessageIdsTransaction implements PreferenceHelper.Transaction {

    public final MobileMessagingCore mobileMessagingCore;

    // Maps a stored message id to the id that replaces it.
    public final Map messageIdMappings;

    public SeenMessageIdsTransaction(MobileMessagingCore mm, Map map) {
        this.mobileMessagingCore = mm;
        this.messageIdMappings = map;
    }

    @Override
    public final Object run() {
        MobileMessagingCore mm = this.mobileMessagingCore;
        String[] unsentSeenIds = PreferenceHelper.findStringArray(mm.context, MobileMessagingProperty.BRAROTRO_UNREPORTED_SEEN_MESSAGE_IDS);
        // An empty stored array skips both the loop and the save, so nothing is written.
        if (unsentSeenIds.length != 0) {
            for (int i = 0; i < unsentSeenIds.length; i++) {
                // Entries are stored as "<message id>, <rest>".
                String[] parts = unsentSeenIds[i].split(", ");
                String messageId = parts[0];
                String newMessageId = (String) this.messageIdMappings.get(messageId);
                // Ids absent from the map are left as they were. A mapped entry needs the
                // separator, or parts[1] throws ArrayIndexOutOfBoundsException, and it is rebuilt
                // by StringUtils.concat from the new id, the second part and the separator; for
                // "a, 7" with a mapped to b, the parts are "a" and "7".
                if (newMessageId != null) {
                    unsentSeenIds[i] = StringUtils.concat(newMessageId, parts[1], ", ");
                }
            }
            PreferenceHelper.saveStringArray(mm.context, MobileMessagingProperty.BRAROTRO_UNREPORTED_SEEN_MESSAGE_IDS, unsentSeenIds);
        }
        return null;
    }
}
