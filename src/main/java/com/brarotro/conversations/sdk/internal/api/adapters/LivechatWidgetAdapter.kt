package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.models.livechat.LivechatWidget
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class LivechatWidgetAdapter : JsonAdapter<LivechatWidget?>() {

    @ToJson
    override fun toJson(writer: JsonWriter, widget: LivechatWidget?) {
        // Serialization is not supported; nothing is written.
    }

    @FromJson
    override fun fromJson(reader: JsonReader): LivechatWidget? {
        // The whole value is read as generic JSON, so a top-level null gives a null widget.
        val json = reader.readJsonValue()
        @Suppress("UNCHECKED_CAST")
        return (json as Map<String, Any?>?)?.let { rawMap ->
            // Without a payload there is no widget
            val payload = rawMap["payload"] as Map<String, Any?>? ?: return@let null
            // Fields of the wrong type are read as null
            val active = payload["active"] as? Boolean
            val appCode = payload["appCode"] as? String
            val appName = payload["appName"] as? String
            val callsAvailable = payload["callsAvailable"] as? Boolean
            // Calls are only read from a "configuration" map in the payload; if that map is
            // missing, calls count as off.
            val callsEnabled = ((payload["configuration"] as Map<String, Any?>?)?.get("calls") as? Boolean)
            // Calls are on only when both flags are true, so either flag being null turns them off.
            LivechatWidget(
                appName = appName,
                appCode = appCode,
                active = active,
                callsEnabled = callsAvailable == true && callsEnabled == true,
            )
        }
    }
}
