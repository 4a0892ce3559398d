/*
 * Converts ContactInformation to and from JSON objects with five list-valued keys, each handled by
 * its own Moshi list adapter created with this adapter. fromJson accepts keys in any order, skips
 * unknown ones and clears one mask bit per key it sees. If any bit survives, it builds the result
 * through the reflected Kotlin defaults constructor, cached after the first lookup. toJson writes
 * all five keys in a fixed order and rejects a null value.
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
class ContactInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactInformation>() {
    /**
     * The index in this list is what selectName returns, so reordering names would send values to
     * the wrong branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "facebook", "line", "email", "push")

    /**
     * Built eagerly, so a missing adapter for the element type fails when this adapter is created,
     * not on first read.
     */
    private val nullableListOfPhoneContactAdapter: JsonAdapter<List<PhoneContact>?> =
        moshi.adapter(
    Types.newParameterizedType(List::class.java, PhoneContact::class.java),
    emptySet(),
    "phone"
    )

    private val nullableListOfFacebookContactAdapter: JsonAdapter<List<FacebookContact>?> =
        moshi.adapter(
    Types.newParameterizedType(List::class.java, FacebookContact::class.java),
    emptySet(),
    "facebook"
    )

    private val nullableListOfLineContactAdapter: JsonAdapter<List<LineContact>?> =
        moshi.adapter(
    Types.newParameterizedType(List::class.java, LineContact::class.java),
    emptySet(),
    "line"
    )

    private val nullableListOfEmailContactAdapter: JsonAdapter<List<EmailContact>?> =
        moshi.adapter(
    Types.newParameterizedType(List::class.java, EmailContact::class.java),
    emptySet(),
    "email"
    )

    private val nullableListOfPushContactAdapter: JsonAdapter<List<PushContact>?> =
        moshi.adapter(
    Types.newParameterizedType(List::class.java, PushContact::class.java),
    emptySet(),
    "push"
    )

    /**
     * Null until fromJson first meets an object missing a key; concurrent first reads may each
     * perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ContactInformation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "ContactInformation" + ")"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ContactInformation {
        var phone: List<PhoneContact>? = null
        var facebook: List<FacebookContact>? = null
        var line: List<LineContact>? = null
        var email: List<EmailContact>? = null
        var push: List<PushContact>? = null
        // One bit per property, cleared when the property is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    phone = nullableListOfPhoneContactAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, leaving phone null just
                    // as the default would.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    facebook = nullableListOfFacebookContactAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    line = nullableListOfLineContactAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    email = nullableListOfEmailContactAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    push = nullableListOfPushContactAdapter.fromJson(reader)
                    // Bit 4 is the last of five, so reading every key leaves mask0 at 0xffffffe0.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys overwrite the earlier value but clear an already-cleared bit, so they do
        // not affect this check.
        if (mask0 == 0xffffffe0.toInt()) {
            return ContactInformation(
                phone = phone,
                facebook = facebook,
                line = line,
                email = email,
                push = push
            )
        }
        // Some properties were absent: use the defaults constructor.
        val localConstructor: Constructor<ContactInformation> = this.constructorRef
            ?: ContactInformation::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: reading only email and push leaves mask0 at 0xffffffe7; bits 0 to 2 stay set,
        // so phone, facebook and line take their null defaults. The final null fills the
        // constructor marker.
        return localConstructor.newInstance(phone, facebook, line, email, push, mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ContactInformation?): Unit {
        // Nullable values must go through nullSafe(), which handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name is passed to the writer even when its list is null, in the order phone,
        // facebook, line, email, push.
        writer.beginObject()
        writer.name("phone")
        nullableListOfPhoneContactAdapter.toJson(writer, value_.phone)
        writer.name("facebook")
        nullableListOfFacebookContactAdapter.toJson(writer, value_.facebook)
        writer.name("line")
        nullableListOfLineContactAdapter.toJson(writer, value_.line)
        writer.name("email")
        nullableListOfEmailContactAdapter.toJson(writer, value_.email)
        writer.name("push")
        nullableListOfPushContactAdapter.toJson(writer, value_.push)
        writer.endObject()
    }
}
