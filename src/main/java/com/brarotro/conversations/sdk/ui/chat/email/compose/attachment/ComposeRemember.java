/*
 * Closes the open replace group, opens a new one under the given key, and returns the remembered
 * value at that slot.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.attachment;

import androidx.compose.runtime.Composer;

public abstract class ComposeRemember {

    public static Object nextRememberedValue(Composer composer, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
