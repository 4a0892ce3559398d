package com.brarotro.conversations.sdk.models.messages.content.calls

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Sealed class representing various content types of the calls message channel.
 *
 * @param contentType type of transmitted data.
 */
sealed class CallsContent(override val contentType: ContentType) : MessageContent {

    /**
     * Every subclass reports the CALLS channel because this value is fixed here in the base class.
     * Each subclass passes only its own content type to the constructor. A new call-related
     * content type therefore needs a matching ContentType constant. It does not need to override
     * the channel. This property has no constructor parameter or default argument, so it is set in
     * the sealed class body. For that reason it is not part of any subclass's data-class equals,
     * hashCode or copy, and no subclass constructor writes it. All fields of Call, Voice and Video
     * are nullable with null defaults, so a payload that lacks any of them still builds an
     * instance, and callers must handle each value being absent. Start and HangUp are plain
     * classes with no fields, not data classes or objects. Two instances of either one therefore
     * compare by identity, so equality checks between separately decoded events will be false.
     */
    override val channel: MessageChannel = MessageChannel.CALLS

    /**
     * Represents a call in the Calls message channel.
     *
     * This class contains details about the call's status, participants, and timings.
     *
     * @property status Current status of the call.
     * @property agentId Identifier of the agent involved in the call.
     * @property callStartedAt Timestamp when the call was initiated.
     * @property callEstablishedAt Timestamp when the call was successfully established.
     * @property callFinishedAt Timestamp when the call was completed.
     * @property callFinishedCode Code representing the completion status of the call.
     * @property agentQueueName Name of the agent queue associated with the call.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Call(
        val status: CallStatus? = null,
        val agentId: String? = null,
        val callStartedAt: OffsetDateTime? = null,
        val callEstablishedAt: OffsetDateTime? = null,
        val callFinishedAt: OffsetDateTime? = null,
        val callFinishedCode: Int? = null,
        val agentQueueName: String? = null
    ) : CallsContent(ContentType.CALL)

    /**
     * Represents a voice call in the Calls message channel.
     *
     * This class contains details about the voice call's status, participants, and timings.
     *
     * @property status Current status of the call.
     * @property agentId Identifier of the agent involved in the call.
     * @property callStartedAt Timestamp when the call was initiated.
     * @property callEstablishedAt Timestamp when the call was successfully established.
     * @property callFinishedAt Timestamp when the call was completed.
     * @property callFinishedCode Code representing the completion status of the call.
     * @property agentQueueName Name of the agent queue associated with the call.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Voice(
        val status: CallStatus? = null,
        val agentId: String? = null,
        val callStartedAt: OffsetDateTime? = null,
        val callEstablishedAt: OffsetDateTime? = null,
        val callFinishedAt: OffsetDateTime? = null,
        val callFinishedCode: Int? = null,
        val agentQueueName: String? = null
    ) : CallsContent(ContentType.VOICE_CALL)

    /**
     * Represents a video call in the Calls message channel.
     *
     * This class captures the status, agent details, and various timestamps for the video call.
     *
     * @property status Current status of the video call.
     * @property agentId Identifier of the agent associated with the video call.
     * @property callStartedAt Timestamp for when the call was started.
     * @property callEstablishedAt Timestamp for when the call was successfully established.
     * @property callFinishedAt Timestamp for when the call was concluded.
     * @property callFinishedCode Code representing the reason for the termination of the call.
     * @property agentQueueName Name of the agent queue associated with the call.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Video(
        val status: CallStatus? = null,
        val agentId: String? = null,
        val callStartedAt: OffsetDateTime? = null,
        val callEstablishedAt: OffsetDateTime? = null,
        val callFinishedAt: OffsetDateTime? = null,
        val callFinishedCode: Int? = null,
        val agentQueueName: String? = null
    ) : CallsContent(ContentType.VIDEO_CALL)

    /**
     * Represents a file in the Calls message channel.
     *
     * @property url URL of the file.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class File(val url: String? = null) : CallsContent(ContentType.CALL_FILE)

    /**
     * Call transcript in the Calls message channel.
     *
     * @property text Transcript text.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Transcript(val text: String? = null) : CallsContent(ContentType.CALL_TRANSCRIPT)

    /**
     * Call start event from the conversation flow.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    class Start : CallsContent(ContentType.CALL_START)

    /**
     * Call hang up event from the conversation flow.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    class HangUp : CallsContent(ContentType.CALL_HANGUP)
}
