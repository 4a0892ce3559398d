/*
 * Holds one channel string; toString labels the value Configuration.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

data class ChannelConfiguration(
  val channel: String,
) {
  override fun toString(): String = "Configuration(channel=$channel)"
}
