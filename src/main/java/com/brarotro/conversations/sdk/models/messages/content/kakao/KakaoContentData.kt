/*
 * Models Kakao text and image content whose key fields are required. Each variant pairs a fixed
 * ContentType with the shared Kakao channel and can be serialised by Moshi and parcelled.
 */
package com.brarotro.conversations.sdk.models.messages.content.kakao

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed class KakaoContentData(
    override val contentType: ContentType
) : MessageContentData {
    override val channel = MessageChannel.KAKAO_SANGDAM

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String
    ) : KakaoContentData(ContentType.TEXT), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(
        val url: String,
        val previewUrl: String? = null,
        val caption: String? = null
    ) : KakaoContentData(ContentType.IMAGE), Parcelable
}
