/*
 * Maps an email detail JSON object to and from EmailDetail: content, an isHtml flag, cfUrls and a
 * message id, all nullable. fromJson collects the fields in whatever order the keys appear and
 * returns once no listed name remains. toJson writes all four keys in RESPONSE_NAMES order, nulls
 * included. The adapter expects the caller to open and close the object, as obj() does in
 * MessageAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EmailMessageAdapter : Adapter<EmailDetail> {
  val RESPONSE_NAMES: List<String> = listOf(
    "content",
    "isHtml",
    "cfUrls",
    "emailMessageId"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailDetail {
    var content: String? = null
    var isHtml: Boolean? = null
    var cfUrls: String? = null
    var emailMessageId: String? = null
    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES. For example, a key "cfUrls" yields 2 and
      // fills cfUrls, and a key that never appears leaves its field null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> isHtml = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> cfUrls = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> emailMessageId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> return EmailDetail(
          content = content,
          isHtml = isHtml,
          cfUrls = cfUrls,
          emailMessageId = emailMessageId
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EmailDetail
  ) {
    writer.name("content")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)

    writer.name("isHtml")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isHtml)

    writer.name("cfUrls")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cfUrls)

    writer.name("emailMessageId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailMessageId)
  }
}
