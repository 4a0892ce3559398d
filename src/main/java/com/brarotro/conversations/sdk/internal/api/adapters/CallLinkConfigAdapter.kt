/*
 * Read-only Moshi adapter that builds a CallLinkConfig from a JSON object, reading both ids
 * directly and routing, link type and seconds from named or nested keys; each of those three that
 * is missing or invalid becomes null instead of failing the parse.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.models.contacts.CallLinkConfig
import com.brarotro.conversations.sdk.models.contacts.CallLinkRouting
import com.brarotro.conversations.sdk.models.contacts.CallLinkType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class CallLinkConfigAdapter : JsonAdapter<CallLinkConfig?>() {

    @ToJson
    override fun toJson(writer: JsonWriter, value: CallLinkConfig?) {
        // not supported
    }

    @FromJson
    override fun fromJson(reader: JsonReader): CallLinkConfig? = (reader.readJsonValue() as Map<*, *>?)?.let { map ->
        CallLinkConfig(
            id = map["id"] as? String,
            callLinkConfigurationId = map["callLinkConfigurationId"] as? String,
            routing = kotlin.runCatching {
                // routingOptions must be a string naming a CallLinkRouting constant exactly;
                // anything else leaves routing null.
                CallLinkRouting.valueOf(map["routingOptions"] as String)
            }.getOrNull(),
            callLinkType = kotlin.runCatching {
                // linkType and seconds both come from the linkSettings object; seconds must be a
                // numeric string inside settingsMap, so "30" gives 30, while a JSON number is read
                // as a Double, fails the String cast and yields null.
                CallLinkType.valueOf((map["linkSettings"] as? Map<String, Any>)?.get("linkType") as String)
            }.getOrNull(),
            seconds = kotlin.runCatching {
                (((map["linkSettings"] as? Map<String, Any>)?.get("settingsMap") as Map<String, Any>?)?.get("seconds") as String).toInt()
            }.getOrNull()
        )
    }
}
