/*
 * Converts AgentData to and from JSON objects with Moshi, using one adapter per property type,
 * each fetched once at construction. Reading matches each key to an index in a fixed name table,
 * keeps values in locals, and records in a bit mask which defaultable properties appeared. If all
 * appeared, the primary constructor is called; otherwise a cached reflective constructor receives
 * the mask so that absent properties take their declared defaults. Writing emits all eleven
 * properties in declaration order.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgentDataJsonAdapter(moshi: Moshi) : JsonAdapter<AgentData>() {
  /**
   * The position of each name here is the index that selectName returns, so it must stay in step
   * with the when branches in fromJson and with the constructor parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "displayName", "role", "status", "enabled", "userId", "userName", "statusName",
    "effectiveStatusName", "queuesCount", "recordedVoiceNumbers", "effectiveStatus"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  private val agentRoleAdapter: JsonAdapter<AgentRole> = moshi.adapter(AgentRole::class.java,
      emptySet(), "role")

  private val agentStatusAdapter: JsonAdapter<AgentStatus> = moshi.adapter(AgentStatus::class.java,
      emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "queuesCount")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "recordedVoiceNumbers")

  private val nullableAgentStatusAdapter: JsonAdapter<AgentStatus?> =
      moshi.adapter(AgentStatus::class.java, emptySet(), "effectiveStatus")

  @Volatile
  private var constructorRef: Constructor<AgentData>? = null

  /**
   * The capacity of 31 is exactly the length of the resulting text.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AgentData").append(')') }

  override fun fromJson(reader: JsonReader): AgentData {
    var displayName: String? = null
    var role: AgentRole? = null
    var status: AgentStatus? = null
    // Placeholder only: if the key is absent, bit 3 stays set and the constructor's default of
    // true is used instead.
    var enabled: Boolean = false
    var userId: String? = null
    var userName: String? = null
    var statusName: String? = null
    var effectiveStatusName: String? = null
    var queuesCount: Int? = null
    var recordedVoiceNumbers: List<String>? = null
    var effectiveStatus: AgentStatus? = null
    // A set bit i means parameter i was not read and should take its default; starting at -1 marks
    // every parameter as absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          displayName = stringAdapter.fromJson(reader)
          // A required property that is present but null fails here with unexpectedNull, while a
          // missing one fails later with missingProperty.
          if (displayName == null) {
              throw Util.unexpectedNull("displayName", "displayName", reader)
          }
        }
        1 -> {
          role = agentRoleAdapter.fromJson(reader)
          if (role == null) {
              throw Util.unexpectedNull("role", "role", reader)
          }
        }
        2 -> {
          status = agentStatusAdapter.fromJson(reader)
          if (status == null) {
              throw Util.unexpectedNull("status", "status", reader)
          }
        }
        3 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)

          // Clears bit 3, the parameter index of enabled; each optional branch below clears the
          // bit for its own index, 4 through 10.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // An explicit JSON null still clears the bit, so the property is set to null rather than
          // defaulted.
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          userName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          statusName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          effectiveStatusName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          queuesCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          recordedVoiceNumbers = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          effectiveStatus = nullableAgentStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff807 is -1 with bits 3 to 10 cleared, meaning all eight defaultable properties were
    // read, so no defaults are needed and the primary constructor can be called directly.
    if (mask0 == 0xfffff807.toInt()) {
      return AgentData(
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        role = role ?: throw Util.missingProperty("role", "role", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        enabled = enabled,
        userId = userId,
        userName = userName,
        statusName = statusName,
        effectiveStatusName = effectiveStatusName,
        queuesCount = queuesCount,
        recordedVoiceNumbers = recordedVoiceNumbers,
        effectiveStatus = effectiveStatus
      )
    } else {
      // Example: JSON holding only displayName, role and status leaves mask0 at -1, so this path
      // runs and the constructor fills enabled with true and the rest with null.
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter types mirror AgentData's properties, followed by the Int mask and the
        // marker type that selects the defaults-taking constructor; the trailing null passed below
        // fills that marker.
        localConstructor =
            AgentData::class.java.getDeclaredConstructor(String::class.java, AgentRole::class.java,
                AgentStatus::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, List::class.java,
                AgentStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

        constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
          role ?: throw Util.missingProperty("role", "role", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          enabled, userId, userName, statusName, effectiveStatusName,
          queuesCount, recordedVoiceNumbers, effectiveStatus, mask0, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AgentData?) {
    // Null is refused rather than written; callers that need null output must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is written under its own name, with optional ones passed to their nullable
    // adapters even when null.
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("role")
    agentRoleAdapter.toJson(writer, value_.role)
    writer.name("status")
    agentStatusAdapter.toJson(writer, value_.status)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.name("statusName")
    nullableStringAdapter.toJson(writer, value_.statusName)
    writer.name("effectiveStatusName")
    nullableStringAdapter.toJson(writer, value_.effectiveStatusName)
    writer.name("queuesCount")
    nullableIntAdapter.toJson(writer, value_.queuesCount)
    writer.name("recordedVoiceNumbers")
    nullableListOfStringAdapter.toJson(writer, value_.recordedVoiceNumbers)
    writer.name("effectiveStatus")
    nullableAgentStatusAdapter.toJson(writer, value_.effectiveStatus)
    writer.endObject()
  }
}
