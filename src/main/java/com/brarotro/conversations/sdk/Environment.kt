/*
 * Combines the portal and API interfaces, so one implementation provides both base URLs.
 */
package com.brarotro.conversations.sdk

internal interface Environment : PortalEnvironment, ApiEnvironment
