/*
 * Converts FormFieldsAndDispositions to and from JSON with Moshi. fromJson reads the three known
 * keys into locals, clears one bit of a mask for each key it sees, and skips any other key. When
 * all three keys appear, it calls the constructor directly. Otherwise it uses the reflective
 * defaults constructor, which it looks up once and caches. toJson writes every property name in a
 * fixed order.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

public class FormFieldsAndDispositionsJsonAdapter(moshi: Moshi) :
        JsonAdapter<FormFieldsAndDispositions>() {
    /**
     * The index of each name here is the case number that selectName returns in fromJson, so the
     * order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversationId", "formId",
            "fieldValues")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "conversationId")

    private val nullableListOfFormFieldValueAdapter: JsonAdapter<List<FormFieldValue>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FormFieldValue::class.java),
            emptySet(), "fieldValues")

    /**
     * Threads that race here may each look up the constructor, but they all find the same one, so
     * whichever value is stored works.
     */
    @Volatile
    private var constructorRef: Constructor<FormFieldsAndDispositions>? = null

    /**
     * The capacity 47 is the exact length of "GeneratedJsonAdapter(FormFieldsAndDispositions)": 21
     * + 25 + 1.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("FormFieldsAndDispositions").append(')') }

    public override fun fromJson(reader: JsonReader): FormFieldsAndDispositions {
        var conversationId: String? = null
        var formId: String? = null
        var fieldValues: List<FormFieldValue>? = null
        // A set bit means the property was missing and should take its default. For example,
        // reading only conversationId and formId gives -1 and 1.inv() and 2.inv() = -4, so bit 2
        // stays set for fieldValues.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    conversationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    formId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    fieldValues = nullableListOfFormFieldValueAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // selectName returned -1 for a name that is not in options, so both the name
                    // and its value are skipped. A repeated known key just overwrites the earlier
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 has the low three bits clear, which means all three keys were present and no default
        // is needed.
        if (mask0 == -8) {
            return FormFieldsAndDispositions(
                conversationId = conversationId,
                formId = formId,
                fieldValues = fieldValues,
            )
        }
        // This is Kotlin's synthetic defaults constructor, which takes the properties, an int mask
        // and a default-constructor marker.
        val localConstructor: Constructor<FormFieldsAndDispositions> =
            this.constructorRef ?:
                FormFieldsAndDispositions::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. The constructor applies defaults to the
        // properties whose mask bits are still set.
        return localConstructor.newInstance(
            conversationId,
            formId,
            fieldValues,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FormFieldsAndDispositions?) {
        // Null input throws instead of writing JSON null, so callers with nullable values need the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, value_.conversationId)
        writer.name("formId")
        nullableStringAdapter.toJson(writer, value_.formId)
        writer.name("fieldValues")
        nullableListOfFormFieldValueAdapter.toJson(writer, value_.fieldValues)
        writer.endObject()
    }
}
