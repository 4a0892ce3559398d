/*
 * Implements TagDao over Room for tags_table. It offers a transactional insert of a tag array and
 * a transactional delete of all tags through a reusable shared statement. It also returns a
 * PagingSource of tags whose names match a LIKE pattern, sorted by name without regard to case.
 * Helpers reach the database, adapter, delete statement and converter through the static getters.
 */
package com.brarotro.conversations.app.db.daos;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.brarotro.conversations.app.db.OffsetDateTimeConverter;
import com.brarotro.conversations.app.db.entities.TagTable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.AgentInsertionAdapter;
import unnamed.DeleteAllCallable;
import unnamed.DeleteAllStatement;
import unnamed.InsertArrayCallable;
import unnamed.RoomRowPagingSource;

public final class TagDao_Impl implements TagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TagTable> __insertionAdapterOfTagTable;

  /**
   * Prepared once and reused for every deleteAllTags call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTags;

  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  public TagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagTable = new AgentInsertionAdapter(this, __db, 3);
    this.__preparedStmtOfDeleteAllTags = new DeleteAllStatement(__db, 5);
  }

  // Accessors used by the helper classes that run the queries and inserts.
  public static RoomDatabase getDb(TagDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfTagTable(TagDao_Impl impl) {
    return impl.__insertionAdapterOfTagTable;
  }

  public static OffsetDateTimeConverter getOffsetDateTimeConverter(TagDao_Impl impl) {
    return impl.__offsetDateTimeConverter;
  }

  public static SharedSQLiteStatement getPreparedStmtOfDeleteAllTags(TagDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAllTags;
  }

  @Override
  public Object insertTag(final TagTable[] tag, final Continuation<? super Unit> continuation) {
    // The array insert goes through InsertArrayCallable, whose arguments are array first and DAO
    // last, and it runs inside one transaction.
    return CoroutinesRoom.execute(__db, true, new InsertArrayCallable(tag, 1, this), continuation);
  }

  @Override
  public Object deleteAllTags(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllCallable(this, 6), continuation);
  }

  @Override
  public PagingSource<Integer, TagTable> getTags(final String searchTerm) {
    // The search term is the whole LIKE pattern, with no wildcards added, so callers must supply %
    // themselves: "ab%" matches names starting with "ab", while "ab" matches only names equal to
    // it ignoring ASCII case. Sorting on LOWER(name) places "apple" and "Apple" together instead
    // of sorting uppercase first.
    final String _sql = "SELECT * FROM tags_table WHERE name LIKE ? ORDER BY LOWER(name) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchTerm);
    return new RoomRowPagingSource(this, _statement, __db, new String[]{"tags_table"}, 1);
  }

  /**
   * Empty, because the only converter is created in this class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
