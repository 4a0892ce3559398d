/*
 * Converts ConversationForm to and from a JSON object with keys conversationId, formId and fields.
 * It uses a nullable String adapter for the ids and a List of ConversationFormField adapter from
 * the same Moshi instance for fields. fromJson tracks present keys in a bitmask and picks either
 * the plain constructor or the cached defaults constructor. toJson writes all three keys in a
 * fixed order.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ConversationFormJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConversationForm>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "conversationId",
        "formId",
        "fields",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "conversationId",
    )

    /**
     * Built from a parameterized List type, so Moshi converts each element through whatever
     * adapter it holds for ConversationFormField.
     */
    private val listAdapter: JsonAdapter<List<ConversationFormField>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ConversationFormField::class.java), emptySet(), "fields")

    @Volatile
    private var constructorRef: Constructor<ConversationForm>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ConversationForm)"

    override fun fromJson(reader: JsonReader): ConversationForm {
        reader.beginObject()
        var conversationId: String? = null
        var formId: String? = null
        var fields: List<ConversationFormField>? = null
        // Bits 0, 1 and 2 stand for conversationId, formId and fields, and each is cleared when
        // its key is read. A JSON object with only formId ends as 0xfffffffd.
        var mask = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    conversationId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    formId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    fields = listAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor is called directly only when all three keys appeared (mask 0xfffffff8).
        // A key present with JSON null still counts as present and yields null rather than the
        // default.
        return if (mask == 0xfffffff8.toInt()) {
            ConversationForm(
                conversationId = conversationId,
                formId = formId,
                fields = fields,
            )
        } else {
            // The synthetic constructor receives the mask so that set bits fall back to declared
            // defaults. The reflected Constructor is cached after the first time a key is missing.
            val localConstructor: Constructor<ConversationForm> = constructorRef ?:
                    ConversationForm::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.String::class.java, List::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            localConstructor.newInstance(
                conversationId,
                formId,
                fields,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConversationForm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationId")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("formId")
        stringAdapter.toJson(writer, value_.formId)
        writer.name("fields")
        listAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }
}
