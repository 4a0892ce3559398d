/*
 * Converts WhatsAppContent.Contacts to and from a JSON object holding a "contacts" array. The
 * array is read and written as a whole by a list adapter that Moshi resolves for
 * List<WhatsAppContact>. A mask bit tracks whether the key appeared. When it is missing, the
 * object is built through the cached default-argument constructor so the class default applies.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WhatsAppContent_ContactsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WhatsAppContent.Contacts>() {

    private val options: JsonReader.Options = JsonReader.Options.of("contacts")

    /**
     * The parameterized type makes Moshi build a list adapter that uses whatever adapter it has
     * for WhatsAppContact on each element.
     */
    private val listAdapter: JsonAdapter<List<WhatsAppContact>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WhatsAppContact::class.java), emptySet(), "contacts")

    @Volatile
    private var constructorRef: Constructor<WhatsAppContent.Contacts>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContent.Contacts)"

    @Suppress("NullabilityAnnotationMismatch")
    override fun fromJson(reader: JsonReader): WhatsAppContent.Contacts? {
        // Each property read clears its bit; the synthetic constructor applies defaults for the bits left set.
        var _mask = 0.inv()
        var contacts: List<WhatsAppContact>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The whole array is read here; any exception thrown while reading an element
                    // propagates out of fromJson, and no partial object is built.
                    contacts = listAdapter.fromJson(reader)
                    _mask = _mask and 1.inv()
                }

                -1 -> {
                    // Skipping the value also skips nested arrays or objects under unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is ~1, so this is true only if "contacts" was read, even as null. {} keeps
        // the mask at -1 and takes the reflective branch.
        return if (_mask == 0xfffffffe.toInt()) {
            WhatsAppContent.Contacts(
                contacts = contacts
            )
        } else {
            // The raw List::class.java is used because type arguments are erased at runtime, so
            // the constructor parameter is plain List.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WhatsAppContent.Contacts> =
                this.constructorRef ?: WhatsAppContent.Contacts::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                contacts,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WhatsAppContent.Contacts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contacts")
        // The list is written back through the same listAdapter, so element output mirrors how
        // elements were read.
        listAdapter.toJson(writer, value_.contacts)
        writer.endObject()
    }
}
