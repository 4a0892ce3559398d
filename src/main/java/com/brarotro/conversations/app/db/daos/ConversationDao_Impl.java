/*
 * Implements the conversation DAO on a Room database. Each suspend method wraps its work in a
 * helper callable and hands it to CoroutinesRoom.execute. Writes run inside a transaction, and
 * single-row or count reads run outside one with a cancellation signal. The constructor builds one
 * insertion adapter, ten partial-row update adapters and three shared statements, all bound to the
 * same database. Helper classes reach these private members and the four value converters through
 * the static access methods. Paged listing does not go through execute: it returns a PagingSource
 * built from the sort query and the CONVERSATION_TABLE name.
 */
package com.brarotro.conversations.app.db.daos;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.brarotro.conversations.app.db.ConversationChannelConverter;
import com.brarotro.conversations.app.db.ConversationStatusConverter;
import com.brarotro.conversations.app.db.MessagePreviewTypeConverter;
import com.brarotro.conversations.app.db.OffsetDateTimeConverter;
import com.brarotro.conversations.app.db.entities.ConversationChannelUpdate;
import com.brarotro.conversations.app.db.entities.ConversationCustomerNameUpdate;
import com.brarotro.conversations.app.db.entities.ConversationMessageDeliveryUpdate;
import com.brarotro.conversations.app.db.entities.ConversationMessagePreviewUpdate;
import com.brarotro.conversations.app.db.entities.ConversationStatusUpdate;
import com.brarotro.conversations.app.db.entities.ConversationStatusUpdateWithTimestamp;
import com.brarotro.conversations.app.db.entities.ConversationTable;
import com.brarotro.conversations.app.db.entities.ConversationTimestampUpdate;
import com.brarotro.conversations.app.db.entities.ConversationUnreadMessagesCountUpdate;
import com.brarotro.conversations.app.db.entities.LastCustomerMessageTimestampUpdate;
import com.brarotro.conversations.app.db.entities.LastHumanMessageTimestampUpdate;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.DeleteAllCallable;
import unnamed.AgentInsertionAdapter;
import unnamed.ConversationUpdateAdapter;
import unnamed.TaskCallable;
import unnamed.DeleteAllStatement;
import unnamed.AddUnreadCountCallable;
import unnamed.RoomRowPagingSource;
import unnamed.ConversationQueryCallable;
import unnamed.ConversationColumnUpdateAdapter;

public final class ConversationDao_Impl implements ConversationDao {
  /**
   * The one database every adapter, statement and query here is bound to; it is handed to each
   * helper and to every CoroutinesRoom.execute call.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConversationTable> __insertionAdapterOfConversationTable;

  /**
   * Converters are created per DAO instance by field initializers and shared with the helpers
   * through the accessors below, so nothing has to be supplied from outside.
   */
  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  private final ConversationStatusConverter __conversationStatusConverter = new ConversationStatusConverter();

  /**
   * Each update adapter is typed to a partial entity and writes it against the conversation table;
   * every update method below has its own adapter.
   */
  private final EntityDeletionOrUpdateAdapter<ConversationTimestampUpdate> __updateAdapterOfConversationTimestampUpdateAsConversationTable;

  private final EntityDeletionOrUpdateAdapter<ConversationStatusUpdate> __updateAdapterOfConversationStatusUpdateAsConversationTable;

  private final EntityDeletionOrUpdateAdapter<ConversationStatusUpdateWithTimestamp> __updateAdapterOfConversationStatusUpdateWithTimestampAsConversationTable;

  private final EntityDeletionOrUpdateAdapter<ConversationMessagePreviewUpdate> __updateAdapterOfConversationMessagePreviewUpdateAsConversationTable;

  private final EntityDeletionOrUpdateAdapter<ConversationUnreadMessagesCountUpdate> __updateAdapterOfConversationUnreadMessagesCountUpdateAsConversationTable;

  private final EntityDeletionOrUpdateAdapter<ConversationCustomerNameUpdate> __updateAdapterOfConversationCustomerNameUpdateAsConversationTable;

  private final ConversationChannelConverter __conversationChannelConverter = new ConversationChannelConverter();

  private final EntityDeletionOrUpdateAdapter<ConversationChannelUpdate> __updateAdapterOfConversationChannelUpdateAsConversationTable;

  private final EntityDeletionOrUpdateAdapter<ConversationMessageDeliveryUpdate> __updateAdapterOfConversationMessageDeliveryUpdateAsConversationTable;

  private final EntityDeletionOrUpdateAdapter<LastHumanMessageTimestampUpdate> __updateAdapterOfLastHumanMessageTimestampUpdateAsConversationTable;

