/*
 * Plain enum with two constants and no fields or methods.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

enum class SurveyResponseSatisfaction {
    SATISFIED,
    UNSATISFIED,
}
