/*
 * Implements TransferQueueDao over Room for transfer_queue_table. It offers a transactional insert
 * of a transfer-queue array and a transactional delete of all rows through a shared statement. Two
 * PagingSources list every queue except one given id, and one of them also filters by a queueName
 * substring. Both reads use the same ordering, so entries keep their relative order whether or not
 * a search term is set. Helpers reach the database, adapter and delete statement through the
 * static getters; this DAO holds no converters.
 */
package com.brarotro.conversations.app.db.daos;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.brarotro.conversations.app.db.entities.TransferQueueTable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.DeleteAllCallable;
import unnamed.DeleteAllStatement;
import unnamed.GenericInsertionAdapter;
import unnamed.InsertArrayCallable;
import unnamed.TransferQueuePagingSource;

public final class TransferQueueDao_Impl implements TransferQueueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TransferQueueTable> __insertionAdapterOfTransferQueueTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTransferQueues;

  public TransferQueueDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter gets only the database; this class has no converters for it to reach.
    this.__insertionAdapterOfTransferQueueTable = new GenericInsertionAdapter(__db, 8);
    this.__preparedStmtOfDeleteAllTransferQueues = new DeleteAllStatement(__db, 6);
  }

  // Accessors used by the helper classes that run the queries and inserts.
  public static RoomDatabase getDb(TransferQueueDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfTransferQueueTable(TransferQueueDao_Impl impl) {
    return impl.__insertionAdapterOfTransferQueueTable;
  }

  public static SharedSQLiteStatement getPreparedStmtOfDeleteAllTransferQueues(TransferQueueDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAllTransferQueues;
  }

  @Override
  public Object insertTransferQueues(final TransferQueueTable[] queue,
      final Continuation<? super Unit> continuation) {
    // The array insert runs inside one transaction, so an exception partway through rolls back the
    // whole call.
    return CoroutinesRoom.execute(__db, true, new InsertArrayCallable(queue, 0, this), continuation);
  }

  @Override
  public Object deleteAllTransferQueues(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllCallable(this, 7), continuation);
  }

  @Override
  public PagingSource<Integer, TransferQueueTable> getTransferQueues(final String queueId) {
    // queueId != ? drops the given queue and also any row whose queueId is NULL, since a
    // comparison with NULL is never true. Rows sort by autoAssignmentEnabled, then by active,
    // higher values first, then by queueName ignoring case. So a queue with both flags set comes
    // before one with only active set.
    final String _sql = "SELECT * FROM transfer_queue_table WHERE queueId != ? ORDER BY autoAssignmentEnabled DESC, active DESC, queueName COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, queueId);
    return new TransferQueuePagingSource(_statement, __db, new String[]{"transfer_queue_table"}, 2);
  }

  @Override
  public PagingSource<Integer, TransferQueueTable> getTransferQueues(final String searchTerm,
      final String queueId) {
    // The search term is wrapped in %, so "bil" matches "Billing". The same exclusion and ordering
    // as the single-argument overload apply.
    final String _sql = "SELECT * FROM transfer_queue_table WHERE queueName LIKE '%' || ? || '%' AND queueId != ? ORDER BY autoAssignmentEnabled DESC, active DESC, queueName COLLATE NOCASE ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchTerm);
    _argIndex = 2;
    _statement.bindString(_argIndex, queueId);
    return new TransferQueuePagingSource(_statement, __db, new String[]{"transfer_queue_table"}, 3);
  }

  /**
   * Empty, because this DAO uses no type converters at all.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