  private final EntityDeletionOrUpdateAdapter<LastCustomerMessageTimestampUpdate> __updateAdapterOfLastCustomerMessageTimestampUpdateAsConversationTable;

  private final MessagePreviewTypeConverter __messagePreviewTypeConverter = new MessagePreviewTypeConverter();

  /**
   * SharedSQLiteStatement lets Room reuse one compiled statement across calls instead of preparing
   * the SQL again each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddConversationUnreadCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConversations;

  /**
   * Field initializers run before this body, so all four converters already exist when this
   * constructor passes itself to the helpers below.
   */
  public ConversationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The trailing integer is passed to the helper unchanged. Within one helper class each field
    // gets a distinct number; ConversationUpdateAdapter receives 0 through 6 and
    // ConversationColumnUpdateAdapter 0 through 2.
    this.__insertionAdapterOfConversationTable = new AgentInsertionAdapter(this, __db, 1);
    this.__updateAdapterOfConversationTimestampUpdateAsConversationTable = new ConversationUpdateAdapter(this, __db, 2);
    this.__updateAdapterOfConversationStatusUpdateAsConversationTable = new ConversationUpdateAdapter(this, __db, 3);
    this.__updateAdapterOfConversationStatusUpdateWithTimestampAsConversationTable = new ConversationUpdateAdapter(this, __db, 4);
    this.__updateAdapterOfConversationMessagePreviewUpdateAsConversationTable = new ConversationUpdateAdapter(this, __db, 5);
    // These three adapters get only the database, not this DAO, so they cannot reach its private
    // converters through the accessors.
    this.__updateAdapterOfConversationUnreadMessagesCountUpdateAsConversationTable = new ConversationColumnUpdateAdapter(__db, 0);
    this.__updateAdapterOfConversationCustomerNameUpdateAsConversationTable = new ConversationColumnUpdateAdapter(__db, 1);
    this.__updateAdapterOfConversationChannelUpdateAsConversationTable = new ConversationUpdateAdapter(this, __db, 6);
    this.__updateAdapterOfConversationMessageDeliveryUpdateAsConversationTable = new ConversationColumnUpdateAdapter(__db, 2);
    this.__updateAdapterOfLastHumanMessageTimestampUpdateAsConversationTable = new ConversationUpdateAdapter(this, __db, 0);
    this.__updateAdapterOfLastCustomerMessageTimestampUpdateAsConversationTable = new ConversationUpdateAdapter(this, __db, 1);
    // The same statement helper is built three times with the numbers 0, 1 and 2; FormDao_Impl
    // uses number 3 with it.
    this.__preparedStmtOfAddConversationUnreadCount = new DeleteAllStatement(__db, 0);
    this.__preparedStmtOfDeleteConversation = new DeleteAllStatement(__db, 1);
    this.__preparedStmtOfDeleteAllConversations = new DeleteAllStatement(__db, 2);
  }

  // Accessors used by the helper adapters and callables.
  public static ConversationChannelConverter accessConversationChannelConverter(ConversationDao_Impl impl) {
    return impl.__conversationChannelConverter;
  }

  /**
   * Static accessors exist because the helpers live outside this class and the fields they need
   * are private.
   */
  public static ConversationStatusConverter accessConversationStatusConverter(ConversationDao_Impl impl) {
    return impl.__conversationStatusConverter;
  }

  public static RoomDatabase accessDb(ConversationDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter accessInsertionAdapterOfConversationTable(ConversationDao_Impl impl) {
    return impl.__insertionAdapterOfConversationTable;
  }

  public static MessagePreviewTypeConverter accessMessagePreviewTypeConverter(ConversationDao_Impl impl) {
    return impl.__messagePreviewTypeConverter;
  }

  public static OffsetDateTimeConverter accessOffsetDateTimeConverter(ConversationDao_Impl impl) {
    return impl.__offsetDateTimeConverter;
  }

  public static SharedSQLiteStatement accessPreparedStmtOfAddConversationUnreadCount(ConversationDao_Impl impl) {
    return impl.__preparedStmtOfAddConversationUnreadCount;
  }

  /**
   * Empty because every converter is constructed inside this class rather than supplied by the
   * database builder.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public static SharedSQLiteStatement accessPreparedStmtOfDeleteAllConversations(ConversationDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAllConversations;
  }

  public static SharedSQLiteStatement accessPreparedStmtOfDeleteConversation(ConversationDao_Impl impl) {
    return impl.__preparedStmtOfDeleteConversation;
  }

  public static EntityDeletionOrUpdateAdapter accessUpdateAdapterOfConversationChannelUpdate(ConversationDao_Impl impl) {
    return impl.__updateAdapterOfConversationChannelUpdateAsConversationTable;
  }

  public static EntityDeletionOrUpdateAdapter accessUpdateAdapterOfConversationCustomerNameUpdate(ConversationDao_Impl impl) {
    return impl.__updateAdapterOfConversationCustomerNameUpdateAsConversationTable;
  }

  public static EntityDeletionOrUpdateAdapter accessUpdateAdapterOfConversationMessageDeliveryUpdate(ConversationDao_Impl impl) {
    return impl.__updateAdapterOfConversationMessageDeliveryUpdateAsConversationTable;
  }

  public static EntityDeletionOrUpdateAdapter accessUpdateAdapterOfConversationMessagePreviewUpdate(ConversationDao_Impl impl) {
    return impl.__updateAdapterOfConversationMessagePreviewUpdateAsConversationTable;
  }

  public static EntityDeletionOrUpdateAdapter accessUpdateAdapterOfConversationStatusUpdate(ConversationDao_Impl impl) {
    return impl.__updateAdapterOfConversationStatusUpdateAsConversationTable;
  }

  public static EntityDeletionOrUpdateAdapter accessUpdateAdapterOfConversationStatusUpdateWithTimestamp(ConversationDao_Impl impl) {
    return impl.__updateAdapterOfConversationStatusUpdateWithTimestampAsConversationTable;
  }

  public static EntityDeletionOrUpdateAdapter accessUpdateAdapterOfConversationTimestampUpdate(ConversationDao_Impl impl) {
    return impl.__updateAdapterOfConversationTimestampUpdateAsConversationTable;
  }

  public static EntityDeletionOrUpdateAdapter accessUpdateAdapterOfConversationUnreadMessagesCountUpdate(ConversationDao_Impl impl) {
    return impl.__updateAdapterOfConversationUnreadMessagesCountUpdateAsConversationTable;
  }

  public static EntityDeletionOrUpdateAdapter accessUpdateAdapterOfLastCustomerMessageTimestampUpdate(ConversationDao_Impl impl) {
    return impl.__updateAdapterOfLastCustomerMessageTimestampUpdateAsConversationTable;
  }

  public static EntityDeletionOrUpdateAdapter accessUpdateAdapterOfLastHumanMessageTimestampUpdate(ConversationDao_Impl impl) {
    return impl.__updateAdapterOfLastHumanMessageTimestampUpdateAsConversationTable;
  }

  @Override
  public Object insertConversations(final ConversationTable[] conversations,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable inside a transaction. As a Kotlin suspend function called
    // from Java, this returns either the result or a suspension marker, and completion arrives
    // through $completion.
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, conversations, 2), $completion);
  }

  @Override
  public Object updateConversationTimestamp(
      final ConversationTimestampUpdate conversationTimestampUpdate,
      final Continuation<? super Unit> $completion) {
    // Every single-entity update follows this shape, and TaskCallable receives the numbers 3
    // through 12 in the order the update methods appear.
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, conversationTimestampUpdate, 3), $completion);
  }

  @Override
  public Object updateConversationStatus(final ConversationStatusUpdate conversationStatusUpdate,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, conversationStatusUpdate, 4), $completion);
  }

  @Override
  public Object updateConversationStatusWithTimestamp(
      final ConversationStatusUpdateWithTimestamp conversationStatusUpdateWithTimestamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, conversationStatusUpdateWithTimestamp, 5), $completion);
  }

  @Override
  public Object updateConversationMessagePreview(
      final ConversationMessagePreviewUpdate conversationMessagePreviewUpdate,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, conversationMessagePreviewUpdate, 6), $completion);
  }

  @Override
  public Object updateConversationUnreadMessagesCount(
      final ConversationUnreadMessagesCountUpdate conversationMessagePreviewUpdate,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, conversationMessagePreviewUpdate, 7), $completion);
  }

  @Override
  public Object updateConversationCustomerName(
      final ConversationCustomerNameUpdate conversationCustomerNameUpdate,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, conversationCustomerNameUpdate, 8), $completion);
  }

  @Override
  public Object updateConversationChannel(
      final ConversationChannelUpdate conversationChannelUpdate,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, conversationChannelUpdate, 9), $completion);
  }

  @Override
  public Object updateConversationMessageDelivery(
      final ConversationMessageDeliveryUpdate conversationMessageDeliveryUpdate,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, conversationMessageDeliveryUpdate, 10), $completion);
  }

  @Override
  public Object updateLastHumanMessageTimestamp(
      final LastHumanMessageTimestampUpdate lastHumanMessageTimestampUpdate,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, lastHumanMessageTimestampUpdate, 11), $completion);
  }

  @Override
  public Object updateLastCustomerMessageTimestamp(
      final LastCustomerMessageTimestampUpdate lastCustomerMessageTimestampUpdate,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, lastCustomerMessageTimestampUpdate, 12), $completion);
  }

  @Override
  public Object addConversationUnreadCount(final String conversationId, final int count,
      final Continuation<? super Unit> $completion) {
    // Only this write uses its own callable type, which receives the count before the conversation
    // id.
    return CoroutinesRoom.execute(__db, true, new AddUnreadCountCallable(this,count,conversationId), $completion);
  }

  @Override
  public Object getConversation(final String id,
      final Continuation<? super ConversationTable> $completion) {
    // Only one row can match when id is unique, which the callable turns into a single
    // ConversationTable.
    final String _sql = "SELECT * FROM CONVERSATION_TABLE WHERE id = ?";
    // acquire reserves a pooled query with exactly one bind slot to match the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indices are 1-based, so index 1 fills the only question mark.
    _statement.bindString(1, id);
    // With this signal, cancelling the calling coroutine can abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for a read; the number 0 picks this callable's
    // role, and getConversationsCount passes 1.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ConversationQueryCallable(this, _statement, 0), $completion);
  }

  @Override
  public Object getConversationsCount(final Continuation<? super Integer> $completion) {
    // No placeholders here, so the query below is acquired with zero bind slots.
    final String _sql = "SELECT count(*) FROM CONVERSATION_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ConversationQueryCallable(this, _statement, 1), $completion);
  }

  @Override
  public PagingSource<Integer, ConversationTable> getPagedConversations(final String sorting) {
    // Each CASE yields the column only when the sort key matches and NULL otherwise, so exactly
    // one term actually orders the rows. For example, 'CONVERSATION_ASSIGNED_AT:ASC' makes the
    // fourth term assignedAt while the other seven are NULL for every row. A key matching none of
    // the eight leaves every term NULL, and the row order is then unspecified.
    final String _sql = "SELECT * FROM CONVERSATION_TABLE ORDER BY  CASE WHEN ? = 'CONVERSATION_UPDATED_AT:DESC' THEN updatedAt END DESC, CASE WHEN ? = 'CONVERSATION_UPDATED_AT:ASC' THEN updatedAt END ASC, CASE WHEN ? = 'CONVERSATION_ASSIGNED_AT:DESC' THEN assignedAt END DESC, CASE WHEN ? = 'CONVERSATION_ASSIGNED_AT:ASC' THEN assignedAt END ASC, CASE WHEN ? = 'LAST_MESSAGE_CREATED_AT:DESC' THEN lastHumanMessageCreatedAt END DESC, CASE WHEN ? = 'LAST_MESSAGE_CREATED_AT:ASC' THEN lastHumanMessageCreatedAt END ASC, CASE WHEN ? = 'LAST_CUSTOMER_REPLY_CREATED_AT:DESC' THEN lastCustomerMessageCreatedAt END DESC, CASE WHEN ? = 'LAST_CUSTOMER_REPLY_CREATED_AT:ASC' THEN lastCustomerMessageCreatedAt END ASC";
    // Eight bind slots are needed, one per positional question mark.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    // The same sorting string must be bound to all eight placeholders, because each question mark
    // is a separate parameter, even though all carry the same value.
    _statement.bindString(1, sorting);
    _statement.bindString(2, sorting);
    _statement.bindString(3, sorting);
    _statement.bindString(4, sorting);
    _statement.bindString(5, sorting);
    _statement.bindString(6, sorting);
    _statement.bindString(7, sorting);
    _statement.bindString(8, sorting);
    // The statement is handed to the paging source unexecuted, together with the table name and
    // the number 0.
    return new RoomRowPagingSource(this, _statement, __db, new String[]{"CONVERSATION_TABLE"}, 0);
  }

  @Override
  public Object deleteAllConversations(final Continuation<? super Unit> $completion) {
    // Deleting everything runs in a transaction through the callable numbered 2; FormDao_Impl uses
    // the same callable type with 4.
    return CoroutinesRoom.execute(__db, true, new DeleteAllCallable(this,2), $completion);
  }

  @Override
  public Object deleteConversation(final String conversationId,
      final Continuation<? super Unit> $completion) {
    // Single deletion goes through TaskCallable number 13, inside a transaction.
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this,conversationId,13), $completion);
  }
}
