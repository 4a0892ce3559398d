/*
 * Converts a JSON object to a ViberBotUser and back with Moshi, for six optional string fields.
 * fromJson reads the keys in any order through one shared string adapter and records in a bit mask
 * which keys were present. It then builds the object either directly or through the class's
 * defaults constructor, which it looks up by reflection once and caches. toJson writes all six
 * names in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ViberBotUserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ViberBotUser>() {
    /**
     * selectName returns the position of the matched name in this list, so this order must match
     * branches 0 to 5 in fromJson and the bit that each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "avatar",
        "language",
        "country",
        "apiVersion",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Filled on the first fromJson call that lacks some key; volatile so a constructor stored by
     * one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ViberBotUser>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ViberBotUser").append(')')
    }

    override fun fromJson(reader: JsonReader): ViberBotUser {
        var id: String? = null
        var name: String? = null
        var avatar: String? = null
        var language: String? = null
        var country: String? = null
        var apiVersion: String? = null
        // All bits start set, and each key read clears its own bit (id is bit 0 through apiVersion
        // bit 5), so a set bit means the key was absent. An explicit JSON null still clears the
        // bit and passes null rather than the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // name
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // avatar
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // language
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // country
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // apiVersion
                    apiVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // When all six keys were read, only the low six bits are cleared, which gives 0xffffffc0,
        // so the plain constructor is enough.
        if (mask0 == 0xffffffc0.toInt()) {
            return ViberBotUser(
                id = id,
                name = name,
                avatar = avatar,
                language = language,
                country = country,
                apiVersion = apiVersion,
            )
        } else {
            // Some key was missing. For example, with only id and name read, mask0 is 0xfffffffc,
            // and bits 2 to 5 tell the defaults constructor to use the declared defaults for the
            // other four fields.
            val localConstructor: Constructor<ViberBotUser> = this.constructorRef ?:
            ViberBotUser::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter, which only keeps this signature apart
            // from the primary constructor.
            return localConstructor.newInstance(id,
                    name,
                    avatar,
                    language,
                    country,
                    apiVersion, mask0, null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViberBotUser?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("apiVersion")
        nullableStringAdapter.toJson(writer, value_.apiVersion)
        writer.endObject()
    }
}
