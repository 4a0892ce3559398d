/*
 * Holds one conversation record read from a GraphQL response, with its customer, newest message,
 * unread count and queue held as nested records, and can write it back out. The companion's FIELDS
 * array lists each response field once, and the invoke operator reads the fields through a
 * ResponseReader by index to build the record. marshal writes them through a Marshaller's writer
 * at the same indices. Each nested class repeats this with its own FIELDS array, and the outer
 * reader and marshal call into them for object-valued fields, so the indices in FIELDS, marshal
 * and invoke must stay aligned.
 */
package graphql.fragment

import com.apollographql.apollo.api.ResponseField
import graphql.type.CustomType
import unnamed.Marshaller
import unnamed.ResponseReader

/**
 * As a data class it gets structural equals, hashCode and copy over all thirteen properties,
 * including the nested records and the message list; created_at and updated_at are typed Any? and
 * pass through the custom read and write calls unchanged.
 */
data class ConversationsResponse(
    val `__typename`: String,
    val id: String,
    val agent_id: String?,
    val status: Int?,
    /**
     * Conversation Channel
     */
    val channel: Int?,
    /**
     * Multi-channel Conversation
     */
    val is_multichannel: Boolean,
    /**
     * Conversation Priority Value
     */
    val priority: Int?,
    val created_at: Any?,
    val updated_at: Any?,
    val customer: Customer?,
    val lastMessage: List<LastMessage>,
    /**
     * Unread count
     */
    val unread_count: Unread_count?,
    val queue: Queue?
) {
    /**
     * Returns a Marshaller whose lambda writes every property to the supplied writer at its FIELDS
     * index, from 0 up to 12; nothing is written until that Marshaller is run.
     */
    fun marshal(): Marshaller = Marshaller { writer ->
        writer.writeString(FIELDS[0], `__typename`)
        writer.writeString(FIELDS[1], id)
        writer.writeString(FIELDS[2], agent_id)
        writer.writeInt(FIELDS[3], status)
        writer.writeInt(FIELDS[4], channel)
        writer.writeBoolean(FIELDS[5], is_multichannel)
        writer.writeInt(FIELDS[6], priority)
        writer.writeCustom((FIELDS[7] as ResponseField.c), created_at)
        writer.writeCustom((FIELDS[8] as ResponseField.c), updated_at)
        // An absent customer yields null here, so the writer gets null instead of a nested
        // Marshaller; unread_count and queue below follow the same rule.
        writer.writeObject(FIELDS[9], customer?.marshal())
        // Each message is written through its own marshal in list order, so an empty list writes
        // no items.
        writer.writeList(FIELDS[10], lastMessage) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshal()) }
        }
        writer.writeObject(FIELDS[11], unread_count?.marshal())
        writer.writeObject(FIELDS[12], queue?.marshal())
    }

    /**
     * Customer inside a conversation: __typename and id are non-null, and the other three are
     * nullable, matching the false and true flags in its FIELDS.
     */
    data class Customer(
        val `__typename`: String,
        val display_name: String?,
        val identity_source: Int?,
        val identity_source_id: String?,
        val id: String
    ) {
        /**
         * Writes the five customer fields at the same indices that invoke reads them from.
         */
        fun marshal(): Marshaller = Marshaller { writer ->
            writer.writeString(FIELDS[0], `__typename`)
            writer.writeString(FIELDS[1], display_name)
            writer.writeInt(FIELDS[2], identity_source)
            writer.writeString(FIELDS[3], identity_source_id)
            writer.writeString(FIELDS[4], id)
        }

        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.f("__typename", "__typename", null, false, null),
                ResponseField.f("display_name", "display_name", null, true, null),
                ResponseField.c("identity_source", "identity_source", null, true, null),
                ResponseField.f("identity_source_id", "identity_source_id", null, true, null),
                ResponseField.f("id", "id", null, false, null)
            )
        }
    }

    /**
     * One message from the conversation's lastMessage list; only __typename and id are required,
     * and created_at stays untyped as in the outer class.
     */
    data class LastMessage(
        val `__typename`: String,
        val id: String,
        val content: String?,
        val content_type: Int?,
        val created_at: Any?,
        val direction: Int?
    ) {
        /**
         * Writes the six message fields in FIELDS order and is called once per list item by the
         * outer marshal.
         */
        fun marshal(): Marshaller = Marshaller { writer ->
            writer.writeString(FIELDS[0], `__typename`)
            writer.writeString(FIELDS[1], id)
            writer.writeString(FIELDS[2], content)
            writer.writeInt(FIELDS[3], content_type)
            writer.writeCustom((FIELDS[4] as ResponseField.c), created_at)
            writer.writeInt(FIELDS[5], direction)
        }

        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.f("__typename", "__typename", null, false, null),
                ResponseField.f("id", "id", null, false, null),
                ResponseField.f("content", "content", null, true, null),
                ResponseField.c("content_type", "content_type", null, true, null),
                ResponseField.b("created_at", "created_at", null, true, CustomType.TIMESTAMP, null),
                ResponseField.c("direction", "direction", null, true, null)
            )
        }
    }

    /**
     * Queue the conversation is in; name may be null while id may not.
     */
    data class Queue(
        val `__typename`: String,
        val id: String,
        val name: String?
    ) {
        /**
         * Writes the three queue fields at the indices its FIELDS declares.
         */
        fun marshal(): Marshaller = Marshaller { writer ->
            writer.writeString(FIELDS[0], `__typename`)
            writer.writeString(FIELDS[1], id)
            writer.writeString(FIELDS[2], name)
        }

        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.f("__typename", "__typename", null, false, null),
                ResponseField.f("id", "id", null, false, null),
                ResponseField.f("name", "name", null, true, null)
            )
        }
    }

    /**
     * count sits inside its own object, so a response can leave out the whole object (unread_count
     * is null) or carry the object with a null count.
     */
    data class Unread_count(
        val `__typename`: String,
        /**
         * Unread count
         */
        val count: Int?
    ) {
        /**
         * Writes __typename and count at indices 0 and 1.
         */
        fun marshal(): Marshaller = Marshaller { writer ->
            writer.writeString(FIELDS[0], `__typename`)
            writer.writeInt(FIELDS[1], count)
        }

        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.f("__typename", "__typename", null, false, null),
                ResponseField.c("count", "count", null, true, null)
            )
        }
    }

    companion object {
        /**
         * In each entry the first string matches the Kotlin property and the second names the
         * schema field; channel reads conversation_channel and lastMessage reads messages, the
         * only entries where the two differ. The false or true argument matches whether the
         * property is nullable. The messages entry also sends arguments: limit 1, ordered by
         * created_at descending, and a where filter whose _nin list drops messages with any of the
         * listed content_type values.
         */
        @JvmField
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.f("__typename", "__typename", null, false, null),
            ResponseField.f("id", "id", null, false, null),
            ResponseField.f("agent_id", "agent_id", null, true, null),
            ResponseField.c("status", "status", null, true, null),
            ResponseField.c("channel", "conversation_channel", null, true, null),
            ResponseField.a("is_multichannel", "is_multichannel", null, false, null),
            ResponseField.c("priority", "priority", null, true, null),
            ResponseField.b("created_at", "created_at", null, true, CustomType.TIMESTAMP, null),
            ResponseField.b("updated_at", "updated_at", null, true, CustomType.TIMESTAMP, null),
            ResponseField.e("customer", "customer", null, true, null),
            ResponseField.d(
                "lastMessage", "messages", mapOf<String, Any>(
                    "limit" to "1",
                    "order_by" to listOf(
                        mapOf<String, Any>(
                            "created_at" to "desc"
                        )
                    ),
                    "where" to mapOf<String, Any?>(
                        "content_type" to mapOf<String, Any>(
                            "_nin" to listOf<String>(
                                "5",
                                "29",
                                "30",
                                "49",
                                "50"
                            )
                        )
                    )
                ), false, null
            ),
            ResponseField.e("unread_count", "unread_count", null, true, null),
            ResponseField.e("queue", "queue", null, true, null)
        )

        /**
         * Builds the record by reading each field at its FIELDS index; the !! operators make a
         * missing __typename, id or is_multichannel throw NullPointerException instead of yielding
         * a partial record. Nested lambdas reuse the name reader, shadowing the outer one, so they
         * must index their own class's FIELDS. For lastMessage, a null list or any null element
         * also throws, while an empty list comes through as an empty list.
         */
        operator fun invoke(reader: ResponseReader): ConversationsResponse {
            return ConversationsResponse(
                `__typename` = reader.readString(FIELDS[0])!!,
                id = reader.readString(FIELDS[1])!!,
                agent_id = reader.readString(FIELDS[2]),
                status = reader.readInt(FIELDS[3]),
                channel = reader.readInt(FIELDS[4]),
                is_multichannel = reader.readBoolean(FIELDS[5])!!,
                priority = reader.readInt(FIELDS[6]),
                created_at = reader.readCustom(FIELDS[7] as ResponseField.c),
                updated_at = reader.readCustom(FIELDS[8] as ResponseField.c),
                customer = reader.readObject(FIELDS[9]) { reader ->
                    Customer(
                        `__typename` = reader.readString(Customer.FIELDS[0])!!,
                        display_name = reader.readString(Customer.FIELDS[1]),
                        identity_source = reader.readInt(Customer.FIELDS[2]),
                        identity_source_id = reader.readString(Customer.FIELDS[3]),
                        id = reader.readString(Customer.FIELDS[4])!!
                    )
                },
                lastMessage = reader.readList(FIELDS[10]) { listItemReader ->
                    listItemReader.readObject { reader ->
                        LastMessage(
                            `__typename` = reader.readString(LastMessage.FIELDS[0])!!,
                            id = reader.readString(LastMessage.FIELDS[1])!!,
                            content = reader.readString(LastMessage.FIELDS[2]),
                            content_type = reader.readInt(LastMessage.FIELDS[3]),
                            created_at = reader.readCustom(LastMessage.FIELDS[4] as ResponseField.c),
                            direction = reader.readInt(LastMessage.FIELDS[5])
                        )
                    }
                }!!.map { it!! },
                unread_count = reader.readObject(FIELDS[11]) { reader ->
                    Unread_count(
                        `__typename` = reader.readString(Unread_count.FIELDS[0])!!,
                        count = reader.readInt(Unread_count.FIELDS[1])
                    )
                },
                queue = reader.readObject(FIELDS[12]) { reader ->
                    Queue(
                        `__typename` = reader.readString(Queue.FIELDS[0])!!,
                        id = reader.readString(Queue.FIELDS[1])!!,
                        name = reader.readString(Queue.FIELDS[2])
                    )
                }
            )
        }
    }
}
