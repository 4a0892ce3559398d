package com.brarotro.conversations.sdk.models.agent

/**
 * Enum indicating the state of the subscription.
 */
public enum class SubscriptionState {
    /**
     * A value added on the server side has no matching constant here, so decoding it depends on
     * how Moshi's enum adapter is configured.
     */
    ACTIVATED,
    DEACTIVATED,
    FREE_TRIAL_ACTIVATED,
    SUSPENDED,
    QUANTITY_CHANGED,
    UNKNOWN
}
