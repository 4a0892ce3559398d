/*
 * Sort direction; OrderBy writes the constant's name into its query string.
 */
package com.brarotro.conversations.sdk.models

enum class Direction {
    ASC,
    DESC
}
