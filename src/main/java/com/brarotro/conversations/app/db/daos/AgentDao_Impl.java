/*
 * Reads and writes agents_table rows. Each query method builds a RoomSQLiteQuery, binds its
 * arguments and hands an AgentQueryCallable to CoroutinesRoom. execute runs the callable once on
 * Room's executor and suspends the caller until it returns, while createFlow reruns it each time
 * AGENTS_TABLE changes. The static getters let those callables, which live in another package,
 * reach this instance's database, adapter and converters.
 */
package com.brarotro.conversations.app.db.daos;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarotro.conversations.app.db.AgentRoleConverter;
import com.brarotro.conversations.app.db.AgentStatusConverter;
import com.brarotro.conversations.app.db.OffsetDateTimeConverter;
import com.brarotro.conversations.app.db.entities.AgentTable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import unnamed.AgentQueryCallable;
import unnamed.TaskCallable;

/**
 * Room DAO for agents. Reads go through AgentQueryCallable (types 0 and 1: first row, 2 to 4: list;
 * 1 and 4 keep their query for flows) and the insert through TaskCallable opcode 0.
 */
public final class AgentDao_Impl implements AgentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AgentTable> __insertionAdapterOfAgentTable;

  /**
   * The same converter instances serve bind() when writing and the callables when reading rows
   * back.
   */
  private final AgentRoleConverter __agentRoleConverter = new AgentRoleConverter();

  private final AgentStatusConverter __agentStatusConverter = new AgentStatusConverter();

  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  public AgentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAgentTable = new EntityInsertionAdapter<AgentTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that storing an agent whose id already exists replaces the whole row. A
        // column that is null in the new entity becomes NULL instead of keeping its old value.
        return "INSERT OR REPLACE INTO `agents_table` (`id`,`role`,`displayName`,`enabled`,`status`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AgentTable entity) {
        // Unlike the other columns, the id goes straight to bindString, so every stored agent
        // needs a non-null id.
        statement.bindString(1, entity.getId());
        // Role, status and both timestamps are stored as the text their converters produce. A null
        // result becomes NULL through bindText.
        bindText(statement, 2, __agentRoleConverter.toString(entity.getRole()));
        bindText(statement, 3, entity.getDisplayName());
        // Booleans are stored as 1 or 0, and null stays NULL.
        if (entity.getEnabled() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getEnabled() ? 1L : 0L);
        }
        bindText(statement, 5, __agentStatusConverter.toString(entity.getStatus()));
        bindText(statement, 6, __offsetDateTimeConverter.toString(entity.getCreatedAt()));
        bindText(statement, 7, __offsetDateTimeConverter.toString(entity.getUpdatedAt()));
      }
    };
  }

  /**
   * bindString takes only non-null text, so this helper turns a null value into SQL NULL at the
   * given one-based index.
   */
  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Accessors used by the helper classes that run the queries and inserts.
  public static RoomDatabase getDb(AgentDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfAgentTable(AgentDao_Impl impl) {
    return impl.__insertionAdapterOfAgentTable;
  }

  public static AgentRoleConverter getAgentRoleConverter(AgentDao_Impl impl) {
    return impl.__agentRoleConverter;
  }

  public static AgentStatusConverter getAgentStatusConverter(AgentDao_Impl impl) {
    return impl.__agentStatusConverter;
  }

  public static OffsetDateTimeConverter getOffsetDateTimeConverter(AgentDao_Impl impl) {
    return impl.__offsetDateTimeConverter;
  }

  @Override
  public Object getAgents(final Continuation<? super List<AgentTable>> continuation) {
    final String _sql = "SELECT * FROM AGENTS_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets coroutine cancellation stop a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new AgentQueryCallable(this, _statement, 2), continuation);
  }

  @Override
  public Object getAgents(final int page, final int size,
      final Continuation<? super List<AgentTable>> continuation) {
    // Parameter order is size, page, size: OFFSET is page times size, so page is zero-based.
    final String _sql = "SELECT * FROM AGENTS_TABLE LIMIT ? OFFSET (?*?)";
    // Example: page 2 with size 20 binds 20, 2, 20, which gives LIMIT 20 OFFSET 40, that is rows
    // 41 to 60. Page 0 starts at the first row, and size 0 returns no rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, size);
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, size);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new AgentQueryCallable(this, _statement, 3), continuation);
  }

  @Override
  public Object insert(final AgentTable[] agent, final Continuation<? super Unit> continuation) {
    // true: the callable runs in one transaction, so if inserting any agent in the array throws,
    // none of the array is kept.
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, agent, 0), continuation);
  }

  @Override
  public Flow<List<AgentTable>> getAgentsFlow() {
    final String _sql = "SELECT * FROM AGENTS_TABLE";
    // The flow reruns its query whenever a write through Room invalidates AGENTS_TABLE, so every
    // such write emits a fresh list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is acquired once and re-used on every emission; the callable releases it when
    // it is collected as garbage.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"AGENTS_TABLE"}, new AgentQueryCallable(this, _statement, 4));
  }

  @Override
  public Object getAgent(final String id, final Continuation<? super AgentTable> continuation) {
    final String _sql = "SELECT * FROM AGENTS_TABLE WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new AgentQueryCallable(this, _statement, 0), continuation);
  }

  @Override
  public Flow<AgentTable> getAgentFlow(final String id) {
    final String _sql = "SELECT * FROM AGENTS_TABLE WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Invalidation is tracked per table, so this flow reruns and emits after a write to any agent,
    // not just the one with this id.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"AGENTS_TABLE"}, new AgentQueryCallable(this, _statement, 1));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because the converters are created directly as fields, not supplied
    // through the database builder.
    return Collections.emptyList();
  }
}
