/*
 * Turns a raw message search from the messages service into a result whose message previews are
 * readable text where possible. The manager's communicator is cast to ApiCommunicator to reach the
 * service, and its converter to MessageConverter to reach the Moshi instance; either cast throws
 * if the manager holds another implementation. Each message is copied with only lastMessageContent
 * changed, so message order and count match the response, and a null messages list stays null.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.adapters.MessagesTransformationMaps
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.converters.MessageConverter
import com.brarotro.conversations.sdk.models.messages.MessageSearch
import com.brarotro.conversations.sdk.models.messages.MessagesSearch
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.brarotro.conversations.sdk.models.messages.content.apple.AppleBusinessChatContent
import com.brarotro.conversations.sdk.models.messages.content.facebook.FacebookMessengerContent
import com.brarotro.conversations.sdk.models.messages.content.instagram.InstagramContent
import com.brarotro.conversations.sdk.models.messages.content.kakao.KakaoContent
import com.brarotro.conversations.sdk.models.messages.content.telegram.TelegramContent
import com.brarotro.conversations.sdk.models.messages.content.viberbot.ViberBotContent
import org.json.JSONException
import org.json.JSONObject

/**
 * Searches messages through the messages service.
 *
 * For each [MessageSearch], parses lastMessageContent as JSON and looks up a
 * content type from the pair (messageChannel, contentType). When the content
 * deserializes to a Text content, the field is replaced by its text (empty
 * string if null). In every other case (missing pair fields, no map entry,
 * invalid JSON, failed deserialization, non-text content) the raw string is kept.
 */
internal class SearchMessagesLambda(

    private val manager: MessagesManagerImpl,

    private val searchTerm: String,

    private val limit: Int?,

    private val page: Int?,

    private val orderBy: String?,

) {
    suspend operator fun invoke(): MessagesSearch {

        val service = (manager.communicator as ApiCommunicator).messagesService

        // Limit, page and order are forwarded as given, including nulls; no range checks are made
        // here.
        val response = service.searchMessages(
            searchTerm = searchTerm,
            limit = limit,
            page = page,
            orderBy = orderBy,
        )

        val messagesConverter = manager.messagesConverter as MessageConverter
        return response.copy(
            messages = response.messages?.map { m ->
                var contentType = m.lastMessageContent
                // The run block gives the early return@run a target, so leaving the parsing early
                // skips to the copy below with the raw string still in contentType.
                run {
                    if (contentType != null) {
                        try {
                            // The parsed object is discarded; this only checks the text is a JSON
                            // object, so plain text or a JSON array throws here and keeps the raw
                            // string.
                            JSONObject(contentType)
                        } catch (e: JSONException) {
                            return@run
                        }
                        val channel = m.messageChannel
                        val subtype = m.contentType
                        if (channel != null && subtype != null) {
                            // The key is a Pair, so both fields must match one map entry; a known
                            // channel with an unmapped subtype yields null and keeps the raw
                            // string.
                            val adapter = MessagesTransformationMaps.deserializationMap[channel to subtype]
                            if (adapter != null) {
                                // Failures from Moshi are folded into onFailure, which does
                                // nothing; a null from fromJson falls to the else branch, so
                                // contentType is unchanged in both cases.
                                runCatching {
                                    val content = messagesConverter.moshi
                                        .adapter<MessageContent>(adapter)
                                        .fromJson(contentType!!)
                                    content
                                }.fold(
                                    onSuccess = { content ->
                                        contentType = when (content) {
                                            is FacebookMessengerContent.Text -> content.text.orEmpty()
                                            is ViberBotContent.Text -> content.text.orEmpty()
                                            is KakaoContent.Text -> content.text.orEmpty()
                                            is InstagramContent.Text -> content.text.orEmpty()
                                            is TelegramContent.Text -> content.text.orEmpty()
                                            is AppleBusinessChatContent.Text -> content.text.orEmpty()
                                            else -> contentType
                                        }
                                    },
                                    onFailure = {},
                                )
                            }
                        }
                    }
                }
                m.copy(
                    lastMessageContent = contentType,
                )
            },
        )
    }
}
