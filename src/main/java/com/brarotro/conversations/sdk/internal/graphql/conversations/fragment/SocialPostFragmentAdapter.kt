/*
 * Converts a social post between JSON and SocialPostFragment through an adapter held in the
 * companion object of an abstract class, so calls go through the class name. Reading collects each
 * listed key into a nullable local, chosen by the key's position in RESPONSE_NAMES, and then
 * builds the post, using !! to enforce the required fields. UUID and timestamp values go through
 * scalar adapters looked up in CustomScalarAdapters. Configuration, attachments and comment counts
 * are handed to their own adapters. Writing emits all sixteen fields in RESPONSE_NAMES order, and
 * null optional values are written as explicit JSON nulls.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidScalarType

abstract class SocialPostFragmentAdapter() {
  companion object : Adapter<SocialPostFragment> {
    /**
     * Each name's index in this list is its branch number in the when inside fromJson, so
     * inserting or reordering a name means renumbering those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "externalId",
      "externalCreated",
      "externalCreatedBy",
      "externalUpdated",
      "externalUpdatedBy",
      "created",
      "createdBy",
      "updated",
      "updatedBy",
      "isInbound",
      "link",
      "message",
      "configuration",
      "attachments",
      "commentsCount"
    )

    /**
     * Keys may arrive in any order because each branch only stores into its own local. If the same
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialPostFragment {
      var _id: String? = null
      var _externalId: String? = null
      var _externalCreated: String? = null
      var _externalCreatedBy: String? = null
      var _externalUpdated: String? = null
      var _externalUpdatedBy: String? = null
      var _created: String? = null
      var _createdBy: String? = null
      var _updated: String? = null
      var _updatedBy: String? = null
      var _isInbound: Boolean? = null
      var _link: String? = null
      var _message: String? = null
      var _configuration: ChannelConfiguration? = null
      var _attachments: List<Attachment2>? = null
      var _commentsCount: CommentsCount? = null
      // The loop ends when selectName no longer returns an index from RESPONSE_NAMES, and then the
      // collected locals are checked.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The UUID adapter is fetched as Adapter<Any>, and its result is cast to String. If the
          // adapter registered for that scalar returns another type, the cast throws
          // ClassCastException.
          0 -> _id = customScalarAdapters.responseAdapterFor<Any>(UuidScalarType.type).fromJson(reader,
              customScalarAdapters) as String
          1 -> _externalId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Required timestamps use the scalar adapter without nullable(), so that adapter handles
          // any null itself; the optional timestamps at branches 4 and 8 are wrapped in
          // nullable().
          2 -> _externalCreated = customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).fromJson(reader,
              customScalarAdapters) as String
          3 -> _externalCreatedBy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() returns null for a JSON null before the scalar adapter runs, which is why
          // the result is cast to String? rather than String.
          4 -> _externalUpdated = customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).nullable()
              .fromJson(reader, customScalarAdapters) as String?
          5 -> _externalUpdatedBy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _created = customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).fromJson(reader,
              customScalarAdapters) as String
          7 -> _createdBy = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _updated = customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).nullable().fromJson(reader,
              customScalarAdapters) as String?
          9 -> _updatedBy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // isInbound is a required Boolean, and leaving it out trips _isInbound!! when the post
          // is built.
          10 -> _isInbound = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> _link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the nested configuration object. A configuration missing "channel" makes
          // ChannelConfigurationAdapter throw and aborts the whole post.
          13 -> _configuration = ChannelConfigurationAdapter.obj().fromJson(reader, customScalarAdapters)
          // obj(true) gives each attachment a buffered reader, which AttachmentAdapter needs
          // because it rewinds after reading __typename. list() applies this to every element of
          // the JSON array.
          14 -> _attachments =
              AttachmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          // commentsCount itself is required, although the aggregate inside it may be null.
          15 -> _commentsCount = CommentsCountAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nine fields go through !! and throw NullPointerException if their key was absent, while
      // the other seven accept null. For example, a post missing only "createdBy" fails here, but
      // a post missing only "link" is built with link = null.
      return SocialPostFragment(
        id = _id!!,
        externalId = _externalId!!,
        externalCreated = _externalCreated!!,
        externalCreatedBy = _externalCreatedBy,
        externalUpdated = _externalUpdated,
        externalUpdatedBy = _externalUpdatedBy,
        created = _created!!,
        createdBy = _createdBy!!,
        updated = _updated,
        updatedBy = _updatedBy,
        isInbound = _isInbound!!,
        link = _link,
        message = _message,
        configuration = _configuration!!,
        attachments = _attachments!!,
        commentsCount = _commentsCount!!
      )
    }

    /**
     * No beginObject call appears here, so the caller must already have opened the enclosing JSON
     * object before the names are written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SocialPostFragment) {
      writer.name("id")
      // id is passed to the adapter registered for the UUID scalar type as the String held in the
      // post, mirroring the cast on the read side.
      customScalarAdapters.responseAdapterFor<Any>(UuidScalarType.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("externalId")
      StringAdapter.toJson(writer, customScalarAdapters, value.externalId)
      writer.name("externalCreated")
      customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).toJson(writer, customScalarAdapters,
          value.externalCreated)
      writer.name("externalCreatedBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalCreatedBy)
      writer.name("externalUpdated")
      // Optional timestamps are wrapped in nullable(), so a null value is written as JSON null and
      // never reaches the scalar adapter.
      customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).nullable().toJson(writer, customScalarAdapters,
          value.externalUpdated)
      writer.name("externalUpdatedBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalUpdatedBy)
      writer.name("created")
      customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).toJson(writer, customScalarAdapters,
          value.created)
      writer.name("createdBy")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdBy)
      writer.name("updated")
      customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).nullable().toJson(writer, customScalarAdapters,
          value.updated)
      writer.name("updatedBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.updatedBy)
      writer.name("isInbound")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInbound)
      writer.name("link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("configuration")
      ChannelConfigurationAdapter.obj().toJson(writer, customScalarAdapters, value.configuration)
      writer.name("attachments")
      // Each attachment is written as one object holding __typename followed by its fragment
      // fields, in the same shape AttachmentAdapter reads back.
      AttachmentAdapter.obj(true).list().toJson(writer, customScalarAdapters,
          value.attachments)
      writer.name("commentsCount")
      CommentsCountAdapter.obj().toJson(writer, customScalarAdapters, value.commentsCount)
    }
  }
}
