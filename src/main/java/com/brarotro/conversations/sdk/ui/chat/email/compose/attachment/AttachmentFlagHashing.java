/*
 * Mixes a boolean into a running hash; for example true, 5, 31 gives (1231+5)*31 = 38316.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.attachment;

public abstract class AttachmentFlagHashing {

    public static int hashFlag(boolean flag, int hash, int multiplier) {
        return ((flag ? 1231 : 1237) + hash) * multiplier;
    }
}
