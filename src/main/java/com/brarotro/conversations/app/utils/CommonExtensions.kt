/*
 * Small helpers used across the app: map filtering, JSON-to-map conversion, log strings for jobs
 * and intents, and the choice of voice client for a caller id.
 */
package com.brarotro.conversations.app.utils

import android.content.Intent
import com.brarotro.conversations.sdk.models.contacts.VoiceClientType
import kotlinx.coroutines.Job
import org.json.JSONObject

/** True when this value equals one of [values]. */
fun <T> T.isOneOf(vararg values: T): Boolean = this in values

/** The entries whose key is not null. */
fun <K, V> Map<K?, V>.filterNotNull(): Map<K, V> {
    // LinkedHashMap keeps the source's iteration order. Only entries with a null key are dropped;
    // entries with null values stay.
    val result = LinkedHashMap<K, V>()
    for ((key, value) in this) {
        if (key != null) result[key] = value
    }
    return result
}

/** The object's top-level entries; JSON null becomes null. */
fun JSONObject.toMap(): Map<String, Any?> =
    keys().asSequence().associateWith { key -> get(key).takeIf { it != JSONObject.NULL } }

/** The job's state for logs, e.g. "active=true, completed=false, cancelled=false". */
val Job.stateLog: String
    get() = "active=$isActive, completed=$isCompleted, cancelled=$isCancelled"

/** The intent's action, data and extras for logs. */
fun Intent.log(): String {
    // With no extras the whole value is null and prints as extras=null. The deprecated bundle.get
    // is used because it reads a value of any type.
    val extras = extras?.let { bundle ->
        bundle.keySet().joinToString(prefix = "{", postfix = "}") { key ->
            @Suppress("DEPRECATION")
            "$key=${bundle.get(key)}"
        }
    }
    return "Intent(action=$action, data=$data, extras=$extras)"
}

/**
 * The client a caller id belongs to: a phone number (digits, optionally with a leading "+") is
 * reached over PSTN, anything else is a WebRTC identity.
 */
fun String.voiceClientType(): VoiceClientType =
    if (PHONE_NUMBER.matches(this)) VoiceClientType.PSTN else VoiceClientType.WEBRTC

/**
 * matches needs the whole string to fit, so "+123" is PSTN, while "12 34", "12-34" or a lone "+"
 * (no digit) are WEBRTC.
 */
private val PHONE_NUMBER = Regex("\\+?[0-9]+")
