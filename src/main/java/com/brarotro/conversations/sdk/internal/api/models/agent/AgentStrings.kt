/*
 * Returns builderInit as a string, built in a StringBuilder presized to capacity.
 */
package com.brarotro.conversations.sdk.internal.api.models.agent

object AgentStrings {
fun buildStringWithCapacity(capacity: Int, builderInit: String, listTypeName: String): String {
    return StringBuilder(capacity).apply { append(builderInit) }.toString()
}
}
