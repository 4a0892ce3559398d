/*
 * Holds the permission identifiers returned under the me field.
 */
package com.brarotro.conversations.sdk.internal.graphql.root

data class Me(
    val permissionsGuids: List<String>,
)
