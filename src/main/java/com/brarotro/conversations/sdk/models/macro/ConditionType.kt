/*
 * Enumerates the kinds of value a condition can test, from conversation direction, channel and
 * queue to agent status and assignment.
 */
package com.brarotro.conversations.sdk.models.macro

public enum class ConditionType {
    DIRECTION,
    CHANNEL,
    QUEUE,
    TAG,
    ORGANIZATION,
    COMPANY_TAG,
    COMPANY_SEGMENT,
    PEOPLE_TAG,
    COUNTRY,
    HOURS_SINCE_ASSIGNEE_UPDATED,
    DOMAIN,
    EMAIL_SUBJECT,
    FORM,
    AGENT_EMAIL_ADDRESS,
    MESSAGE,
    AGENT_STATUS_GROUP,
    AGENT_ASSIGNED,
    AVAILABLE_FOR
}
