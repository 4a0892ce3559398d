/*
 * Serializes ViberBotSender to and from a JSON object with the keys id and type. fromJson matches
 * keys against options, skips anything else and tracks in a bit mask which of the two properties
 * arrived. Once the object ends, it uses the direct constructor if both arrived and otherwise the
 * default-argument constructor, so the data class defaults fill the gaps. toJson writes id and
 * then type. The reflective constructor is fetched once and reused through a volatile cache field.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViberBotSenderJsonAdapter(moshi: Moshi) : JsonAdapter<ViberBotSender>() {

    /**
     * selectName returns the position in this list, so the list must stay in the order of the when
     * branches below.
     */
    private val options = JsonReader.Options.of(
        "id", "type"
    )

    private val stringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "id"
    )

    private val typeAdapter = moshi.adapter<SingleMessageSenderType>(
        SingleMessageSenderType::class.java, emptySet(), "type"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ViberBotSender)"

    override fun fromJson(reader: JsonReader): ViberBotSender {
        var id: String? = null
        var type: SingleMessageSenderType? = null
        // Bits still set mark properties that were absent and must take their defaults
        var _flag = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Clearing bit 0 marks id as supplied, even when the JSON value was null.
                    _flag = _flag and 0xfffffffe.toInt()
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    // Only an explicit null is rejected here, while an absent type key later
                    // defaults to VIBER_BOT_SENDER.
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type", "type",
                            reader
                        )
                    }
                    _flag = _flag and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared turns -1 into 0xfffffffc, so no default is needed and the ordinary
        // constructor is used.
        return if (_flag == 0xfffffffc.toInt()) {
            return ViberBotSender(
                id, type as SingleMessageSenderType
            )
        } else {
            // For an empty object the mask stays -1, so both id and type take their defaults; the
            // last argument is a marker passed as null.
            val _constructor = this.constructorRef ?: ViberBotSender::class.java.getDeclaredConstructor(
                String::class.java, SingleMessageSenderType::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            val _result = _constructor.newInstance(id, type, _flag, null)
            return _result
        }
    }

    /**
     * A race between first calls only repeats the lookup, because both calls store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ViberBotSender>? = null

    override fun toJson(writer: JsonWriter, value_: ViberBotSender?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("id")
            stringAdapter.toJson(writer, value_.id)
            name("type")
            typeAdapter.toJson(writer, value_.type)
            endObject()
        }
    }
}
