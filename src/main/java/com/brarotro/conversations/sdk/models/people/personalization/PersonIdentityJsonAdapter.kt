/*
 * Reads and writes PersonIdentity as a JSON object with three nullable string fields,
 * `externalId`, `email` and `phoneNumber`, all handled by one shared nullable-string adapter.
 * While reading, a bitmask records which keys appeared. If all three were present, the plain
 * constructor is called. Otherwise a cached reflective call to the Kotlin default-argument
 * constructor lets absent fields take their declared defaults. Writing emits every key each time,
 * including keys whose value is null.
 */
package com.brarotro.conversations.sdk.models.people.personalization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonIdentityJsonAdapter(moshi: Moshi) : JsonAdapter<PersonIdentity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("externalId", "email",
            "phoneNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "externalId")

    @Volatile
    private var constructorRef: Constructor<PersonIdentity>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("PersonIdentity").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PersonIdentity {
        // All bits start set, and each key read clears its own bit: 1 for externalId, 2 for email,
        // 4 for phoneNumber.
        var localFlags = -1
        var externalId: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra JSON members do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    localFlags = localFlags and 1.inv()
                }
                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    localFlags = localFlags and 2.inv()
                }
                2 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    localFlags = localFlags and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, meaning every key was seen and no default is
        // needed.
        if (localFlags == -8) {
            return PersonIdentity(
                externalId = externalId,
                email = email,
                phoneNumber = phoneNumber,
            )
        } else {
            // The lookup result is cached in a volatile field. Concurrent first calls may each
            // look it up, but they store equivalent constructors.
            val localConstructor: Constructor<PersonIdentity> = this.constructorRef ?:
                    PersonIdentity::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: only email present gives -1 and ~2 = -3. Bits 1 and 4 stay set, so the
            // constructor uses the defaults for externalId and phoneNumber. The trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                externalId,
                email,
                phoneNumber,
                localFlags,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PersonIdentity?) {
        if (value == null) {
            // A null value is rejected here, so nullable writes need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value.externalId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
