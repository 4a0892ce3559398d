/*
 * Implements QueueDao over Room for queue_table. It offers a transactional bulk insert of
 * QueueTable rows, a transactional delete of all rows through a reusable shared statement, and two
 * paged reads, one of which filters by a name substring. Helper callables and the insertion
 * adapter reach the database, adapter, delete statement and date-time converter through the static
 * getters. Paging is zero-based, and the offset is page times limit.
 */
package com.brarotro.conversations.app.db.daos;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.brarotro.conversations.app.db.OffsetDateTimeConverter;
import com.brarotro.conversations.app.db.entities.QueueTable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.AgentInsertionAdapter;
import unnamed.DeleteAllCallable;
import unnamed.DeleteAllStatement;
import unnamed.QueueQueryCallable;
import unnamed.TaskCallable;

public final class QueueDao_Impl implements QueueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QueueTable> __insertionAdapterOfQueueTable;

  /**
   * Prepared once and reused for every deleteAllQueues call; helpers get it through
   * getPreparedStmtOfDeleteAllQueues.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQueues;

  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  /**
   * The converter field is initialized before this body runs, so AgentInsertionAdapter receives
   * this DAO with the converter already in place.
   */
  public QueueDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQueueTable = new AgentInsertionAdapter(this, __db, 2);
    this.__preparedStmtOfDeleteAllQueues = new DeleteAllStatement(__db, 4);
  }

  // Accessors used by the helper classes that run the queries and inserts.
  public static RoomDatabase getDb(QueueDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfQueueTable(QueueDao_Impl impl) {
    return impl.__insertionAdapterOfQueueTable;
  }

  public static OffsetDateTimeConverter getOffsetDateTimeConverter(QueueDao_Impl impl) {
    return impl.__offsetDateTimeConverter;
  }

  public static SharedSQLiteStatement getPreparedStmtOfDeleteAllQueues(QueueDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAllQueues;
  }

  @Override
  public Object insertQueues(final QueueTable[] queues,
      final Continuation<? super Unit> continuation) {
    // The whole array goes through TaskCallable inside one transaction, so an exception partway
    // through rolls back the rows already inserted in that call.
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, queues, 28), continuation);
  }

  @Override
  public Object deleteAllQueues(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllCallable(this, 5), continuation);
  }

  /**
   * limit is bound twice, once for LIMIT and once as a factor of OFFSET. With limit 50 and page 2,
   * the query returns rows 101 to 150.
   */
  @Override
  public Object getQueues(final long limit, final long page,
      final Continuation<? super List<QueueTable>> continuation) {
    final String _sql = "SELECT * FROM queue_table LIMIT ? OFFSET (?*?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new QueueQueryCallable(this, _statement, 0), continuation);
  }

  @Override
  public Object getQueues(final String searchTerm, final long limit, final long page,
      final Continuation<? super List<QueueTable>> continuation) {
    // The term is wrapped in % on both sides, so "sup" matches "Support" because SQLite LIKE
    // ignores ASCII case. Any % or _ inside the term also act as wildcards.
    final String _sql = "SELECT * FROM queue_table WHERE name LIKE '%' || ? || '%' LIMIT ? OFFSET (?*?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchTerm);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new QueueQueryCallable(this, _statement, 1), continuation);
  }

  /**
   * Empty, because the OffsetDateTimeConverter is created in this class rather than supplied from
   * outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
