/*
 * Wires the open helper, the table-change tracker, table wiping and the DAO accessors into one
 * database object. Opening passes from createOpenHelper through RoomOpenHelper to
 * AppDatabaseOpenHelperDelegate, which calls back into onDatabaseOpened and getCallbacks. Those
 * static methods exist because the delegate lives in another package and cannot reach the
 * protected mDatabase and mCallbacks fields itself. Every DAO receives this instance, so they all
 * share one connection, one transaction state and one tracker.
 */
package com.brarotro.conversations.app.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brarotro.conversations.app.db.daos.AgentDao;
import com.brarotro.conversations.app.db.daos.AgentDao_Impl;
import com.brarotro.conversations.app.db.daos.ConversationDao;
import com.brarotro.conversations.app.db.daos.ConversationDao_Impl;
import com.brarotro.conversations.app.db.daos.FormDao;
import com.brarotro.conversations.app.db.daos.FormDao_Impl;
import com.brarotro.conversations.app.db.daos.PeopleDao;
import com.brarotro.conversations.app.db.daos.PeopleDao_Impl;
import com.brarotro.conversations.app.db.daos.QueueDao;
import com.brarotro.conversations.app.db.daos.QueueDao_Impl;
import com.brarotro.conversations.app.db.daos.TagDao;
import com.brarotro.conversations.app.db.daos.TagDao_Impl;
import com.brarotro.conversations.app.db.daos.TransferQueueDao;
import com.brarotro.conversations.app.db.daos.TransferQueueDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppDatabaseOpenHelperDelegate;

/**
 * Room's implementation of AppDatabase: it opens the file through AppDatabaseOpenHelperDelegate
 * (which owns the schema) and creates each DAO once, on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * All seven DAO fields are volatile so that the unlocked null check in each accessor never sees
   * a DAO before its constructor has finished.
   */
  private volatile AgentDao _agentDao;

  private volatile ConversationDao _conversationDao;

  private volatile FormDao _formDao;

  private volatile TagDao _tagDao;

  private volatile PeopleDao _peopleDao;

  private volatile QueueDao _queueDao;

  private volatile TransferQueueDao _transferQueueDao;

  /**
   * The callbacks registered on the builder, for the open helper delegate; null when none were
   * registered.
   */
  public static List<? extends RoomDatabase.Callback> getCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Called by the open helper delegate once the file is open: keeps the connection and starts
   * tracking table changes on it.
   */
  public static void onDatabaseOpened(AppDatabase_Impl impl, SupportSQLiteDatabase db) {
    // The tracker is set up again on every open, so change detection works on the connection that
    // was just opened.
    impl.mDatabase = db;
    impl.internalInitInvalidationTracker(db);
  }

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The identity hash must match the one the delegate writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config,
        new AppDatabaseOpenHelperDelegate(this), "44af8677e74dee4526381186763c0c16");
    // config.name is the file name. A null name, as an in-memory builder gives, keeps the database
    // in memory only.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(config.context).name(config.name).callback(_openCallback).build();
    // Nothing is opened yet: the file is created or upgraded on the first getWritableDatabase or
    // getReadableDatabase call, which runs the callback built above.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so each listed
    // table is tracked only under its own name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers and flows can watch only these fifteen tables. Names are matched without regard to
    // case, which is why AgentDao can watch AGENTS_TABLE.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "person_table",
        "contact_information_table", "additional_data_table", "system_data_table",
        "phone_contact_table", "facebook_contact_table", "push_contact_table",
        "line_contact_table", "email_contact_table", "agents_table", "conversation_table",
        "tags_table", "queue_table", "forms_table", "transfer_queue_table");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row and vacuuming can block for a long time, so this throws on the main
    // thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back, which leaves every table as it was.
      super.beginTransaction();
      // Foreign keys are checked only at commit, so the parent tables can be emptied before
      // their children.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `person_table`");
      _db.execSQL("DELETE FROM `contact_information_table`");
      _db.execSQL("DELETE FROM `additional_data_table`");
      _db.execSQL("DELETE FROM `system_data_table`");
      _db.execSQL("DELETE FROM `phone_contact_table`");
      _db.execSQL("DELETE FROM `facebook_contact_table`");
      _db.execSQL("DELETE FROM `push_contact_table`");
      _db.execSQL("DELETE FROM `line_contact_table`");
      _db.execSQL("DELETE FROM `email_contact_table`");
      _db.execSQL("DELETE FROM `agents_table`");
      _db.execSQL("DELETE FROM `conversation_table`");
      _db.execSQL("DELETE FROM `tags_table`");
      _db.execSQL("DELETE FROM `queue_table`");
      _db.execSQL("DELETE FROM `forms_table`");
      _db.execSQL("DELETE FROM `transfer_queue_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file so the vacuum below can
      // reclaim the freed pages. The cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the vacuum is skipped when this call ran
      // within an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes it expects from the builder, so Room
    // can check them against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AgentDao.class, AgentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormDao.class, FormDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PeopleDao.class, PeopleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QueueDao.class, QueueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransferQueueDao.class, TransferQueueDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the list below are always empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public AgentDao agentDao() {
    // This is the fast path, with no lock, once the DAO exists. On first use two threads may both
    // see null: the one that takes the lock first creates the DAO, and the other re-checks inside
    // the lock and gets that same instance. The other six accessors work the same way.
    if (_agentDao != null) {
      return _agentDao;
    } else {
      synchronized (this) {
        if (_agentDao == null) {
          _agentDao = new AgentDao_Impl(this);
        }
        return _agentDao;
      }
    }
  }

  @Override
  public ConversationDao conversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized (this) {
        if (_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public FormDao formDao() {
    if (_formDao != null) {
      return _formDao;
    } else {
      synchronized (this) {
        if (_formDao == null) {
          _formDao = new FormDao_Impl(this);
        }
        return _formDao;
      }
    }
  }

  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized (this) {
        if (_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  @Override
  public PeopleDao peopleDao() {
    if (_peopleDao != null) {
      return _peopleDao;
    } else {
      synchronized (this) {
        if (_peopleDao == null) {
          _peopleDao = new PeopleDao_Impl(this);
        }
        return _peopleDao;
      }
    }
  }

  @Override
  public QueueDao queueDao() {
    if (_queueDao != null) {
      return _queueDao;
    } else {
      synchronized (this) {
        if (_queueDao == null) {
          _queueDao = new QueueDao_Impl(this);
        }
        return _queueDao;
      }
    }
  }

  @Override
  public TransferQueueDao transferQueueDao() {
    if (_transferQueueDao != null) {
      return _transferQueueDao;
    } else {
      synchronized (this) {
        if (_transferQueueDao == null) {
          _transferQueueDao = new TransferQueueDao_Impl(this);
        }
        return _transferQueueDao;
      }
    }
  }
}
