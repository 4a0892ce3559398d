/*
 * Room access to the cached conversation list. Whole rows are inserted with replace-on-conflict.
 * Each partial update method takes a small object whose fields Room maps onto ConversationTable
 * columns, matched by the primary key it carries, so only those columns change. Unread counts can
 * be bumped in place by SQL. A paged query sorts by a caller-chosen key string, and rows can be
 * removed one by one or all at once.
 */
package com.brarotro.conversations.app.db.daos

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brarotro.conversations.app.db.entities.ConversationChannelUpdate
import com.brarotro.conversations.app.db.entities.ConversationCustomerNameUpdate
import com.brarotro.conversations.app.db.entities.ConversationMessageDeliveryUpdate
import com.brarotro.conversations.app.db.entities.ConversationMessagePreviewUpdate
import com.brarotro.conversations.app.db.entities.ConversationStatusUpdate
import com.brarotro.conversations.app.db.entities.ConversationStatusUpdateWithTimestamp
import com.brarotro.conversations.app.db.entities.ConversationTable
import com.brarotro.conversations.app.db.entities.ConversationTimestampUpdate
import com.brarotro.conversations.app.db.entities.ConversationUnreadMessagesCountUpdate
import com.brarotro.conversations.app.db.entities.LastCustomerMessageTimestampUpdate
import com.brarotro.conversations.app.db.entities.LastHumanMessageTimestampUpdate

@Dao
interface ConversationDao {
    /**
     * Returns null when no cached conversation has this id.
     */
    @Query("SELECT * FROM CONVERSATION_TABLE WHERE id = :id")
    suspend fun getConversation(id: String): ConversationTable?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConversations(vararg item: ConversationTable)

    /**
     * Partial update: only the columns present in the update object are written. If its key
     * matches no row, nothing changes and nothing is inserted. The sibling update methods below
     * all follow this same pattern.
     */
    @Update(entity = ConversationTable::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversationTimestamp(conversationTimestampUpdate: ConversationTimestampUpdate)

    @Update(entity = ConversationTable::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversationStatus(conversationStatusUpdate: ConversationStatusUpdate)

    @Update(entity = ConversationTable::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversationStatusWithTimestamp(conversationStatusUpdateWithTimestamp: ConversationStatusUpdateWithTimestamp)

    @Update(entity = ConversationTable::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversationUnreadMessagesCount(conversationMessagePreviewUpdate: ConversationUnreadMessagesCountUpdate)

    @Update(entity = ConversationTable::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversationMessagePreview(conversationMessagePreviewUpdate: ConversationMessagePreviewUpdate)

    @Update(entity = ConversationTable::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversationMessageDelivery(conversationMessageDeliveryUpdate: ConversationMessageDeliveryUpdate)

    @Update(entity = ConversationTable::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversationCustomerName(conversationCustomerNameUpdate: ConversationCustomerNameUpdate)

    @Update(entity = ConversationTable::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversationChannel(conversationChannelUpdate: ConversationChannelUpdate)

    @Update(entity = ConversationTable::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateLastHumanMessageTimestamp(lastHumanMessageTimestampUpdate: LastHumanMessageTimestampUpdate)

    @Update(entity = ConversationTable::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateLastCustomerMessageTimestamp(lastCustomerMessageTimestampUpdate: LastCustomerMessageTimestampUpdate)

    /**
     * The addition happens inside the UPDATE, so no prior read is needed: unreadCount 3 with
     * increment 2 becomes 5. A negative increment lowers the count, and an unknown id matches no
     * row.
     */
    @Query("UPDATE CONVERSATION_TABLE SET unreadCount = unreadCount + :increment WHERE id = :conversationId")
    suspend fun addConversationUnreadCount(conversationId: String, increment: Int)

    /**
     * Each CASE yields its column only when orderBy equals that exact key, and NULL otherwise, so
     * just one ORDER BY term really sorts. For example, 'LAST_MESSAGE_CREATED_AT:ASC' sorts by
     * lastHumanMessageCreatedAt ascending. In SQLite, NULL values sort first when ascending and
     * last when descending. Any unlisted key leaves every term NULL, so the order is unspecified,
     * as it is for ties.
     */
    @Query(
        "SELECT * FROM CONVERSATION_TABLE ORDER BY " +
                " CASE WHEN :orderBy = 'CONVERSATION_UPDATED_AT:DESC' THEN updatedAt END DESC," +
                " CASE WHEN :orderBy = 'CONVERSATION_UPDATED_AT:ASC' THEN updatedAt END ASC," +
                " CASE WHEN :orderBy = 'CONVERSATION_ASSIGNED_AT:DESC' THEN assignedAt END DESC," +
                " CASE WHEN :orderBy = 'CONVERSATION_ASSIGNED_AT:ASC' THEN assignedAt END ASC," +
                " CASE WHEN :orderBy = 'LAST_MESSAGE_CREATED_AT:DESC' THEN lastHumanMessageCreatedAt END DESC," +
                " CASE WHEN :orderBy = 'LAST_MESSAGE_CREATED_AT:ASC' THEN lastHumanMessageCreatedAt END ASC," +
                " CASE WHEN :orderBy = 'LAST_CUSTOMER_REPLY_CREATED_AT:DESC' THEN lastCustomerMessageCreatedAt END DESC," +
                " CASE WHEN :orderBy = 'LAST_CUSTOMER_REPLY_CREATED_AT:ASC' THEN lastCustomerMessageCreatedAt END ASC"
    )
    /**
     * Room invalidates this PagingSource when the table changes, so paged lists reload after
     * inserts, updates or deletes.
     */
    fun getPagedConversations(orderBy: String): PagingSource<Int, ConversationTable>

    @Query("SELECT count(*) FROM CONVERSATION_TABLE")
    suspend fun getConversationsCount(): Int?

    @Query("DELETE FROM CONVERSATION_TABLE WHERE id = :id")
    suspend fun deleteConversation(id: String)

    /**
     * Clears every cached conversation. Open paged sources are invalidated and reload empty.
     */
    @Query("DELETE FROM CONVERSATION_TABLE")
    suspend fun deleteAllConversations()
}
