/*
 * Declares one read-only property, apiBaseUrl, holding a base URL string.
 */
package com.brarotro.conversations.sdk

internal interface ApiEnvironment {
    val apiBaseUrl: String
}
