/*
 * Fifteen named constants with no fields or methods, ordered from API to UNKNOWN.
 */
package com.brarotro.conversations.sdk.models.people

enum class Source {
    API,
    PORTAL,
    WEB_SDK,
    INTEGRATION,
    PUSH,
    FACEBOOK,
    LINE,
    TELEGRAM,
    SALESFORCE,
    DYNAMICS,
    ZAPIER,
    COMPUTED,
    CONVERSATIONS,
    ANSWERS,
    UNKNOWN
}
