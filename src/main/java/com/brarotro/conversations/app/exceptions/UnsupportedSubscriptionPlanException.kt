package com.brarotro.conversations.app.exceptions

import com.brarotro.conversations.common.R

/**
 * Thrown when the subscription plan is not supported.
 */
class UnsupportedSubscriptionPlanException : CMAppException(
    stringResourceId = R.string.invalid_subscription,
)
