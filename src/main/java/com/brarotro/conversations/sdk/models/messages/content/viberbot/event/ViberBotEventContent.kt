/*
 * Common marker type implemented by the Viber bot event payload classes.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.event

import com.brarotro.conversations.sdk.models.SdkModel

interface ViberBotEventContent : SdkModel
