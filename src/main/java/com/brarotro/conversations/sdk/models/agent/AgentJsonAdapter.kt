/*
 * Converts Agent objects to and from JSON objects keyed by sixteen fixed property names,
 * delegating each value to a Moshi adapter for its type. fromJson reads keys in any order and
 * records which ones it saw as cleared bits in an int mask. If every key was present it calls the
 * Agent constructor directly. Otherwise it passes the mask to Agent's synthetic defaults
 * constructor, found once by reflection and cached, so absent properties take their Kotlin default
 * values. toJson writes all sixteen names in a fixed order.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class AgentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Agent>() {
    /**
     * The position of each name is the index selectName returns, and index n maps to mask bit 1
     * shl n, so this order must match the when branches and the bit values below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "role", "displayName", "enabled", "status", "effectiveStatus", "createdAt", "updatedAt", "statusName", "effectiveStatusName", "systemStatusName", "userId", "userProfile", "applicationCode", "accountKey", "userName",
        )

    /**
     * One adapter serves all nine String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableAgentRoleAdapter: JsonAdapter<AgentRole?> =
        moshi.adapter(AgentRole::class.java, emptySet(), "role")

    /**
     * The boxed Boolean type lets a JSON null come back as a Kotlin null rather than failing on a
     * primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    /**
     * Shared by status and effectiveStatus.
     */
    private val nullableAgentStatusAdapter: JsonAdapter<AgentStatus?> =
        moshi.adapter(AgentStatus::class.java, emptySet(), "status")

    /**
     * Shared by createdAt and updatedAt; the Moshi instance passed in must be able to supply an
     * OffsetDateTime adapter.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

    private val nullableUserProfileAdapter: JsonAdapter<UserProfile?> =
        moshi.adapter(UserProfile::class.java, emptySet(), "userProfile")

    @Volatile
    private var constructorRef: Constructor<Agent>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(Agent)"

    override fun fromJson(reader: JsonReader): Agent {
        // All bits start set, meaning "not seen"; each recognised key clears its own bit.
        var maskResult: Int = -1
        var id: String? = null
        var role: AgentRole? = null
        var displayName: String? = null
        var enabled: Boolean? = null
        var status: AgentStatus? = null
        var effectiveStatus: AgentStatus? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        var statusName: String? = null
        var effectiveStatusName: String? = null
        var systemStatusName: String? = null
        var userId: String? = null
        var userProfile: UserProfile? = null
        var applicationCode: String? = null
        var accountKey: String? = null
        var userName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are consumed, name and value, so extra server fields do
                    // not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the property becomes null
                    // instead of taking its default.
                    maskResult = maskResult and 1.inv()
                }

                1 -> {
                    role = nullableAgentRoleAdapter.fromJson(reader)
                    maskResult = maskResult and 2.inv()
                }

                2 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    maskResult = maskResult and 4.inv()
                }

                3 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    maskResult = maskResult and 8.inv()
                }

                4 -> {
                    status = nullableAgentStatusAdapter.fromJson(reader)
                    maskResult = maskResult and 16.inv()
                }

                5 -> {
                    effectiveStatus = nullableAgentStatusAdapter.fromJson(reader)
                    maskResult = maskResult and 32.inv()
                }

                6 -> {
                    createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    maskResult = maskResult and 64.inv()
                }

                7 -> {
                    updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    maskResult = maskResult and 128.inv()
                }

                8 -> {
                    statusName = nullableStringAdapter.fromJson(reader)
                    maskResult = maskResult and 256.inv()
                }

                9 -> {
                    effectiveStatusName = nullableStringAdapter.fromJson(reader)
                    maskResult = maskResult and 512.inv()
                }

                10 -> {
                    systemStatusName = nullableStringAdapter.fromJson(reader)
                    maskResult = maskResult and 1024.inv()
                }

                11 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    maskResult = maskResult and 2048.inv()
                }

                12 -> {
                    userProfile = nullableUserProfileAdapter.fromJson(reader)
                    maskResult = maskResult and 4096.inv()
                }

                13 -> {
                    applicationCode = nullableStringAdapter.fromJson(reader)
                    maskResult = maskResult and 8192.inv()
                }

                14 -> {
                    accountKey = nullableStringAdapter.fromJson(reader)
                    maskResult = maskResult and 16384.inv()
                }

                15 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    maskResult = maskResult and 32768.inv()
                }
            }
        }
        reader.endObject()
        // Only the low sixteen bits are ever cleared, so this equality means every key appeared.
        // For example, JSON with just id and role leaves the mask at 0xfffffffc and falls through
        // to the reflective path.
        if (maskResult == 0xffff0000.toInt()) {
            return Agent(
                id,
                role,
                displayName,
                enabled,
                status,
                effectiveStatus,
                createdAt,
                updatedAt,
                statusName,
                effectiveStatusName,
                systemStatusName,
                userId,
                userProfile,
                applicationCode,
                accountKey,
                userName
            )
        }
        // Reads the volatile field once into a local so the null check and use see the same
        // reference.
        var constructorLocal: Constructor<Agent>? = this.constructorRef
        if (constructorLocal == null) {
            // Kotlin's defaults constructor takes the sixteen properties, then an int mask and a
            // DefaultConstructorMarker; boxed types match the nullable parameters.
            constructorLocal = Agent::class.java.getDeclaredConstructor(
                String::class.javaObjectType,
                AgentRole::class.javaObjectType,
                String::class.javaObjectType,
                Boolean::class.javaObjectType,
                AgentStatus::class.javaObjectType,
                AgentStatus::class.javaObjectType,
                OffsetDateTime::class.javaObjectType,
                OffsetDateTime::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                UserProfile::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorLocal
        }
        // Set bits tell the constructor which arguments to replace with their declared defaults;
        // the marker argument is always null.
        return constructorLocal.newInstance(
            id,
            role,
            displayName,
            enabled,
            status,
            effectiveStatus,
            createdAt,
            updatedAt,
            statusName,
            effectiveStatusName,
            systemStatusName,
            userId,
            userProfile,
            applicationCode,
            accountKey,
            userName,
            maskResult,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Agent?) {
        if (value_ == null) {
            // Null Agents are rejected here; wrapping the adapter with nullSafe() makes it write
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; whether the null is emitted depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("role")
        nullableAgentRoleAdapter.toJson(writer, value_.role)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.name("status")
        nullableAgentStatusAdapter.toJson(writer, value_.status)
        writer.name("effectiveStatus")
        nullableAgentStatusAdapter.toJson(writer, value_.effectiveStatus)
        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("statusName")
        nullableStringAdapter.toJson(writer, value_.statusName)
        writer.name("effectiveStatusName")
        nullableStringAdapter.toJson(writer, value_.effectiveStatusName)
        writer.name("systemStatusName")
        nullableStringAdapter.toJson(writer, value_.systemStatusName)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("userProfile")
        nullableUserProfileAdapter.toJson(writer, value_.userProfile)
        writer.name("applicationCode")
        nullableStringAdapter.toJson(writer, value_.applicationCode)
        writer.name("accountKey")
        nullableStringAdapter.toJson(writer, value_.accountKey)
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.endObject()
    }
}
