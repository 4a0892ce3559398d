package com.brarotro.conversations.sdk.exceptions

/**
 * Thrown when more subscriptions of one type are active at the same time than allowed
 */
class ParallelSubscriptionsLimitException(limit: Int, subscriptionName: String) : CMException(
    code = CMExceptionCode.PARALLEL_SUBSCRIPTIONS_LIMIT_EXCEPTION.code,
    message = "It is not allowed to have more than $limit " +
            "active subscriptions of type $subscriptionName simultaneously.",
    type = Type.SDK_ERROR
)
