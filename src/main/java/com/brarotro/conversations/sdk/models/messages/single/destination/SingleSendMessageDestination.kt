/*
 * Sealed base for single-send destinations, carrying the type tag that each subclass constructor
 * hands in.
 */
package com.brarotro.conversations.sdk.models.messages.single.destination

import com.brarotro.conversations.sdk.models.SdkModel

sealed class SingleSendMessageDestination(val type: SingleSendMessageDestinationType) : SdkModel
