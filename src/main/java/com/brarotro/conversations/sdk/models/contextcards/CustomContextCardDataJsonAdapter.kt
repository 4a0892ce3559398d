/*
 * Reads and writes CustomContextCardData as a JSON object with six optional keys. fromJson stores
 * each value it finds and clears one bit of a mask per key. When all six keys are present it calls
 * the primary constructor. Otherwise it calls the Kotlin default-arguments constructor through a
 * reflective handle that is cached after the first lookup. toJson always emits the six names in
 * declaration order and delegates each value.
 */
package com.brarotro.conversations.sdk.models.contextcards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomContextCardDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomContextCardData>() {
    /**
     * The index of each name here is the branch number used in fromJson, so reordering them breaks
     * decoding.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "template", "data",
            "httpMethod", "buttonName")

    /**
     * Uses the boxed Integer type so a JSON null can be held as a null id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Values typed as Any decode through Moshi's generic object adapter, so JSON numbers become
     * Double and nested objects become maps.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "data")

    /**
     * Visible to all threads once stored, so the reflective lookup normally runs only once per
     * adapter.
     */
    @Volatile
    private var constructorRef: Constructor<CustomContextCardData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CustomContextCardData)"

    override fun fromJson(reader: JsonReader): CustomContextCardData {
        var id: Int? = null
        var name: String? = null
        var template: String? = null
        var data: Map<String, Any>? = null
        var httpMethod: String? = null
        var buttonName: String? = null
        // Bit i stays set while key i is missing. For example, {"id":5,"data":{}} gives -1 & ~0x01
        // & ~0x08 = 0xfffffff6, leaving name, template, httpMethod and buttonName to take their
        // null defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped, name first and then value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here still clears bit 0, so presence is tracked separately from
                    // nullness.
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x01.inv())
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x02.inv())
                }
                2 -> {
                    template = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x04.inv())
                }
                3 -> {
                    data = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x08.inv())
                }
                4 -> {
                    httpMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x10.inv())
                }
                5 -> {
                    buttonName = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x20.inv())
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, meaning every key appeared.
        if (mask0 == 0xffffffc0.toInt()) {
            // Every property was present, so the primary constructor can be used directly
            return CustomContextCardData(
                   id = id,
                   name = name,
                   template = template,
                   data = data,
                   httpMethod = httpMethod,
                   buttonName = buttonName)
        }

        // Reflection constructor expects all parameters
        val localConstructor: Constructor<CustomContextCardData> = this.constructorRef ?:
                CustomContextCardData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, String::class.java, Map::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 selects which arguments the constructor replaces with defaults; the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(id, name, template, data, httpMethod, buttonName, mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: CustomContextCardData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("template")
        nullableStringAdapter.toJson(writer, value.template)
        writer.name("data")
        nullableMapOfStringAnyAdapter.toJson(writer, value.data)
        writer.name("httpMethod")
        nullableStringAdapter.toJson(writer, value.httpMethod)
        writer.name("buttonName")
        nullableStringAdapter.toJson(writer, value.buttonName)
        writer.endObject()
    }
}
