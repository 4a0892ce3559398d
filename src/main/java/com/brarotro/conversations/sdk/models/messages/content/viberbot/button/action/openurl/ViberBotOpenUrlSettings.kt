package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openurl

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Viber bot open url settings.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ViberBotOpenUrlSettings(
    /** Open URL predefined url. */
    val actionPredefinedUrl: String? = null,
    /** Open URL custom title. */
    val customTitle: String? = null,
    /** Open URL media player. */
    val mediaPlayer: ViberBotOpenUrlSettingsMediaPlayer? = null,
    /** Open URL title type. */
    val titleType: ViberBotOpenUrlSettingsTitleType? = null,
    /** Open URL action button. */
    val actionButton: ViberBotOpenUrlSettingsActionButton? = null,
    /** Open URL browser display mode. */
    val browserDisplayMode: ViberBotOpenUrlSettingsMode? = null,
    /** Open URL footer type. */
    val footerType: ViberBotOpenUrlSettingsFooterType? = null,
    /** Open URL action reply data. */
    val actionReplyData: String? = null,
    /** Open URL type. */
    val openUrlType: ViberBotOpenUrlType? = null,
    /** Open URL media type. */
    val openUrlMediaType: ViberBotOpenUrlMediaType? = null
) : SdkModel {
    /** @suppress */
    override fun toString(): String {
        // Written out by hand so every field appears in declaration order; a new constructor field
        // must be added here too, or it will be left out of logs. Each null field prints as the
        // text null, so a fully default instance lists ten nulls.
        return "ViberBotOpenUrlSettings(actionPredefinedUrl=$actionPredefinedUrl, customTitle=$customTitle, mediaPlayer=$mediaPlayer, titleType=$titleType, actionButton=$actionButton, browserDisplayMode=$browserDisplayMode, footerType=$footerType, actionReplyData=$actionReplyData, openUrlType=$openUrlType, openUrlMediaType=$openUrlMediaType)"
    }
}
