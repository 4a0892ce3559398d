/*
 * Declares the link addresses the app opens, plus the language codes en, es, pt, fr and ru, which
 * match LocaleManagerImpl's documentation branches.
 */
package com.brarotro.conversations.app.managers

interface LocaleManager {

    val totpDocumentationUrl: String
    val contactUsUrl: String
    val forgotPasswordUrl: String
    val privacyPolicyUrl: String
    val tosUrl: String

    companion object {

        fun getSupportedLocales(): List<String> = listOf("en", "es", "pt", "fr", "ru")
    }
}
