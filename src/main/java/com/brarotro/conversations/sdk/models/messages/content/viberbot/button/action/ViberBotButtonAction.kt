/*
 * Holds a Viber bot button's action settings. It can be passed through a Parcel, and Moshi
 * generates its JSON adapter. All five properties are nullable and default to null, so any subset
 * can be absent.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openmap.ViberBotOpenMapLocation
import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openurl.ViberBotOpenUrlSettings
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * generateAdapter makes Moshi use a generated adapter for this class instead of reflection.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ViberBotButtonAction
    /**
     * Internal, so only code in this module can create instances.
     */
    internal constructor(
        val actionBody: String? = null,
        val actionType: ViberBotActionType? = null,
        val silent: Boolean? = null,
        val openUrlSettings: ViberBotOpenUrlSettings? = null,
        val openMapLocation: ViberBotOpenMapLocation? = null,
    ) : SdkModel
