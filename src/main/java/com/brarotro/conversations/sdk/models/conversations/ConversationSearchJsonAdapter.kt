/*
 * Converts ConversationSearch objects to and from JSON objects with Moshi, using one JSON key per
 * property. Value adapters are fetched from the Moshi instance once, at construction, and shared
 * by every field of the same type. fromJson records in two bit masks which keys were read. When
 * all 36 keys appear, it calls the ordinary constructor. Otherwise it passes the masks to a
 * constructor found by reflection, which fills the absent properties with their defaults. toJson
 * writes every property in the same fixed order as the key list.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.messages.Direction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * Every value adapter is requested from the given Moshi when this adapter is built, so a Moshi
 * that cannot supply one of these types makes construction fail, not a later decode.
 */
public class ConversationSearchJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationSearch>() {
  /**
   * selectName reports these names as indices 0 to 35 in this order. Each index must match its
   * when branch and its mask bit, so inserting or reordering a name shifts every later branch and
   * bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversationId", "shortId",
      "agentId", "agentName", "agentRole", "channel", "closedAt", "createdAt", "lastUpdatedAt",
      "customerId", "customerIdentitySourceId", "customerName", "customerSentiment",
      "firstAgentResponseAt", "handlingTime", "isMultichannel", "origin",
      "pendingMessageCreatedAt", "priority", "queueId", "queueName", "status", "topic", "slaName",
      "slaPaused", "slaIsNextReplyOnHold", "slaFirstResponseBreachTime", "slaNextReplyBreachTime",
      "slaTotalResolutionBreachTime", "slaMinBreachTime", "severityId", "severityName",
      "callbacksCreatedAt", "callbacksPendingSince", "tags", "formId")

  /**
   * One instance serves all 15 String properties. The name argument labels only the first property
   * that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "conversationId")

  /**
   * Uses whatever enum adapter the Moshi instance provides for AgentRole, so that instance decides
   * how an unrecognized JSON value is treated.
   */
  private val nullableAgentRoleAdapter: JsonAdapter<AgentRole?> = moshi.adapter(AgentRole::class.java,
      emptySet(), "agentRole")

  private val nullableConversationChannelAdapter: JsonAdapter<ConversationChannel?> =
      moshi.adapter(ConversationChannel::class.java, emptySet(), "channel")

  /**
   * Moshi has no built-in OffsetDateTime support, so the instance passed in must supply one. This
   * adapter is shared by all 11 timestamp properties, from closedAt through callbacksPendingSince.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "closedAt")

  /**
   * javaObjectType asks for the boxed Float, so a JSON null can be returned as null instead of
   * needing a primitive value.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "customerSentiment")

  /**
   * Boxed for the same reason as the Float adapter. It is shared by isMultichannel, slaPaused and
   * slaIsNextReplyOnHold.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isMultichannel")

  private val nullableDirectionAdapter: JsonAdapter<Direction?> = moshi.adapter(Direction::class.java,
      emptySet(), "origin")

  private val nullablePriorityAdapter: JsonAdapter<Priority?> = moshi.adapter(Priority::class.java,
      emptySet(), "priority")

  private val nullableConversationStatusAdapter: JsonAdapter<ConversationStatus?> =
      moshi.adapter(ConversationStatus::class.java, emptySet(), "status")

  /**
   * Built for the parameterized type Set<String>, so the element type is known at runtime and each
   * element goes through a String adapter.
   */
  private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Filled lazily on the first partial decode. Volatile makes a stored reference visible to other
   * threads, and a race between two first decodes only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ConversationSearch>? = null

