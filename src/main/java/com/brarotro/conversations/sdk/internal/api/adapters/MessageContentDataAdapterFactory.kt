/*
 * For an unannotated request whose raw type is MessageContentData, create builds a
 * MessageContentDataAdapter on the calling Moshi instance. Any other type, or any annotated
 * request, gets null and is left to later factories.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Hands out [MessageContentDataAdapter] for MessageContentData itself. Subtypes are left to the other factories, since
 * the adapter may look them up through Moshi while it runs.
 */
internal class MessageContentDataAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (annotations.isEmpty() && Types.getRawType(type) == MessageContentData::class.java) {
            MessageContentDataAdapter(moshi)
        } else {
            null
        }
}
