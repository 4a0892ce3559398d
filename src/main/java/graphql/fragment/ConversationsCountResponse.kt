/*
 * Models a conversation count result and parses it: the companion's invoke reads the typename,
 * then hands the nullable aggregate object to ConversationsCountResponseAggregateReader, which
 * reads it by Aggregate.fields.
 */
package graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Type

import unnamed.ResponseReader

data class ConversationsCountResponse(
  val `__typename`: String,
  val aggregate: Aggregate?
) {
  companion object {
    /**
     * invoke reads these by index, so their order must stay fixed; the true flag marks aggregate
     * as nullable.
     */
    val fields: Array<ResponseField> = arrayOf(
      ResponseField(Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
      ResponseField(Type.OBJECT, "aggregate", "aggregate", emptyMap(), true, emptyList())
    )

    operator fun invoke(reader: ResponseReader): ConversationsCountResponse {
      val `__typename` = reader.readString(fields[0])!!
      // The lambda's reader shadows the outer one and reads the nested object.
      val aggregate = reader.readObject(fields[1]) { reader ->
        ConversationsCountResponseAggregateReader(reader)
      }

      return ConversationsCountResponse(
        `__typename`, aggregate
      )
    }
  }

  data class Aggregate(
    val `__typename`: String,
    val count: Int?
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField(Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField(Type.INT, "count", "count", emptyMap(), true, emptyList())
      )
    }
  }
}
