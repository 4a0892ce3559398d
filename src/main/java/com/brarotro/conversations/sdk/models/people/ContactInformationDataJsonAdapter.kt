/*
 * Converts ContactInformationData to and from JSON objects keyed phone and email, and hands each
 * list to a Moshi adapter built once per instance. Reading records which keys it saw in a bit
 * mask. If any key is missing, it falls back to the reflected Kotlin defaults constructor, which
 * is cached in a volatile field. Writing emits both keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@SuppressWarnings("unused")
@Suppress("INAPPLICABLE_JVM_NAME")
class ContactInformationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactInformationData>() {
    /**
     * selectName returns the index of a matched name in this list, so the order here fixes which
     * when branch in fromJson receives each value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "email")

    private val nullableListOfPhoneContactAdapter: JsonAdapter<List<PhoneContact>?> =
        moshi.adapter(
    Types.newParameterizedType(List::class.java, PhoneContact::class.java),
    emptySet(),
    "phone"
    )

    private val nullableListOfEmailContactAdapter: JsonAdapter<List<EmailContact>?> =
        moshi.adapter(
    Types.newParameterizedType(List::class.java, EmailContact::class.java),
    emptySet(),
    "email"
    )

    /**
     * Looked up on the first read with a missing key and reused afterwards; concurrent first reads
     * may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ContactInformationData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "ContactInformationData" + ")"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ContactInformationData {
        var phone: List<PhoneContact>? = null
        var email: List<EmailContact>? = null
        // One bit per property, cleared when the property is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    phone = nullableListOfPhoneContactAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value is null, so an explicit null counts as
                    // present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    email = nullableListOfEmailContactAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc, meaning every key was seen and the primary
        // constructor can be called directly.
        if (mask0 == 0xfffffffc.toInt()) {
            return ContactInformationData(
                phone = phone,
                email = email
            )
        }
        // Some properties were absent: use the defaults constructor.
        val localConstructor: Constructor<ContactInformationData> = this.constructorRef
            ?: ContactInformationData::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in mask0 tell the synthetic constructor which parameters take their defaults;
        // for example, reading only phone leaves 0xfffffffe, so email falls back to null. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(phone, email, mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ContactInformationData?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("phone")
        nullableListOfPhoneContactAdapter.toJson(writer, value_.phone)
        writer.name("email")
        nullableListOfEmailContactAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
