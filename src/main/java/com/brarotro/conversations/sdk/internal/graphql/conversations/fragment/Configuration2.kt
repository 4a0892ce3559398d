/*
 * Carries the channel string read by ConfigurationAdapter; toString labels it Configuration.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

data class Configuration2(
  val channel: String,
) {
  override fun toString(): String = "Configuration(channel=$channel)"
}
