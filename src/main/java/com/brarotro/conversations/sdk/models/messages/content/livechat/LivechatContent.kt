/*
 * Models live chat message payloads as a closed set of variants, each fixing its content type
 * through the constructor argument while sharing one channel. Every variant is a data class whose
 * fields are nullable with defaults, so Moshi's generated adapters can build one from JSON with
 * any keys missing, and Parcelize lets it travel in Android bundles.
 */
package com.brarotro.conversations.sdk.models.messages.content.livechat

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over it can cover every variant without an else branch, and
 * adding a variant makes each such when handle it.
 */
sealed class LivechatContent(
    override val contentType: ContentType
) : MessageContent {

    /**
     * No variant overrides this, so each reports LIVE_CHAT whatever its content type.
     */
    override val channel = MessageChannel.LIVE_CHAT

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(val text: String? = null) : LivechatContent(ContentType.TEXT), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(val url: String? = null, val caption: String? = null) :
        LivechatContent(ContentType.IMAGE), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Audio(val url: String? = null) : LivechatContent(ContentType.AUDIO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Video(val url: String? = null, val caption: String? = null) :
        LivechatContent(ContentType.VIDEO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Document(val url: String? = null, val caption: String? = null) :
        LivechatContent(ContentType.DOCUMENT), Parcelable

    /**
     * The source field can hold any variant, including another QuickReply, which makes this type
     * recursive.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class QuickReply(
        val suggestedReplies: List<String>? = null,
        val reply: String? = null,
        val sourceType: LiveChatQuickReplySourceType? = null,
        val source: LivechatContent? = null
    ) : LivechatContent(ContentType.LC_QUICK_REPLY), Parcelable

    /**
     * Because isFollowUpQuestionEnabled is nullable, an absent flag stays distinct from false.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class SurveyRequest(
        val question: String? = null,
        val followUpQuestion: String? = null,
        val positiveAnswer: String? = null,
        val negativeAnswer: String? = null,
        val isFollowUpQuestionEnabled: Boolean? = null
    ) : LivechatContent(ContentType.SURVEY_REQUEST), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class SurveyResponse(
        val message: String? = null,
        val surveySatisfaction: SurveyResponseSatisfaction? = null
    ) : LivechatContent(ContentType.SURVEY_RESPONSE), Parcelable
}
