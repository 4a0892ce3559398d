/*
 * Lists the kinds of message preview and call entry a conversation preview can show, each one
 * Parcelable and tied to a GraphQL enum index. The indexes run from 0 to 22 in declaration order,
 * so each index equals the constant's ordinal, and inserting a constant mid-list would break that
 * match.
 */
package com.brarotro.conversations.sdk.models.conversations

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.GraphqlEnum
import kotlinx.parcelize.Parcelize

@Parcelize
public enum class MessagePreviewType(override val graphqlEnumIndex: Int) : GraphqlEnum, Parcelable {
    PREVIEW_TEXT(0),
    PREVIEW_IMAGE(1),
    PREVIEW_BUTTON(2),
    PREVIEW_CONTACT(3),
    PREVIEW_FILE(4),
    PREVIEW_DOCUMENT(5),
    PREVIEW_VIDEO(6),
    PREVIEW_LOCATION(7),
    PREVIEW_AUDIO(8),
    PREVIEW_VOICE(9),
    PREVIEW_UNKNOWN(10),
    INBOUND_VIDEO_CALL(11),
    INBOUND_VOICE_CALL(12),
    OUTBOUND_VIDEO_CALL(13),
    OUTBOUND_VOICE_CALL(14),
    INBOUND_CALL(15),
    OUTBOUND_CALL(16),
    PREVIEW_TEMPLATE(17),
    CUSTOMER_MESSAGE_PREVIEW(18),
    PREVIEW_FACEBOOK_POST(19),
    PREVIEW_TWITTER_POST(20),
    PREVIEW_INSTAGRAM_POST(21),
    PREVIEW_GOOGLE_PLAY(22);
}
