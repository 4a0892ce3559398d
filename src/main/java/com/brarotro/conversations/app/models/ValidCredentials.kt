/*
 * Holds a username, password and remember-me flag together.
 */
package com.brarotro.conversations.app.models

data class ValidCredentials(
    val username: String,
    val password: String,
    val remember: Boolean,
)
