/*
 * Holds one language: numeric id, code, English and native names, and locale.
 */
package com.brarotro.conversations.sdk.utils

internal data class Language(
    val id: Long,
    val code: String,
    val name: String,
    val localName: String,
    val locale: String
)
