/*
 * Enumerates known feature flags, each carrying its string name in beName;
 * CONVERSATION_STATUS_PENDING is the only one whose beName differs from its constant name.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

@Parcelize
public enum class FeatureFlag(
    public val beName: String,
) : SdkModel {
    FORBIDDEN_FILE_UPLOAD("FORBIDDEN_FILE_UPLOAD"),
    CONVERSATION_STATUS_PENDING("PENDING_CONVERSATION_STATUS"),
    AGENT_QUEUE_AVAILABILITY("AGENT_QUEUE_AVAILABILITY"),
}
