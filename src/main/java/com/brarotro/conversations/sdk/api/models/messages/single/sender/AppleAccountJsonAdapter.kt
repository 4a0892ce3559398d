/*
 * Reads and writes AppleAccount as a JSON object with "id" and "type". Each value goes through an
 * adapter resolved from Moshi, and the keys seen while reading decide whether the declared
 * defaults are applied. Writing rejects a null value and emits both keys.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AppleAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppleAccount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val singleMessageSenderTypeAdapter: JsonAdapter<SingleMessageSenderType> =
        moshi.adapter(SingleMessageSenderType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<AppleAccount>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AppleAccount)"

    public override fun fromJson(reader: JsonReader): AppleAccount {
        var id: String? = null
        var type: SingleMessageSenderType? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed.
            // Unknown names and their values are skipped. A repeated key is read again, and its
            // later value replaces the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    // An explicit JSON null for "type" fails at once, with an error naming the
                    // field and the reader path. A null "id" is accepted as is.
                    type = this.singleMessageSenderTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and (2).inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffc.toInt()) {
            AppleAccount(
                id = id,
                type = type!!
            )
        } else {
            // This is reached whenever a key was absent. Any mask bit left set tells the
            // constructor to use the default for that position, and the null passed for the marker
            // fills the last slot.
            val localConstructor: Constructor<AppleAccount> = this.constructorRef ?:
                    AppleAccount::class.java.getDeclaredConstructor(String::class.java,
                            SingleMessageSenderType::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(id, type, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AppleAccount?) {
        // The value must not be null here. Callers that need to write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        this.singleMessageSenderTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
