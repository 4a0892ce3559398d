/*
 * Describes a single-send message sender identified by a phone number, tagged with the
 * PHONE_NUMBER type.
 */
package com.brarotro.conversations.sdk.models.messages.single.sender

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class PhoneNumberSender(val phoneNumber: String) :
    SingleSendMessageSender(SingleSendMessageSenderType.PHONE_NUMBER), Parcelable
