/*
 * Two-value outcome of an automatic login attempt: success or error.
 */
package com.brarotro.conversations.app.ui

enum class AutologinResult {
    SUCCESS,
    ERROR
}
