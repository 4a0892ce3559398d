/*
 * Holds login input; validOrNull is the single check that areValid and isAutologinPossible build
 * on.
 */
package com.brarotro.conversations.app.models

data class Credentials(
    val username: String? = null,
    val password: String? = null,
    val remember: Boolean
) {

    fun areValid(): Boolean {
        return validOrNull() != null
    }

    fun isAutologinPossible(): Boolean {
        return areValid() && remember
    }

    fun validOrNull(): ValidCredentials? {
        // A whitespace-only username or password is rejected just like null.
        if (username.isNullOrBlank() || password.isNullOrBlank()) return null

        return ValidCredentials(username, password, remember)
    }
}