  /**
   * Returns a fixed label naming the target type, whatever Moshi instance was used.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ConversationSearch").append(')') }

  public override fun fromJson(reader: JsonReader): ConversationSearch {
    // Every local starts null, so a null here cannot tell an absent key from an explicit JSON
    // null. The masks make that distinction.
    var conversationId: String? = null
    var shortId: String? = null
    var agentId: String? = null
    var agentName: String? = null
    var agentRole: AgentRole? = null
    var channel: ConversationChannel? = null
    var closedAt: OffsetDateTime? = null
    var createdAt: OffsetDateTime? = null
    var lastUpdatedAt: OffsetDateTime? = null
    var customerId: String? = null
    var customerIdentitySourceId: String? = null
    var customerName: String? = null
    var customerSentiment: Float? = null
    var firstAgentResponseAt: OffsetDateTime? = null
    var handlingTime: String? = null
    var isMultichannel: Boolean? = null
    var origin: Direction? = null
    var pendingMessageCreatedAt: OffsetDateTime? = null
    var priority: Priority? = null
    var queueId: String? = null
    var queueName: String? = null
    var status: ConversationStatus? = null
    var topic: String? = null
    var slaName: String? = null
    var slaPaused: Boolean? = null
    var slaIsNextReplyOnHold: Boolean? = null
    var slaFirstResponseBreachTime: OffsetDateTime? = null
    var slaNextReplyBreachTime: OffsetDateTime? = null
    var slaTotalResolutionBreachTime: OffsetDateTime? = null
    var slaMinBreachTime: OffsetDateTime? = null
    var severityId: String? = null
    var severityName: String? = null
    var callbacksCreatedAt: OffsetDateTime? = null
    var callbacksPendingSince: OffsetDateTime? = null
    var tags: Set<String>? = null
    var formId: String? = null
    // A set bit means that key has not been read. Bits 0–31 of mask0 cover indices 0–31, and bits
    // 0–3 of mask1 cover indices 32–35. The upper 28 bits of mask1 are never cleared.
    var mask0 = -1
    var mask1 = -1
    // Expects a JSON object here. Any other token makes the reader throw before a property is
    // read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The bit is cleared even when the value is JSON null, so an explicit null replaces the
        // property's default. A repeated key overwrites the earlier value and clears the same bit
        // again. Here 0xfffffffe clears bit 0.
        0 -> {
          conversationId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // Index 1 clears bit 1 with 0xfffffffd. Each later branch clears the next bit up in the
        // same way.
        1 -> {
          shortId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          agentId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          agentName = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          agentRole = nullableAgentRoleAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          channel = nullableConversationChannelAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          closedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          lastUpdatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          customerId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          customerIdentitySourceId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          customerName = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          customerSentiment = nullableFloatAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          firstAgentResponseAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          handlingTime = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          isMultichannel = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          origin = nullableDirectionAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          pendingMessageCreatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          priority = nullablePriorityAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          queueId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          queueName = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          status = nullableConversationStatusAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          topic = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          slaName = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          slaPaused = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          slaIsNextReplyOnHold = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          slaFirstResponseBreachTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          slaNextReplyBreachTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          slaTotalResolutionBreachTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          slaMinBreachTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          severityId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        // 0x7fffffff clears bit 31 and already fits in an Int, so it needs no toInt. Once keys
        // 0–31 have all been read, mask0 is 0.
        31 -> {
          severityName = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask0 = mask0 and 0x7fffffff
        }
        // Index 32 starts the second mask. Index n clears bit n − 32 of mask1, so this branch
        // clears bit 0.
        32 -> {
          callbacksCreatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          callbacksPendingSince = nullableOffsetDateTimeAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          tags = nullableSetOfStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        // Clears bit 3. Once keys 32–35 have all been read, mask1 equals 0xfffffff0.
        35 -> {
          formId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <index>).inv()
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too. Otherwise the next selectName would find a value where
          // a name is expected, and the reader would throw.
          reader.skipValue()
        }
      }
    }
    // Requires the reader to be at the end of the object. A nested or malformed object left unread
    // would make this throw.
    reader.endObject()
    // The masks reach exactly these values only when all 36 keys were present, in any order. In
    // that case no default is needed, and the plain constructor avoids reflection. Example: an
    // object missing only formId leaves mask1 at 0xfffffff8, so control falls through to the
    // reflective path.
    if (mask0 == 0x0.toInt() && mask1 == 0xfffffff0.toInt()) {
      return ConversationSearch(
        conversationId = conversationId,
        shortId = shortId,
        agentId = agentId,
        agentName = agentName,
        agentRole = agentRole,
        channel = channel,
        closedAt = closedAt,
        createdAt = createdAt,
        lastUpdatedAt = lastUpdatedAt,
        customerId = customerId,
        customerIdentitySourceId = customerIdentitySourceId,
        customerName = customerName,
        customerSentiment = customerSentiment,
        firstAgentResponseAt = firstAgentResponseAt,
        handlingTime = handlingTime,
        isMultichannel = isMultichannel,
        origin = origin,
        pendingMessageCreatedAt = pendingMessageCreatedAt,
        priority = priority,
        queueId = queueId,
        queueName = queueName,
        status = status,
        topic = topic,
        slaName = slaName,
        slaPaused = slaPaused,
        slaIsNextReplyOnHold = slaIsNextReplyOnHold,
        slaFirstResponseBreachTime = slaFirstResponseBreachTime,
        slaNextReplyBreachTime = slaNextReplyBreachTime,
        slaTotalResolutionBreachTime = slaTotalResolutionBreachTime,
        slaMinBreachTime = slaMinBreachTime,
        severityId = severityId,
        severityName = severityName,
        callbacksCreatedAt = callbacksCreatedAt,
        callbacksPendingSince = callbacksPendingSince,
        tags = tags,
        formId = formId,
      )
    }
    // Looks up the constructor taking the 36 properties in declaration order, then two Int masks,
    // then the Kotlin default-constructor marker. These classes must stay in step with the
    // property list, or getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor: Constructor<ConversationSearch> = this.constructorRef ?:
        ConversationSearch::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, AgentRole::class.java,
        ConversationChannel::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
        OffsetDateTime::class.java, String::class.java, String::class.java, String::class.java,
        Float::class.javaObjectType, OffsetDateTime::class.java, String::class.java, Boolean::class.javaObjectType,
        Direction::class.java, OffsetDateTime::class.java, Priority::class.java, String::class.java,
        String::class.java, ConversationStatus::class.java, String::class.java, String::class.java,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, OffsetDateTime::class.java,
        OffsetDateTime::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
        String::class.java, String::class.java, OffsetDateTime::class.java,
        OffsetDateTime::class.java, Set::class.java, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the constructor so later partial objects skip the reflective lookup.
        this.constructorRef = it
      }
    // Passes both masks unchanged. Each set bit tells the constructor to replace that argument
    // with its declared default, and the final null fills the marker slot. Example: an object
    // holding only conversationId gives mask0 = 0xfffffffe and mask1 = -1, so every property
    // except conversationId takes its default.
    return localConstructor.newInstance(
      conversationId,
      shortId,
      agentId,
      agentName,
      agentRole,
      channel,
      closedAt,
      createdAt,
      lastUpdatedAt,
      customerId,
      customerIdentitySourceId,
      customerName,
      customerSentiment,
      firstAgentResponseAt,
      handlingTime,
      isMultichannel,
      origin,
      pendingMessageCreatedAt,
      priority,
      queueId,
      queueName,
      status,
      topic,
      slaName,
      slaPaused,
      slaIsNextReplyOnHold,
      slaFirstResponseBreachTime,
      slaNextReplyBreachTime,
      slaTotalResolutionBreachTime,
      slaMinBreachTime,
      severityId,
      severityName,
      callbacksCreatedAt,
      callbacksPendingSince,
      tags,
      formId,
      mask0,
      mask1,
      null,
    )
  }

  /**
   * Writes all 36 names in the same order as the key list. A null property goes through its
   * nullable adapter as a JSON null, and whether its name is kept then depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ConversationSearch?) {
    // Only a null object as a whole is refused. Individual null properties are written normally.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call must be followed by exactly one value before the next name, or the writer
    // throws.
    writer.beginObject()
    writer.name("conversationId")
    nullableStringAdapter.toJson(writer, value_.conversationId)
    writer.name("shortId")
    nullableStringAdapter.toJson(writer, value_.shortId)
    writer.name("agentId")
    nullableStringAdapter.toJson(writer, value_.agentId)
    writer.name("agentName")
    nullableStringAdapter.toJson(writer, value_.agentName)
    writer.name("agentRole")
    nullableAgentRoleAdapter.toJson(writer, value_.agentRole)
    writer.name("channel")
    nullableConversationChannelAdapter.toJson(writer, value_.channel)
    writer.name("closedAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.closedAt)
    writer.name("createdAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("lastUpdatedAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.lastUpdatedAt)
    writer.name("customerId")
    nullableStringAdapter.toJson(writer, value_.customerId)
    writer.name("customerIdentitySourceId")
    nullableStringAdapter.toJson(writer, value_.customerIdentitySourceId)
    writer.name("customerName")
    nullableStringAdapter.toJson(writer, value_.customerName)
    writer.name("customerSentiment")
    nullableFloatAdapter.toJson(writer, value_.customerSentiment)
    writer.name("firstAgentResponseAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.firstAgentResponseAt)
    writer.name("handlingTime")
    nullableStringAdapter.toJson(writer, value_.handlingTime)
    writer.name("isMultichannel")
    nullableBooleanAdapter.toJson(writer, value_.isMultichannel)
    writer.name("origin")
    nullableDirectionAdapter.toJson(writer, value_.origin)
    writer.name("pendingMessageCreatedAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.pendingMessageCreatedAt)
    writer.name("priority")
    nullablePriorityAdapter.toJson(writer, value_.priority)
    writer.name("queueId")
    nullableStringAdapter.toJson(writer, value_.queueId)
    writer.name("queueName")
    nullableStringAdapter.toJson(writer, value_.queueName)
    writer.name("status")
    nullableConversationStatusAdapter.toJson(writer, value_.status)
    writer.name("topic")
    nullableStringAdapter.toJson(writer, value_.topic)
    writer.name("slaName")
    nullableStringAdapter.toJson(writer, value_.slaName)
    writer.name("slaPaused")
    nullableBooleanAdapter.toJson(writer, value_.slaPaused)
    writer.name("slaIsNextReplyOnHold")
    nullableBooleanAdapter.toJson(writer, value_.slaIsNextReplyOnHold)
    writer.name("slaFirstResponseBreachTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.slaFirstResponseBreachTime)
    writer.name("slaNextReplyBreachTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.slaNextReplyBreachTime)
    writer.name("slaTotalResolutionBreachTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.slaTotalResolutionBreachTime)
    writer.name("slaMinBreachTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.slaMinBreachTime)
    writer.name("severityId")
    nullableStringAdapter.toJson(writer, value_.severityId)
    writer.name("severityName")
    nullableStringAdapter.toJson(writer, value_.severityName)
    writer.name("callbacksCreatedAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.callbacksCreatedAt)
    writer.name("callbacksPendingSince")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.callbacksPendingSince)
    writer.name("tags")
    nullableSetOfStringAdapter.toJson(writer, value_.tags)
    writer.name("formId")
    nullableStringAdapter.toJson(writer, value_.formId)
    // Closing the object requires every name above to have received its value.
    writer.endObject()
  }
}
