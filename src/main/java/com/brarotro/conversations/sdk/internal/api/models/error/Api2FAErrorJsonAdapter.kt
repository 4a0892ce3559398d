/*
 * Converts Api2FAError to and from JSON. fromJson matches known keys by index, clears a mask bit
 * for each key it sees and skips unknown keys. The final mask chooses between the direct
 * constructor and a cached reflective constructor that fills in defaults for absent fields.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Api2FAErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Api2FAError>() {
    /**
     * The order of these names fixes the indexes that selectName returns and that the when
     * branches below match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "description", "action", "violations")

    /**
     * One nullable String adapter serves all three string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorCode")

    /**
     * Built from a parameterized List type, so each element is read and written through the
     * Api2FAViolation adapter.
     */
    private val nullableListOfApi2FAViolationAdapter: JsonAdapter<List<Api2FAViolation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Api2FAViolation::class.java), emptySet(), "violations")

    /**
     * Volatile, so a constructor looked up on one thread is visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Api2FAError>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Api2FAError").append(')')
    }

    override fun fromJson(reader: JsonReader): Api2FAError {
        var errorCode: String? = null
        var description: String? = null
        var action: String? = null
        var violations: List<Api2FAViolation>? = null
        // Every bit starts set; clearing bit value 1, 2, 4 or 8 marks the matching field as
        // present.
        var localMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errorCode = stringAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    action = stringAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    violations = nullableListOfApi2FAViolationAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has all four low bits cleared, so every key was seen and the direct
        // constructor needs no defaults. If only errorCode is present, the mask is 0xfffffffe and
        // the reflective path is taken.
        if (localMask == 0xfffffff0.toInt()) {
            return Api2FAError(
                errorCode,
                description,
                action,
                violations
            )
        } else {
            // This constructor takes the fields, the mask and a marker. Set bits tell it which
            // parameters get their declared default.
            val localConstructor: Constructor<Api2FAError> = this.constructorRef ?:
            Api2FAError::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            return localConstructor.newInstance(
                errorCode,
                description,
                action,
                violations,
                localMask,
                null
            )
        }
    }


    /**
     * Null is rejected instead of written, so callers that need null output wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Api2FAError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("violations")
        nullableListOfApi2FAViolationAdapter.toJson(writer, value_.violations)
        writer.endObject()
    }
}
