/*
 * Implements the form DAO on Room. Inserts and lookups by id go through TaskCallable via
 * CoroutinesRoom.execute, and clearing the table goes through DeleteAllCallable. Two listing
 * methods return TransferQueuePagingSource objects, one over all forms and one over forms whose
 * title matches a LIKE pattern. The database, insertion adapter and delete statement are private
 * and reached by the helpers through the static accessors.
 */
package com.brarotro.conversations.app.db.daos;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.brarotro.conversations.app.db.entities.FormTable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.DeleteAllCallable;
import unnamed.GenericInsertionAdapter;
import unnamed.TransferQueuePagingSource;
import unnamed.TaskCallable;
import unnamed.DeleteAllStatement;

public final class FormDao_Impl implements FormDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FormTable> __insertionAdapterOfFormTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForms;

  public FormDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter gets only the database and the number 0, and the delete statement
    // reuses the conversation DAO's helper type with number 3.
    this.__insertionAdapterOfFormTable = new GenericInsertionAdapter(__db, 0);
    this.__preparedStmtOfDeleteAllForms = new DeleteAllStatement(__db, 3);
  }

  // Accessors used by the helper adapters and callables.
  public static RoomDatabase accessDb(FormDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter accessInsertionAdapterOfFormTable(FormDao_Impl impl) {
    return impl.__insertionAdapterOfFormTable;
  }

  public static SharedSQLiteStatement accessPreparedStmtOfDeleteAllForms(FormDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAllForms;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertForm(final FormTable[] forms, final Continuation<? super Unit> $completion) {
    // The insert runs in a transaction through TaskCallable number 17.
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this,forms,17), $completion);
  }

  @Override
  public PagingSource<Integer, FormTable> getForms() {
    final String _sql = "SELECT * FROM forms_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is given to the paging source unexecuted, along with the forms_table name and
    // number 0.
    return new TransferQueuePagingSource(_statement, __db, new String[]{"forms_table"}, 0);
  }

  @Override
  public Object getForm(final String formId, final Continuation<? super FormTable> $completion) {
    final String _sql = "SELECT * FROM forms_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, formId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs outside a transaction and can be cancelled; TaskCallable number 18 receives
    // the bound statement rather than the raw id.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new TaskCallable(this,_statement,18), $completion);
  }

  @Override
  public Object deleteAllForms(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllCallable(this,4), $completion);
  }

  @Override
  public PagingSource<Integer, FormTable> getForms(final String title) {
    // The title is bound verbatim, so the caller supplies any wildcards. For example, '%inv%'
    // matches 'Invoice form', while 'inv' without percent signs matches only a title equal to it,
    // ignoring ASCII case under SQLite's default LIKE.
    final String _sql = "SELECT * FROM forms_table WHERE title LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, title);
    // The paging source type is the same as in the parameterless getForms, but it is built with
    // number 1 instead of 0.
    return new TransferQueuePagingSource(_statement, __db, new String[]{"forms_table"}, 1);
  }
}
