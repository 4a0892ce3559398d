/*
 * Static forwarder that hands the key hash, composer, value and update function unchanged to
 * ComposeUtils.updateRememberedAndApply, adding no logic of its own.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.attachment;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import unnamed.ComposeUtils;

public abstract class AttachmentComposables {

    public static void applyUpdate(int keyHash, Composer composer, int value, Function2 update) {
        ComposeUtils.updateRememberedAndApply(keyHash, composer, value, update);
    }
}
