/*
 * Reads and writes Macro as a JSON object with nine keys: id, name, description, conditions, tags,
 * actions, enabled, createdAt and updatedAt. Each key is read through a nullable adapter for its
 * type. The three text fields share one string adapter, and both timestamps share one
 * OffsetDateTime adapter. The three lists each get their own adapter, built from a parameterized
 * List type. While reading, a bit mask records which keys were present. At the end it picks either
 * the primary constructor or a cached reflected defaults constructor that receives the mask.
 * Writing emits all nine names in the same fixed order.
 */
package com.brarotro.conversations.sdk.models.macro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class MacroJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Macro>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below depend on this order; reordering or inserting a name requires renumbering the branches
     * and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "conditions", "tags", "actions", "enabled", "createdAt", "updatedAt")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The element types come from the parameterized List type, so the list contents are read and
     * written through whatever adapters the Moshi instance holds for MacroCondition, MacroTag and
     * MacroAction.
     */
    private val nullableListOfMacroConditionAdapter: JsonAdapter<List<MacroCondition>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MacroCondition::class.java), emptySet(), "conditions")

    private val nullableListOfMacroTagAdapter: JsonAdapter<List<MacroTag>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MacroTag::class.java), emptySet(), "tags")

    private val nullableListOfMacroActionAdapter: JsonAdapter<List<MacroAction>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MacroAction::class.java), emptySet(), "actions")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

    override fun toString(): String = "GeneratedJsonAdapter(Macro)"

    override fun fromJson(reader: JsonReader): Macro {
        // Every bit starts set; key index i clears bit i, so id clears 0x1 and updatedAt clears
        // 0x100. A key given as JSON null still clears its bit, so null is passed on rather than
        // the default.
        var _mask = -1
        var id: String? = null

        var name: String? = null

        var description: String? = null

        var conditions: List<MacroCondition>? = null

        var tags: List<MacroTag>? = null

        var actions: List<MacroAction>? = null

        var enabled: Boolean? = null

        var createdAt: OffsetDateTime? = null

        var updatedAt: OffsetDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name gives -1, and its name and whole value are skipped. If a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }

                3 -> {
                    conditions = nullableListOfMacroConditionAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }

                4 -> {
                    tags = nullableListOfMacroTagAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffef.toInt()
                }

                5 -> {
                    actions = nullableListOfMacroActionAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffdf.toInt()
                }

                6 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffbf.toInt()
                }

                7 -> {
                    createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    _mask = _mask and 0xffffff7f.toInt()
                }

                8 -> {
                    updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // All nine bits cleared leaves 0xfffffe00. For example, a JSON object without tags and
        // enabled ends with 0xfffffe00 or 0x10 or 0x40, which is 0xfffffe50. That mask takes the
        // else branch, and bits 4 and 6 tell the defaults constructor to use the defaults for tags
        // and enabled.
        return if (_mask == 0xfffffe00.toInt()) {
            Macro(
                id = id,
                name = name,
                description = description,
                conditions = conditions,
                tags = tags,
                actions = actions,
                enabled = enabled,
                createdAt = createdAt,
                updatedAt = updatedAt,
            )
        } else {
            // The lookup matches the nine property types followed by an int mask and a marker
            // parameter, which is how Kotlin exposes a constructor with default arguments. The
            // lookup is done once and stored in constructorRef.
            val localConstructor: Constructor<Macro> = this.constructorRef ?:
            Macro::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, List::class.java, Boolean::class.javaObjectType, OffsetDateTime::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                name,
                description,
                conditions,
                tags,
                actions,
                enabled,
                createdAt,
                updatedAt,
                _mask,
                null,
            )
        }
    }

    /**
     * A null model throws rather than writing JSON null. Null properties are handed to the writer
     * as nulls, and the writer's serialize-nulls setting decides whether those names appear.
     */
    override fun toJson(writer: JsonWriter, value_: Macro?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("conditions")
        nullableListOfMacroConditionAdapter.toJson(writer, value_.conditions)

        writer.name("tags")
        nullableListOfMacroTagAdapter.toJson(writer, value_.tags)

        writer.name("actions")
        nullableListOfMacroActionAdapter.toJson(writer, value_.actions)

        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)

        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)

        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)

        writer.endObject()
    }

    /**
     * Holds the reflected defaults constructor after the first partial read; volatile so a
     * reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Macro>? = null}
