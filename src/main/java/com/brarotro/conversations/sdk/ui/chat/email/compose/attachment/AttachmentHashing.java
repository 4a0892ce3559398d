/*
 * Forwards a long value, running hash and factor to ComposeHelpers.hashColor and returns its
 * result.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.attachment;

import unnamed.ComposeHelpers;

public abstract class AttachmentHashing {

    public static int combineHash(long value, int hash, int factor) {
        return ComposeHelpers.hashColor(value, hash, factor);
    }
}
