/*
 * Builds a ConversationLiteResponse.Customer from a ResponseReader by reading five values by
 * position; `!!` makes the first and last required and throws if either is null.
 */
package graphql.fragment

import unnamed.ConversationLiteResponse
import unnamed.ResponseReader

object ConversationLiteResponseCustomerReader : Function1<ResponseReader, ConversationLiteResponse.Customer> {
  override fun invoke(reader: ResponseReader): ConversationLiteResponse.Customer {
    // Indices must follow the order of Customer.fields.
    val fields = ConversationLiteResponse.Customer.fields
    return ConversationLiteResponse.Customer(
        reader.readString(fields[0])!!, reader.readString(fields[1]), reader.readInt(fields[2]),
        reader.readString(fields[3]), reader.readString(fields[4])!!
    )
  }
}
