/*
 * Converts SocialMentionAttachmentSrc to and from JSON with Moshi, using two delegate adapters:
 * one for both Int positions and one for externalCreatedBy. fromJson records each recognised key
 * in a local and clears its bit in an int mask. If all three keys appeared, it calls the primary
 * constructor; otherwise it calls Kotlin's synthetic defaults constructor, looked up once by
 * reflection and cached, so absent fields take their defaults. toJson writes the three names in a
 * fixed order. The options order, the when branches and the bit positions must stay aligned.
 */
package com.brarotro.conversations.sdk.internal.api.models.social

import com.brarotro.conversations.sdk.internal.api.models.agent.AgentStrings
import com.brarotro.conversations.sdk.internal.api.models.agent.MoshiAdapters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SocialMentionAttachmentSrcJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialMentionAttachmentSrc>() {

    @Volatile
    private var cachedConstructor: Constructor<SocialMentionAttachmentSrc>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("startPosition", "endPosition", "externalCreatedBy")

    /**
     * Reads both startPosition and endPosition; the boxed Int class matches the nullable Int?
     * properties.
     */
    private val startPositionAdapter: JsonAdapter<Int?> = MoshiAdapters.createAdapter(moshi, Int::class.javaObjectType, "startPosition", "adapter(...)")
    private val externalCreatedByAdapter: JsonAdapter<String?> = MoshiAdapters.createAdapter(moshi, String::class.java, "externalCreatedBy", "adapter(...)")

    /**
     * 48 is the length of the fixed label in characters.
     */
    override fun toString(): String = AgentStrings.buildStringWithCapacity(48, "GeneratedJsonAdapter(SocialMentionAttachmentSrc)", "toString(...)")

    @Suppress("ConvertTwoComparisonsToRangeCheck")
    override fun fromJson(reader: JsonReader): SocialMentionAttachmentSrc {
        var startPosition: Int? = null
        var endPosition: Int? = null
        var externalCreatedBy: String? = null
        // Bits 0 to 2 track startPosition, endPosition and externalCreatedBy; for example,
        // {"endPosition":3} leaves mask 0xfffffffd, so startPosition and externalCreatedBy take
        // their defaults.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips an unknown key together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    startPosition = startPositionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    endPosition = startPositionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    externalCreatedBy = externalCreatedByAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()
        // All three property bits cleared: every field was present, so no defaults are needed
        if (mask == 0xfffffff8.toInt()) {
            return SocialMentionAttachmentSrc(
                startPosition = startPosition,
                endPosition = endPosition,
                externalCreatedBy = externalCreatedBy
            )
        } else {
            // The three property types, then the int mask and the DefaultConstructorMarker, match
            // Kotlin's defaults constructor.
            val constructor = this.cachedConstructor
                ?: SocialMentionAttachmentSrc::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // The trailing null fills the marker slot.
            return constructor.newInstance(
                startPosition,
                endPosition,
                externalCreatedBy,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null value; otherwise writes all three names in declaration order, whether their
     * values are null or not.
     */
    override fun toJson(writer: JsonWriter, value_: SocialMentionAttachmentSrc?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("startPosition")
        startPositionAdapter.toJson(writer, value_.startPosition)
        writer.name("endPosition")
        startPositionAdapter.toJson(writer, value_.endPosition)
        writer.name("externalCreatedBy")
        externalCreatedByAdapter.toJson(writer, value_.externalCreatedBy)
        writer.endObject()
    }
}
