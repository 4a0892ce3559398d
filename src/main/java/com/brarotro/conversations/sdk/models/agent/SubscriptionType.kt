package com.brarotro.conversations.sdk.models.agent

/**
 * Enum indicating the type of the subscription.
 */
public enum class SubscriptionType {
    /**
     * Entries decode by their exact names, so renaming one changes the JSON it accepts.
     */
    NONE,
    PER_AGENT,
    PER_CONVERSATION,
    UNKNOWN
}
