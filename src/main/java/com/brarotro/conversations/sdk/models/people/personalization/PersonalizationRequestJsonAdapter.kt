/*
 * Reads and writes PersonalizationRequest as JSON by delegating `identity` to the PersonIdentity
 * adapter and `attributes` to a nullable PersonAttributes adapter. The identity is required: an
 * explicit JSON null throws immediately, and a missing key throws after the object ends. Only
 * attributes is tracked in the bitmask. If attributes was seen, the plain constructor is used;
 * otherwise a cached reflective default-argument constructor supplies its default. Writing always
 * emits both keys.
 */
package com.brarotro.conversations.sdk.models.people.personalization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonalizationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalizationRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("identity", "attributes")

    private val personIdentityAdapter: JsonAdapter<PersonIdentity> = moshi.adapter(PersonIdentity::class.java,
            emptySet(), "identity")

    private val nullablePersonAttributesAdapter: JsonAdapter<PersonAttributes?> =
            moshi.adapter(PersonAttributes::class.java, emptySet(), "attributes")

    @Volatile
    private var constructorRef: Constructor<PersonalizationRequest>? = null

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("PersonalizationRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PersonalizationRequest {
        var localFlags = -1
        var identity: PersonIdentity? = null
        var attributes: PersonAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Identity never clears a flag bit, because it must come from the JSON in both
                // construction paths.
                0 -> identity = personIdentityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identity", "identity", reader)
                1 -> {
                    attributes = nullablePersonAttributesAdapter.fromJson(reader)
                    // Clearing bit 2 marks attributes as supplied, even when its JSON value is
                    // null.
                    localFlags = localFlags and 2.inv()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 2 cleared, so attributes was present and the plain constructor
        // applies.
        if (localFlags == -3) {
            return PersonalizationRequest(
                identity = identity ?: throw Util.missingProperty("identity", "identity", reader),
                attributes = attributes,
            )
        } else {
            val localConstructor: Constructor<PersonalizationRequest> = this.constructorRef ?:
                    PersonalizationRequest::class.java.getDeclaredConstructor(PersonIdentity::class.java, PersonAttributes::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: without an attributes key, localFlags stays -1 and bit 2 tells the
            // constructor to use the attributes default. A missing identity still throws
            // missingProperty first.
            return localConstructor.newInstance(
                identity ?: throw Util.missingProperty("identity", "identity", reader),
                attributes,
                localFlags,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PersonalizationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identity")
        personIdentityAdapter.toJson(writer, value.identity)
        writer.name("attributes")
        // The attributes key is written even when its value is null.
        nullablePersonAttributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }
}
