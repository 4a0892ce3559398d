/*
 * Converts PhoneNumberSender to and from a JSON object with the keys phoneNumber and type.
 * fromJson reads the object once, matches each key against options, skips unknown keys and records
 * in a bit mask which properties it saw. It then calls the plain constructor when both were seen,
 * or the default-argument constructor otherwise, so absent keys get the data class defaults.
 * toJson always writes both keys in a fixed order. The reflective constructor is looked up when
 * first needed and cached in a volatile field shared by all later calls.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumberSenderJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneNumberSender>() {

    /**
     * The position of each name is the number selectName returns, so this order must match the
     * branches of the when in fromJson.
     */
    private val options = JsonReader.Options.of(
        "phoneNumber", "type"
    )

    private val stringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "phoneNumber"
    )

    private val typeAdapter = moshi.adapter<SingleMessageSenderType>(
        SingleMessageSenderType::class.java, emptySet(), "type"
    )

    override fun toString(): String = "GeneratedJsonAdapter(PhoneNumberSender)"

    override fun fromJson(reader: JsonReader): PhoneNumberSender {
        var phoneNumber: String? = null
        var type: SingleMessageSenderType? = null
        // Bits still set mark properties that were absent and must take their defaults
        var _flag = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their whole value, and a repeated known key
                    // simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    // Bit 0 is cleared even for an explicit JSON null, so that null is kept
                    // instead of being replaced by the default.
                    _flag = _flag and 0xfffffffe.toInt()
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    // An explicit null for type is rejected here, while a missing type key falls
                    // back to PHONE_NUMBER.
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
        // This equals -1 with bits 0 and 1 cleared, meaning both keys were present and no defaults
        // are needed.
        return if (_flag == 0xfffffffc.toInt()) {
            return PhoneNumberSender(
                phoneNumber, type as SingleMessageSenderType
            )
        } else {
            // With only type present the mask is 0xfffffffd, so bit 0 is still set and phoneNumber
            // takes its default through the default-argument constructor, which takes the mask Int
            // and a marker passed as null.
            val _constructor = this.constructorRef ?: PhoneNumberSender::class.java.getDeclaredConstructor(
                String::class.java, SingleMessageSenderType::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            val _result = _constructor.newInstance(phoneNumber, type, _flag, null)
            return _result
        }
    }

    /**
     * If two threads race, each looks up the same constructor, so the only cost is a repeated
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PhoneNumberSender>? = null

    override fun toJson(writer: JsonWriter, value_: PhoneNumberSender?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("phoneNumber")
            stringAdapter.toJson(writer, value_.phoneNumber)
            name("type")
            typeAdapter.toJson(writer, value_.type)
            endObject()
        }
    }
}
