/*
 * Runs a Room query against the DAO's database and turns its rows into AgentTable objects, with
 * type choosing both the result shape and when the query is released. Types 0 and 1 return only
 * the first row as one AgentTable, or null when the query yields no rows; types 2, 3 and every
 * other value return an ArrayList holding every row. Types 0, 2 and 3 release the query in
 * call()'s finally block right after closing the cursor. Types 1 and 4 leave it open after call()
 * and release it only when finalize() runs. Every branch maps a row the same way through the DAO's
 * role, status and OffsetDateTime converters.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brarotro.conversations.app.db.daos.AgentDao_Impl;
import com.brarotro.conversations.app.db.entities.AgentTable;
import com.brarotro.conversations.sdk.models.agent.AgentRole;
import com.brarotro.conversations.sdk.models.agent.AgentStatus;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AgentQueryCallable implements Callable {

    /**
     * Selects the branch in both call() and finalize(); a value outside 0 to 3 takes call()'s
     * list-returning default branch.
     */
    public final int             type;
    /**
     * Source of the database (AgentDao_Impl.getDb) and of the three converters each branch applies
     * to every row.
     */
    public final AgentDao_Impl   dao;
    /**
     * The compiled statement run by call(); where it is released depends on type, and a released
     * query must not be run again.
     */
    public final RoomSQLiteQuery query;

    public AgentQueryCallable(
            AgentDao_Impl   dao,
            RoomSQLiteQuery query,
            int             type) {
        this.type = type;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        // Every branch opens a cursor with DBUtil.query, passing no cancellation signal, and looks
        // up all seven columns by name before reading any row. A missing column makes
        // getColumnIndexOrThrow throw, and the finally block still closes the cursor.
        switch (type) {
            case 0: {
                // Single-row branch that also owns the query: it closes the cursor and releases
                // the query once mapping is done.
                final Cursor cursor = DBUtil.query(AgentDao_Impl.getDb(dao), query, false, null);
                try {
                    // Indexes are looked up by name, so the column order in the SELECT does not
                    // matter, but the seven names must match exactly.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                    final int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    final int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    AgentTable agentTable = null;
                    // Only the first row is mapped and any further rows are ignored; an empty
                    // result skips this block and returns null.
                    if (cursor.moveToFirst()) {
                        // The id is read with no NULL check, unlike the other columns.
                        final String id = cursor.getString(idIndex);
                        // A NULL role column is passed to the converter as null, so the converter
                        // decides what a missing role becomes.
                        final String roleValue = cursor.isNull(roleIndex) ? null : cursor.getString(roleIndex);
                        final AgentRole role = AgentDao_Impl.getAgentRoleConverter(dao).fromString(roleValue);
                        final String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        // SQLite has no boolean type, so enabled is read as an integer and kept as
                        // null when the column is NULL.
                        Integer enabledValue;
                        if (cursor.isNull(enabledIndex)) {
                            enabledValue = null;
                        } else {
                            enabledValue = cursor.getInt(enabledIndex);
                        }
                        // Zero maps to false and any other integer to true, so a stored 1 or -1
                        // both give true, and NULL stays null.
                        final Boolean enabled = (enabledValue == null) ? null : (enabledValue != 0);
                        final String statusValue = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        final AgentStatus status = AgentDao_Impl.getAgentStatusConverter(dao).fromString(statusValue);
                        // Timestamps are stored as text and parsed by the shared OffsetDateTime
                        // converter; a NULL column reaches it as null.
                        final String createdAtValue = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        final OffsetDateTime createdAt = AgentDao_Impl.getOffsetDateTimeConverter(dao).fromString(createdAtValue);
                        final String updatedAtValue = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                        final OffsetDateTime updatedAt = AgentDao_Impl.getOffsetDateTimeConverter(dao).fromString(updatedAtValue);
                        agentTable = new AgentTable(id, role, displayName, enabled, status, createdAt, updatedAt);
                    }

                    return agentTable;
                } finally {
                    // Both steps sit in finally, so the cursor is closed and the query released
                    // even when a converter or a column lookup throws.
                    cursor.close();
                    query.release();
                }
            }
            // Same single-row mapping as type 0, but only the cursor is closed here, so the query
            // outlives this call.
            case 1: {
                // The query is released in finalize().
                final Cursor cursor = DBUtil.query(AgentDao_Impl.getDb(dao), query, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                    final int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    final int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // The result is held as Object rather than AgentTable; the value returned is
                    // the same either way.
                    Object o = null;
                    if (cursor.moveToFirst()) {
                        final String id = cursor.getString(idIndex);
                        final String roleValue = cursor.isNull(roleIndex) ? null : cursor.getString(roleIndex);
                        final AgentRole role = AgentDao_Impl.getAgentRoleConverter(dao).fromString(roleValue);
                        final String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        Integer enabledValue;
                        if (cursor.isNull(enabledIndex)) {
                            enabledValue = null;
                        } else {
                            enabledValue = cursor.getInt(enabledIndex);
                        }
                        final Boolean enabled = (enabledValue == null) ? null : (enabledValue != 0);
                        final String statusValue = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        final AgentStatus status = AgentDao_Impl.getAgentStatusConverter(dao).fromString(statusValue);
                        final String createdAtValue = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        final OffsetDateTime createdAt = AgentDao_Impl.getOffsetDateTimeConverter(dao).fromString(createdAtValue);
                        final String updatedAtValue = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                        final OffsetDateTime updatedAt = AgentDao_Impl.getOffsetDateTimeConverter(dao).fromString(updatedAtValue);
                        o = new AgentTable(id, role, displayName, enabled, status, createdAt, updatedAt);
                    }
                    return o;
                } finally {
                    // The query is left unreleased here on purpose, because finalize() releases it
                    // for this type.
                    cursor.close();
                }
            }
            // List branch: every row becomes one AgentTable, and the query is released in finally.
            case 2: {
                final Cursor cursor = DBUtil.query(AgentDao_Impl.getDb(dao), query, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                    final int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    final int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // The list is sized from the cursor's row count; an empty result gives an
                    // empty list, never null.
                    ArrayList<AgentTable> list = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once, in the order the query returns them.
                    while (cursor.moveToNext()) {
                        final String id = cursor.getString(idIndex);
                        final String roleValue = cursor.isNull(roleIndex) ? null : cursor.getString(roleIndex);
                        final AgentRole role = AgentDao_Impl.getAgentRoleConverter(dao).fromString(roleValue);
                        final String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        Integer enabledValue;
                        if (cursor.isNull(enabledIndex)) {
                            enabledValue = null;
                        } else {
                            enabledValue = cursor.getInt(enabledIndex);
                        }
                        final Boolean enabled = (enabledValue == null) ? null : (enabledValue != 0);
                        final String statusValue = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        final AgentStatus status = AgentDao_Impl.getAgentStatusConverter(dao).fromString(statusValue);
                        final String createdAtValue = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        final OffsetDateTime createdAt = AgentDao_Impl.getOffsetDateTimeConverter(dao).fromString(createdAtValue);
                        final String updatedAtValue = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                        // updatedAt is converted inline, through the same converter call as
                        // createdAt above.
                        list.add(new AgentTable(id, role, displayName, enabled, status, createdAt, AgentDao_Impl.getOffsetDateTimeConverter(dao).fromString(updatedAtValue)));
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Does exactly what type 2 does, including releasing the query once the list is built.
            case 3: {
                final Cursor cursor = DBUtil.query(AgentDao_Impl.getDb(dao), query, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                    final int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    final int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    ArrayList<AgentTable> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String id = cursor.getString(idIndex);
                        final String roleValue = cursor.isNull(roleIndex) ? null : cursor.getString(roleIndex);
                        final AgentRole role = AgentDao_Impl.getAgentRoleConverter(dao).fromString(roleValue);
                        final String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        Integer enabledValue;
                        if (cursor.isNull(enabledIndex)) {
                            enabledValue = null;
                        } else {
                            enabledValue = cursor.getInt(enabledIndex);
                        }
                        final Boolean enabled = (enabledValue == null) ? null : (enabledValue != 0);
                        final String statusValue = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        final AgentStatus status = AgentDao_Impl.getAgentStatusConverter(dao).fromString(statusValue);
                        final String createdAtValue = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        final OffsetDateTime createdAt = AgentDao_Impl.getOffsetDateTimeConverter(dao).fromString(createdAtValue);
                        final String updatedAtValue = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                        list.add(new AgentTable(id, role, displayName, enabled, status, createdAt, AgentDao_Impl.getOffsetDateTimeConverter(dao).fromString(updatedAtValue)));
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Reached by type 4 and by any value not matched above; builds the same list as types
            // 2 and 3.
            default: {
                // The query is released in finalize().
                final Cursor cursor = DBUtil.query(AgentDao_Impl.getDb(dao), query, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                    final int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    final int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    ArrayList<AgentTable> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String id = cursor.getString(idIndex);
                        final String roleValue = cursor.isNull(roleIndex) ? null : cursor.getString(roleIndex);
                        final AgentRole role = AgentDao_Impl.getAgentRoleConverter(dao).fromString(roleValue);
                        final String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        Integer enabledValue;
                        if (cursor.isNull(enabledIndex)) {
                            enabledValue = null;
                        } else {
                            enabledValue = cursor.getInt(enabledIndex);
                        }
                        final Boolean enabled = (enabledValue == null) ? null : (enabledValue != 0);
                        final String statusValue = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        final AgentStatus status = AgentDao_Impl.getAgentStatusConverter(dao).fromString(statusValue);
                        final String createdAtValue = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        final OffsetDateTime createdAt = AgentDao_Impl.getOffsetDateTimeConverter(dao).fromString(createdAtValue);
                        final String updatedAtValue = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                        list.add(new AgentTable(id, role, displayName, enabled, status, createdAt, AgentDao_Impl.getOffsetDateTimeConverter(dao).fromString(updatedAtValue)));
                    }
                    return list;
                } finally {
                    // Only the cursor is closed here; for type 4, finalize() later releases the
                    // query.
                    cursor.close();
                }
            }
        }
    }

    /**
     * Types 1 and 4 release the query here because their call() branches leave it open, and they
     * return without calling super.finalize(). Every other type only calls super.finalize().
     */
    @Override
    public void finalize() throws Throwable {
        switch (type) {
            case 1:
                query.release();
                return;
            case 4:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
