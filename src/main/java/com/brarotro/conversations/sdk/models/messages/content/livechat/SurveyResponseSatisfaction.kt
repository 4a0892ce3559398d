/*
 * Lists the two satisfaction values a survey response can carry.
 */
package com.brarotro.conversations.sdk.models.messages.content.livechat

enum class SurveyResponseSatisfaction {
    SATISFIED, UNSATISFIED
}
