/*
 * Converts LivechatWidget to and from JSON objects with Moshi. fromJson looks up each key's index
 * in options, reads its value with the string or boolean adapter, and records which keys arrived
 * in a bit mask; unknown keys are skipped. If all four keys arrived, the primary constructor is
 * called; otherwise a reflected constructor that takes the mask gives absent fields their declared
 * defaults.
 */
package com.brarotro.conversations.sdk.models.livechat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This class represents an LivechatWidget entity custom moshi adapter.
 */
public class LivechatWidgetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LivechatWidget>() {
    /**
     * The order of these keys fixes the indices that selectName returns in fromJson, from 0 for
     * appName to 3 for callsEnabled, so any reordering must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appName",
        "appCode",
        "active",
        "callsEnabled",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "appName"
    )

    /**
     * Both active and callsEnabled use this adapter; the boxed Boolean type lets a JSON null
     * become a null value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "active"
    )

    /**
     * Caches the reflected constructor after the first lookup; volatile so other threads see a
     * reference stored by one thread.
     */
    @Volatile
    private var constructorRef: Constructor<LivechatWidget>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LivechatWidget)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LivechatWidget {
        var appName: String? = null
        var appCode: String? = null
        var active: Boolean? = null
        var callsEnabled: Boolean? = null
        // Starts with every bit set; reading a key clears its bit, even when the value is JSON
        // null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    appCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    callsEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 to 3 are all clear. Example: with only appName present the mask
        // is 0xfffffffe, so the else branch runs.
        return if (mask == 0xfffffff0.toInt()) {
            LivechatWidget(
                appName = appName,
                appCode = appCode,
                active = active,
                callsEnabled = callsEnabled,
            )
        } else {
            // The bits still set in mask tell this constructor which parameters get their
            // defaults; the trailing null fills the marker parameter.
            val localConstructor: Constructor<LivechatWidget> = this.constructorRef ?:
            LivechatWidget::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                appName,
                appCode,
                active,
                callsEnabled,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LivechatWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value_.appName)
        writer.name("appCode")
        nullableStringAdapter.toJson(writer, value_.appCode)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("callsEnabled")
        nullableBooleanAdapter.toJson(writer, value_.callsEnabled)
        writer.endObject()
    }
}
