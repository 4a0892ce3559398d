/*
 * Converts the nineteen fields of a social comment JSON object into SocialCommentFragment and
 * writes them back in the same order. Reading loops over selectName against RESPONSE_NAMES,
 * storing each value in a nullable local, and builds the object once the loop stops. Writing emits
 * each name followed by its value. Uuid and Timestamp fields go through the adapters registered in
 * customScalarAdapters, attachments go through AttachmentWrapperAdapter, and configuration goes
 * through ConfigurationAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidScalarType

/**
 * The sealed class itself adds nothing; callers use the companion's read and write functions
 * directly.
 */
public sealed class SocialCommentFragmentAdapter : Adapter<SocialCommentFragment> {
  public companion object {
    /**
     * Index i in this list selects when-branch i in readSocialCommentFragment. Reordering or
     * inserting names without renumbering the branches sends values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("id","parentId","conversationId","postId","externalId","externalCreated","externalCreatedBy","externalUpdated","externalUpdatedBy","created","createdBy","updated","updatedBy","closed","isInternal","isInbound","message","attachments","configuration")

    public fun readSocialCommentFragment(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): SocialCommentFragment {
      // Every local starts null, so the final constructor call can check which required fields
      // were actually read.
      var id_0: String? = null
      var parentId_1: String? = null
      var conversationId_2: String? = null
      var postId_3: String? = null
      var externalId_4: String? = null
      var externalCreated_5: String? = null
      var externalCreatedBy_6: String? = null
      var externalUpdated_7: String? = null
      var externalUpdatedBy_8: String? = null
      var created_9: String? = null
      var createdBy_10: String? = null
      var updated_11: String? = null
      var updatedBy_12: String? = null
      var closed_13: String? = null
      var isInternal_14: Boolean? = null
      var isInbound_15: Boolean? = null
      var message_16: String? = null
      var attachments_17: List<Attachment>? = null
      var configuration_18: Configuration2? = null
      // Each matched name is read into its local, and a name seen twice keeps the later value. Any
      // unmatched selectName result ends the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // id takes the non-nullable path through the registered Uuid scalar adapter, unlike
          // parentId and postId.
          0 -> id_0 =
              customScalarAdapters.responseAdapterFor<String>(UuidScalarType.type).fromJson(reader,
              customScalarAdapters)
          // Nullable Uuid fields go through AdapterValueReader.readNullable. The as String? cast
          // throws ClassCastException if that call yields a non-null value that is not a String.
          1 -> parentId_1 = AdapterValueReader.readNullable(
                customScalarAdapters, UuidScalarType.type, reader,
                customScalarAdapters) as String?
          2 -> conversationId_2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> postId_3 = AdapterValueReader.readNullable(
                customScalarAdapters, UuidScalarType.type, reader,
                customScalarAdapters) as String?
          4 -> externalId_4 = StringAdapter.fromJson(reader, customScalarAdapters)
          // Required timestamps use the registered Timestamp adapter and are held as String, so
          // that adapter must yield a String.
          5 -> externalCreated_5 =
              customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).fromJson(reader,
              customScalarAdapters)
          6 -> externalCreatedBy_6 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> externalUpdated_7 =
              AdapterValueReader.readNullable(customScalarAdapters,
                  TimestampScalarType.type, reader, customScalarAdapters) as String?
          8 -> externalUpdatedBy_8 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> created_9 =
              customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).fromJson(reader,
              customScalarAdapters)
          10 -> createdBy_10 = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> updated_11 =
              AdapterValueReader.readNullable(customScalarAdapters,
                  TimestampScalarType.type, reader, customScalarAdapters) as String?
          12 -> updatedBy_12 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> closed_13 =
              AdapterValueReader.readNullable(customScalarAdapters,
                  TimestampScalarType.type, reader, customScalarAdapters) as String?
          14 -> isInternal_14 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // isInbound is a required Boolean, whereas isInternal beside it accepts null.
          15 -> isInbound_15 = BooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> message_16 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each attachment object so AttachmentWrapperAdapter can rewind and
          // read it twice; list() maps the JSON array one element at a time.
          17 -> attachments_17 =
              AttachmentWrapperAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          // obj() opens and closes the object around ConfigurationAdapter, which reads only the
          // channel field.
          18 -> configuration_18 =
              ConfigurationAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Non-null properties are asserted with !!, so a response missing any of id, externalId,
      // externalCreated, created, createdBy, isInbound, attachments or configuration fails with
      // NullPointerException. The remaining fields may stay null.
      return SocialCommentFragment(
        id = id_0!!,
        parentId = parentId_1,
        conversationId = conversationId_2,
        postId = postId_3,
        externalId = externalId_4!!,
        externalCreated = externalCreated_5!!,
        externalCreatedBy = externalCreatedBy_6,
        externalUpdated = externalUpdated_7,
        externalUpdatedBy = externalUpdatedBy_8,
        created = created_9!!,
        createdBy = createdBy_10!!,
        updated = updated_11,
        updatedBy = updatedBy_12,
        closed = closed_13,
        isInternal = isInternal_14,
        isInbound = isInbound_15!!,
        message = message_16,
        attachments = attachments_17!!,
        configuration = configuration_18!!
      )
    }

    /**
     * Writes only the name-value pairs, in RESPONSE_NAMES order; opening and closing the enclosing
     * object is left to the caller.
     */
    public fun writeSocialCommentFragment(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SocialCommentFragment,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<String>(UuidScalarType.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("parentId")
      // nullable() wraps the Uuid adapter so that a null parentId is written as JSON null, while
      // reading uses AdapterValueReader instead.
      customScalarAdapters.responseAdapterFor<String>(UuidScalarType.type).nullable().toJson(writer,
          customScalarAdapters, value.parentId)
      writer.name("conversationId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.conversationId)
      writer.name("postId")
      customScalarAdapters.responseAdapterFor<String>(UuidScalarType.type).nullable().toJson(writer,
          customScalarAdapters, value.postId)
      writer.name("externalId")
      StringAdapter.toJson(writer, customScalarAdapters, value.externalId)
      writer.name("externalCreated")
      customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).toJson(writer, customScalarAdapters,
          value.externalCreated)
      writer.name("externalCreatedBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalCreatedBy)
      writer.name("externalUpdated")
      customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).nullable().toJson(writer,
          customScalarAdapters, value.externalUpdated)
      writer.name("externalUpdatedBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalUpdatedBy)
      writer.name("created")
      customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).toJson(writer, customScalarAdapters,
          value.created)
      writer.name("createdBy")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdBy)
      writer.name("updated")
      customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).nullable().toJson(writer,
          customScalarAdapters, value.updated)
      writer.name("updatedBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.updatedBy)
      writer.name("closed")
      customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).nullable().toJson(writer,
          customScalarAdapters, value.closed)
      writer.name("isInternal")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
      writer.name("isInbound")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInbound)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("attachments")
      // Uses the same obj(true).list() chain as reading, so each attachment is written as its own
      // object inside an array.
      AttachmentWrapperAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.attachments)
      writer.name("configuration")
      // Wrapping in obj() supplies the braces that ConfigurationAdapter itself does not write.
      ConfigurationAdapter.obj().toJson(writer, customScalarAdapters, value.configuration)
    }
  }
}
