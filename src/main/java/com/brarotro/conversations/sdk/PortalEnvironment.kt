/*
 * Declares one read-only property, portalBaseUrl, holding a base URL string.
 */
package com.brarotro.conversations.sdk

internal interface PortalEnvironment {
    val portalBaseUrl: String
}
