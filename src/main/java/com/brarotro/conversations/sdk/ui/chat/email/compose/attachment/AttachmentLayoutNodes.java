/*
 * Static forwarder that passes the node companion, both composers, the measure policy and the
 * composition locals straight to ComposeHelpers.setNodeUpdates.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.attachment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

import unnamed.ComposeHelpers;

public abstract class AttachmentLayoutNodes {

    public static Function2 applyNodeUpdates(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap compositionLocalMap) {
        // The returned Function2 is whatever the helper builds; nothing here alters it.
        return ComposeHelpers.setNodeUpdates(companion, composer, measurePolicy, composer2, compositionLocalMap);
    }
}
