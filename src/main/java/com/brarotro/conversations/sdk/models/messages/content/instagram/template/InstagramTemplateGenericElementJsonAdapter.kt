/*
 * Converts between a JSON object and an InstagramTemplateGenericElement, using a Moshi adapter for
 * each nullable field. fromJson accepts keys in any order and records in a bitmask which of the
 * five fields appeared. It then either calls the constructor directly or uses a reflective
 * constructor that fills absent fields with their declared defaults; that constructor is looked up
 * once and kept in constructorRef. toJson writes the five keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram.template

import com.brarotro.conversations.sdk.models.messages.content.instagram.template.button.InstagramButton
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstagramTemplateGenericElementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstagramTemplateGenericElement>() {
    /**
     * selectName returns the index of a name in this list, so the numbered branches in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "imageUrl",
        "defaultAction",
        "buttons",
    )

    /**
     * One adapter is shared by title, subtitle and imageUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    private val nullableInstagramDefaultActionAdapter: JsonAdapter<InstagramDefaultAction?> =
        moshi.adapter(
            InstagramDefaultAction::class.java,
            emptySet(),
            "defaultAction",
        )

    private val nullableListOfInstagramButtonAdapter: JsonAdapter<List<InstagramButton>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                InstagramButton::class.java,
            ),
            emptySet(),
            "buttons",
        )

    /**
     * Cached across calls; if two threads race, each may look it up, but they store equivalent
     * constructors.
     */
    @Volatile
    private var constructorRef: Constructor<InstagramTemplateGenericElement>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(${"InstagramTemplateGenericElement"})"

    override fun fromJson(reader: JsonReader): InstagramTemplateGenericElement {
        var title: String? = null
        var subtitle: String? = null
        var imageUrl: String? = null
        var defaultAction: InstagramDefaultAction? = null
        var buttons: List<InstagramButton>? = null

        reader.beginObject()
        // Starts with all bits set, and bit n is cleared when the key at option index n is read,
        // so a set bit means that field was absent. A key given as JSON null still clears its bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    defaultAction = nullableInstagramDefaultActionAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    buttons = nullableListOfInstagramButtonAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

        // Equals 0xffffffe0 only when the low five bits are all cleared, meaning every key was
        // present and no default is needed.
        if (mask == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return InstagramTemplateGenericElement(
                title = title,
                subtitle = subtitle,
                imageUrl = imageUrl,
                defaultAction = defaultAction,
                buttons = buttons,
            )
        }

        // Matches Kotlin's default-argument constructor: the five values, the mask and a marker; a
        // set bit makes it ignore the passed value and use that parameter's default.
        @Suppress("ReplaceNotNullAssertionWithElvisReturn")
        val localConstructor = this.constructorRef ?: InstagramTemplateGenericElement::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            InstagramDefaultAction::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also {
            this.constructorRef = it
        }

        // Example: input holding only title and buttons clears bits 0 and 4, giving 0xffffffee, so
        // subtitle, imageUrl and defaultAction take their defaults and the nulls passed for them
        // are ignored.
        val localResult = localConstructor.newInstance(
            title,
            subtitle,
            imageUrl,
            defaultAction,
            buttons,
            mask,
            null,
        )

        @Suppress("UNCHECKED_CAST")
        return localResult as InstagramTemplateGenericElement
    }

    override fun toJson(writer: JsonWriter, value: InstagramTemplateGenericElement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields go to the nullable adapters as JSON null, and Moshi's writer drops such keys
        // unless null serialization is enabled.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)

        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.name("defaultAction")
        nullableInstagramDefaultActionAdapter.toJson(writer, value.defaultAction)

        writer.name("buttons")
        nullableListOfInstagramButtonAdapter.toJson(writer, value.buttons)

        writer.endObject()
    }
}
