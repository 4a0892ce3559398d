/*
 * Pairs the channels and senders with an optional default destination; only the destination may be
 * null.
 */
package com.brarotro.conversations.app.models

import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.ChannelsAndSenders

data class FromToSetup(
    val channelsAndSenders: ChannelsAndSenders,
    val defaultDestination: AvailableChannel?,
)
