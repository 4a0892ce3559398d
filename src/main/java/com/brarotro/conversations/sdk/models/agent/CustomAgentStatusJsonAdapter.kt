/*
 * Converts CustomAgentStatus to and from a JSON object with the keys statusName, systemStatusName
 * and statusGroup. fromJson clears one mask bit for each key it sees and skips unknown keys. It
 * then chooses between the plain constructor and a reflective defaults constructor cached in
 * constructorRef. toJson writes all three keys in declaration order.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CustomAgentStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomAgentStatus>() {
    /**
     * selectName returns the indexes 0, 1 and 2, which map to the branches in fromJson; -1 means
     * an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusName", "systemStatusName", "statusGroup")

    /**
     * Shared by statusName and systemStatusName, since both are String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "statusName",
    )

    /**
     * statusGroup is parsed by whatever adapter Moshi supplies for AgentStatus.
     */
    private val nullableAgentStatusAdapter: JsonAdapter<AgentStatus?> = moshi.adapter(
        AgentStatus::class.java,
        emptySet(),
        "statusGroup",
    )

    @Volatile
    private var constructorRef: Constructor<CustomAgentStatus>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CustomAgentStatus)".toString()

    override fun fromJson(reader: JsonReader): CustomAgentStatus {
        var statusName: String? = null
        var systemStatusName: String? = null
        var statusGroup: AgentStatus? = null
        // Bits 0, 1 and 2 stand for statusName, systemStatusName and statusGroup.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    statusName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    systemStatusName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    statusGroup = nullableAgentStatusAdapter.fromJson(reader)
                    // 0xfffffffb clears bit 2, the statusGroup bit.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all three keys gives 0xfffffff8. If statusGroup was absent, the mask is
        // 0xfffffffc and the reflective constructor applies its null default.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CustomAgentStatus(
                statusName = statusName,
                systemStatusName = systemStatusName,
                statusGroup = statusGroup,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                CustomAgentStatus::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    AgentStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached so that later partial reads skip the reflective lookup.
                    this.constructorRef = it
                }
            // The arguments are the three field values, then the mask, then null for the marker
            // parameter.
            return localConstructor.newInstance(
                statusName,
                systemStatusName,
                statusGroup,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomAgentStatus?) {
        // Null values are rejected here; wrap this adapter with nullSafe() to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusName")
        nullableStringAdapter.toJson(writer, value_.statusName)
        writer.name("systemStatusName")
        nullableStringAdapter.toJson(writer, value_.systemStatusName)
        writer.name("statusGroup")
        nullableAgentStatusAdapter.toJson(writer, value_.statusGroup)
        writer.endObject()
    }
}
