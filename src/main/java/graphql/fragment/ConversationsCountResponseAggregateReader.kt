/*
 * Reads a ConversationsCountResponse.Aggregate by position: `!!` makes the typename required,
 * while count may stay null.
 */
package graphql.fragment

import unnamed.ResponseReader

object ConversationsCountResponseAggregateReader : Function1<ResponseReader, ConversationsCountResponse.Aggregate> {
  override fun invoke(reader: ResponseReader): ConversationsCountResponse.Aggregate {
    val fields = ConversationsCountResponse.Aggregate.fields
    return ConversationsCountResponse.Aggregate(
        reader.readString(fields[0])!!, reader.readInt(fields[1])
    )
  }
}
