/*
 * Defines the SQLite schema for one database and keeps it in step with what is on disk, as the
 * delegate that RoomOpenHelper calls while opening the file. createAllTables builds fifteen
 * tables, their indices and the room_master_table row on a fresh file, and dropAllTables removes
 * those fifteen tables before a destructive rebuild. onOpen turns on foreign-key enforcement
 * before the list callbacks run. onValidateSchema rebuilds the expected layout of each table and
 * compares it with what SQLite reports, stopping at the first mismatch. Each lifecycle method ends
 * by passing the same connection to every RoomDatabase.Callback returned by
 * AppDatabase_Impl.getCallbacks, when that list is not null.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brarotro.conversations.app.db.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no state of its own beyond the owning database object. Every method works only on the
 * SupportSQLiteDatabase passed in, so the class can be called again for each open of the file.
 */
public final class AppDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Owning database. It is used only as the argument to the static AppDatabase_Impl helpers, to
     * fetch the callback list and to report the opened connection.
     */
    public final AppDatabase_Impl appDatabase;

    /**
     * Binds the delegate to one database object. The schema version handed to the superclass is
     * fixed here and does not come from the caller.
     */
    public AppDatabaseOpenHelperDelegate(AppDatabase_Impl appDatabase) {
        // Passes 12 as the schema version that RoomOpenHelper compares with the version stored in
        // the file to decide between create, migrate and plain open. If any DDL below changes,
        // this number and the checks in onValidateSchema have to change with it.
        super(12);
        this.appDatabase = appDatabase;
    }

    /**
     * Runs on a file that has no tables yet. Every statement uses IF NOT EXISTS, so running it
     * again over an existing table leaves that table and its rows untouched, and it never repairs
     * a table whose layout is wrong. Parent tables come before the tables whose foreign keys point
     * at them.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The id column has type INTEGER and is the table's single-column primary key, so SQLite
        // makes it an alias of the rowid. Inserting a null id therefore gets a new number, for
        // example one more than the largest existing id. Without AUTOINCREMENT, the id of a
        // deleted last row can be handed out again.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `person_table` (`id` INTEGER, `createdAt` TEXT, `modifiedAt` TEXT, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `gender` TEXT, `address` TEXT, `city` TEXT, `country` TEXT, `birthDate` TEXT, `profilePicture` TEXT, `externalId` TEXT, `origin` TEXT, `modifiedFrom` TEXT, `tags` TEXT, PRIMARY KEY(`id`))");
        // Each row belongs to one person_table row through personId. The ON DELETE CASCADE means
        // deleting person 7 also deletes every row here with personId 7, but only while foreign
        // keys are switched on, which onOpen does for each connection.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `contact_information_table` (`personId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`personId`) REFERENCES `person_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes personId so that lookups by person, and the cascade search SQLite runs when a
        // person is deleted, do not scan the whole table.
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_contact_information_table_personId` ON `contact_information_table` (`personId`)");
        // ownerId is NOT NULL but has no foreign key, so nothing here removes these rows when the
        // owner is deleted and no check stops an ownerId that matches no row.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `additional_data_table` (`ownerId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `birthDate` TEXT, `gender` TEXT, `middleName` TEXT, `email` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Ties a row to an owner through the ownerId and ownerType pair, both NOT NULL, without
        // any foreign key. Rows therefore outlive their owner unless other code deletes them.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `system_data_table` (`ownerId` INTEGER NOT NULL, `ownerType` TEXT NOT NULL, `registrationEnabled` INTEGER, `os` TEXT, `cloudType` TEXT, `sdkName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Same pattern as the other per-channel tables: contactInfoId must name a
        // contact_information_table row, and deleting that row cascades here. Deleting a person
        // thus reaches these rows in two steps, from person_table to contact_information_table and
        // then to this table.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `phone_contact_table` (`contactInfoId` INTEGER NOT NULL, `number` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`contactInfoId`) REFERENCES `contact_information_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each channel table gets its own index on contactInfoId, which serves both lookups by
        // contact information and the cascade delete coming from contact_information_table.
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_phone_contact_table_contactInfoId` ON `phone_contact_table` (`contactInfoId`)");
        // Same layout as line_contact_table: an applicationId and userId pair per contact
        // information row, with cascade delete from the parent.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `facebook_contact_table` (`contactInfoId` INTEGER NOT NULL, `applicationId` TEXT, `userId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`contactInfoId`) REFERENCES `contact_information_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_facebook_contact_table_contactInfoId` ON `facebook_contact_table` (`contactInfoId`)");
        // isPrimary is a nullable INTEGER, so a row may be flagged true, flagged false or left
        // unset. Nothing in the schema limits how many rows per contactInfoId are flagged.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `push_contact_table` (`contactInfoId` INTEGER NOT NULL, `isPrimary` INTEGER, `applicationId` TEXT, `registrationId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`contactInfoId`) REFERENCES `contact_information_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_push_contact_table_contactInfoId` ON `push_contact_table` (`contactInfoId`)");
        // Has the same columns, key and cascade rule as the table created three statements
        // earlier. Only the table name and index name tell the two apart.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `line_contact_table` (`contactInfoId` INTEGER NOT NULL, `applicationId` TEXT, `userId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`contactInfoId`) REFERENCES `contact_information_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_line_contact_table_contactInfoId` ON `line_contact_table` (`contactInfoId`)");
        // Holds one address per row, and any number of rows per contact information row, since
        // contactInfoId is not unique.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `email_contact_table` (`contactInfoId` INTEGER NOT NULL, `address` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`contactInfoId`) REFERENCES `contact_information_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_email_contact_table_contactInfoId` ON `email_contact_table` (`contactInfoId`)");
        // The key is TEXT, so ids come from the caller and are never assigned by SQLite. Inserting
        // an existing id fails unless the insert uses a conflict strategy such as REPLACE.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `agents_table` (`id` TEXT NOT NULL, `role` TEXT, `displayName` TEXT, `enabled` INTEGER, `status` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        // Standalone table with a TEXT key and no foreign keys. agentId is not linked to
        // agents_table, so a conversation can name an agent that has no row there.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `conversation_table` (`id` TEXT NOT NULL, `updatedAt` TEXT, `unreadCount` INTEGER, `channel` TEXT, `status` TEXT, `customerName` TEXT, `topic` TEXT, `previewType` TEXT, `previewContent` TEXT, `agentId` TEXT, `hasFailedMessage` INTEGER, `assignedAt` TEXT, `lastHumanMessageCreatedAt` TEXT, `lastCustomerMessageCreatedAt` TEXT, PRIMARY KEY(`id`))");
        // The tag name itself is the primary key, so two tags cannot share a name, and renaming a
        // tag means changing its key.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tags_table` (`name` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`name`))");
        // Integer columns such as stickyAgentTimeoutDays and the two flags are nullable, so
        // readers have to handle an unset value as well as 0.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `queue_table` (`id` TEXT NOT NULL, `name` TEXT, `stickyAgentTimeoutDays` INTEGER, `isAutoAssignmentEnabled` INTEGER, `isStickyAutoAssignmentEnabled` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `forms_table` (`id` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`id`))");
        // Keyed by queueId with no foreign key to queue_table, so its rows are kept independently
        // of that table.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `transfer_queue_table` (`queueId` TEXT NOT NULL, `queueName` TEXT, `active` INTEGER, `autoAssignmentEnabled` INTEGER, PRIMARY KEY(`queueId`))");
        // Creates the single-row table that RoomOpenHelper reads on later opens to check that the
        // schema on disk belongs to this delegate.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 means a repeat run overwrites the one row instead
        // of adding a second. The hash text must change whenever the schema above changes, or
        // later opens will not match.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44af8677e74dee4526381186763c0c16')");
    }

    /**
     * Called before a destructive rebuild. It drops the same fifteen tables createAllTables
     * builds, and their indices go with them. room_master_table is not dropped here, and its row
     * is replaced when createAllTables runs again. IF EXISTS lets the drop go ahead on a file that
     * lacks some of the tables.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `person_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `contact_information_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `additional_data_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `system_data_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `phone_contact_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `facebook_contact_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `push_contact_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `line_contact_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `email_contact_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `agents_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `conversation_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `tags_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `queue_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `forms_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `transfer_queue_table`");
        // Callbacks are told only after all tables are gone, so an onDestructiveMigration handler
        // sees an empty schema. A null list skips notification without error.
        List list = AppDatabase_Impl.getCallbacks(this.appDatabase);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Adds no SQL of its own. It only passes the freshly created database to each registered
     * callback, in list order. A null callback list is treated as having none.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List list = AppDatabase_Impl.getCallbacks(this.appDatabase);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Runs on every open, after any create or migrate has finished. The order matters: foreign-key
     * enforcement is switched on first, then the connection is handed to the database object, then
     * callbacks run, so any writes they make already obey the cascade rules.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        AppDatabase_Impl appDatabase_Impl = this.appDatabase;
        supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
        // Keeps the connection on the database and starts tracking table changes on it.
        AppDatabase_Impl.onDatabaseOpened(appDatabase_Impl, supportSQLiteDatabase);
        // The callback list is fetched again here rather than kept in a field, so it reflects the
        // database object's list at the time of this open.
        List list = AppDatabase_Impl.getCallbacks(appDatabase_Impl);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Left empty because migration in this schema leaves nothing for this class to rebuild
     * afterwards.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    /**
     * Runs before the migration steps. It removes any full-text search sync triggers from the
     * connection so that migration statements can alter or drop tables without those triggers
     * firing on them.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    /**
     * Compares each table on disk with the expected layout, in the order person_table,
     * contact_information_table and then the rest as created, and returns at the first table that
     * differs. Success means all fifteen tables matched. A failure carries the expected and found
     * descriptions of only the first differing table, so a second broken table shows up only after
     * the first is fixed.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The pairs are declared up front because each expected and found value is built inside a
        // deeper nested block, yet the failure message for that table is built after the block
        // closes and still needs both values.
        TableInfo tableInfo;
        TableInfo read;
        TableInfo tableInfo2;
        TableInfo read2;
        TableInfo tableInfo3;
        TableInfo read3;
        TableInfo tableInfo4;
        TableInfo read4;
        TableInfo tableInfo5;
        TableInfo read5;
        TableInfo tableInfo6;
        TableInfo read6;
        TableInfo tableInfo7;
        TableInfo read7;
        TableInfo tableInfo8;
        TableInfo read8;
        TableInfo tableInfo9;
        TableInfo read9;
        TableInfo tableInfo10;
        TableInfo read10;
        TableInfo tableInfo11;
        TableInfo read11;
        TableInfo tableInfo12;
        TableInfo read12;
        TableInfo tableInfo13;
        TableInfo read13;
        TableInfo tableInfo14;
        TableInfo read14;
        TableInfo tableInfo15;
        TableInfo read15;
        // Sized to the sixteen columns of person_table. The map key is the column name, and
        // TableInfo compares the maps by those keys, so the order in which columns are added does
        // not matter.
        HashMap hashMap = new HashMap(16);
        // The fourth argument is the column's position in the primary key, 1 for the only key
        // column and 0 for every other column. The third argument is false here because the DDL
        // does not declare id NOT NULL, and marking it true would make every valid file fail this
        // check.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        hashMap.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        hashMap.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", false, 0, null, 1));
        hashMap.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        hashMap.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, 1));
        hashMap.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        hashMap.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        hashMap.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        hashMap.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        hashMap.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        hashMap.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, 1));
        hashMap.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", false, 0, null, 1));
        hashMap.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, 1));
        hashMap.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, 1));
        hashMap.put("modifiedFrom", new TableInfo.Column("modifiedFrom", "TEXT", false, 0, null, 1));
        hashMap.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        // person_table has no foreign keys or indices, so both sets are empty. An extra index
        // created on disk would make the found description differ from this expected one.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        tableInfo = new TableInfo("person_table", hashMap, hashSet, hashSet2);
        // Reads the table's columns, foreign keys and indices back from SQLite. On a file where
        // the table is missing, the found value has no columns and the comparison fails.
        read = TableInfo.read(supportSQLiteDatabase, "person_table");
        // Each table is checked only when every earlier one has matched. For example, a file whose
        // person_table lacks the tags column returns false here, and contact_information_table and
        // the later tables are never read.
        if (tableInfo.equals(read)) {
            HashMap hashMap2 = new HashMap(2);
            // personId is expected NOT NULL with key position 0, and id is the only key column.
            // This mirrors the DDL, where id is declared INTEGER PRIMARY KEY AUTOINCREMENT NOT
            // NULL.
            hashMap2.put("personId", new TableInfo.Column("personId", "INTEGER", true, 0, null, 1));
            hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            HashSet hashSet3 = new HashSet(1);
            // The expected foreign key lists the parent table, then the delete action, then the
            // update action, then the child and parent columns in matching order. Putting CASCADE
            // and NO ACTION in the other order would describe a different key and fail the match.
            hashSet3.add(new TableInfo.ForeignKey("person_table", "CASCADE", "NO ACTION", Arrays.asList("personId"), Arrays.asList("id")));
            HashSet hashSet4 = new HashSet(1);
            // The expected index is non-unique with one ascending column, matching the CREATE
            // INDEX without UNIQUE in createAllTables.
            hashSet4.add(new TableInfo.Index("index_contact_information_table_personId", false, Arrays.asList("personId"), Arrays.asList("ASC")));
            tableInfo2 = new TableInfo("contact_information_table", hashMap2, hashSet3, hashSet4);
            read2 = TableInfo.read(supportSQLiteDatabase, "contact_information_table");
            if (tableInfo2.equals(read2)) {
                HashMap hashMap3 = new HashMap(8);
                // ownerId is expected NOT NULL, as declared. The expected foreign-key and index
                // sets for this table are both empty, matching its DDL.
                hashMap3.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 0, null, 1));
                hashMap3.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                hashMap3.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                hashMap3.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, 1));
                hashMap3.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
                hashMap3.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, 1));
                hashMap3.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet5 = new HashSet(0);
                tableInfo3 = new TableInfo("additional_data_table", hashMap3, hashSet5, new HashSet(0));
                read3 = TableInfo.read(supportSQLiteDatabase, "additional_data_table");
                if (tableInfo3.equals(read3)) {
                    HashMap hashMap4 = new HashMap(7);
                    hashMap4.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 0, null, 1));
                    // Both owner columns are expected NOT NULL. The check fails if the table on
                    // disk allows nulls in either one.
                    hashMap4.put("ownerType", new TableInfo.Column("ownerType", "TEXT", true, 0, null, 1));
                    hashMap4.put("registrationEnabled", new TableInfo.Column("registrationEnabled", "INTEGER", false, 0, null, 1));
                    hashMap4.put("os", new TableInfo.Column("os", "TEXT", false, 0, null, 1));
                    hashMap4.put("cloudType", new TableInfo.Column("cloudType", "TEXT", false, 0, null, 1));
                    hashMap4.put("sdkName", new TableInfo.Column("sdkName", "TEXT", false, 0, null, 1));
                    hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    tableInfo4 = new TableInfo("system_data_table", hashMap4, new HashSet(0), new HashSet(0));
                    read4 = TableInfo.read(supportSQLiteDatabase, "system_data_table");
                    if (tableInfo4.equals(read4)) {
                        HashMap hashMap5 = new HashMap(3);
                        hashMap5.put("contactInfoId", new TableInfo.Column("contactInfoId", "INTEGER", true, 0, null, 1));
                        hashMap5.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
                        hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        HashSet hashSet6 = new HashSet(1);
                        // Each per-contact table expects one foreign key to
                        // contact_information_table(id) with delete set to CASCADE, plus one index
                        // named after the table. A table missing either one fails the check even
                        // when its columns match.
                        hashSet6.add(new TableInfo.ForeignKey("contact_information_table", "CASCADE", "NO ACTION", Arrays.asList("contactInfoId"), Arrays.asList("id")));
                        HashSet hashSet7 = new HashSet(1);
                        hashSet7.add(new TableInfo.Index("index_phone_contact_table_contactInfoId", false, Arrays.asList("contactInfoId"), Arrays.asList("ASC")));
                        tableInfo5 = new TableInfo("phone_contact_table", hashMap5, hashSet6, hashSet7);
                        read5 = TableInfo.read(supportSQLiteDatabase, "phone_contact_table");
                        if (tableInfo5.equals(read5)) {
                            HashMap hashMap6 = new HashMap(4);
                            hashMap6.put("contactInfoId", new TableInfo.Column("contactInfoId", "INTEGER", true, 0, null, 1));
                            hashMap6.put("applicationId", new TableInfo.Column("applicationId", "TEXT", false, 0, null, 1));
                            hashMap6.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                            hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                            HashSet hashSet8 = new HashSet(1);
                            hashSet8.add(new TableInfo.ForeignKey("contact_information_table", "CASCADE", "NO ACTION", Arrays.asList("contactInfoId"), Arrays.asList("id")));
                            HashSet hashSet9 = new HashSet(1);
                            hashSet9.add(new TableInfo.Index("index_facebook_contact_table_contactInfoId", false, Arrays.asList("contactInfoId"), Arrays.asList("ASC")));
                            tableInfo6 = new TableInfo("facebook_contact_table", hashMap6, hashSet8, hashSet9);
                            read6 = TableInfo.read(supportSQLiteDatabase, "facebook_contact_table");
                            if (tableInfo6.equals(read6)) {
                                HashMap hashMap7 = new HashMap(5);
                                hashMap7.put("contactInfoId", new TableInfo.Column("contactInfoId", "INTEGER", true, 0, null, 1));
                                // Nullable flag column, expected as nullable INTEGER with key
                                // position 0, matching the DDL.
                                hashMap7.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", false, 0, null, 1));
                                hashMap7.put("applicationId", new TableInfo.Column("applicationId", "TEXT", false, 0, null, 1));
                                hashMap7.put("registrationId", new TableInfo.Column("registrationId", "TEXT", false, 0, null, 1));
                                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                HashSet hashSet10 = new HashSet(1);
                                hashSet10.add(new TableInfo.ForeignKey("contact_information_table", "CASCADE", "NO ACTION", Arrays.asList("contactInfoId"), Arrays.asList("id")));
                                HashSet hashSet11 = new HashSet(1);
                                hashSet11.add(new TableInfo.Index("index_push_contact_table_contactInfoId", false, Arrays.asList("contactInfoId"), Arrays.asList("ASC")));
                                tableInfo7 = new TableInfo("push_contact_table", hashMap7, hashSet10, hashSet11);
                                read7 = TableInfo.read(supportSQLiteDatabase, "push_contact_table");
                                if (tableInfo7.equals(read7)) {
                                    HashMap hashMap8 = new HashMap(4);
                                    hashMap8.put("contactInfoId", new TableInfo.Column("contactInfoId", "INTEGER", true, 0, null, 1));
                                    hashMap8.put("applicationId", new TableInfo.Column("applicationId", "TEXT", false, 0, null, 1));
                                    hashMap8.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                                    hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                    HashSet hashSet12 = new HashSet(1);
                                    hashSet12.add(new TableInfo.ForeignKey("contact_information_table", "CASCADE", "NO ACTION", Arrays.asList("contactInfoId"), Arrays.asList("id")));
                                    HashSet hashSet13 = new HashSet(1);
                                    hashSet13.add(new TableInfo.Index("index_line_contact_table_contactInfoId", false, Arrays.asList("contactInfoId"), Arrays.asList("ASC")));
                                    tableInfo8 = new TableInfo("line_contact_table", hashMap8, hashSet12, hashSet13);
                                    read8 = TableInfo.read(supportSQLiteDatabase, "line_contact_table");
                                    if (tableInfo8.equals(read8)) {
                                        HashMap hashMap9 = new HashMap(3);
                                        hashMap9.put("contactInfoId", new TableInfo.Column("contactInfoId", "INTEGER", true, 0, null, 1));
                                        hashMap9.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                                        hashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                        HashSet hashSet14 = new HashSet(1);
                                        hashSet14.add(new TableInfo.ForeignKey("contact_information_table", "CASCADE", "NO ACTION", Arrays.asList("contactInfoId"), Arrays.asList("id")));
                                        HashSet hashSet15 = new HashSet(1);
                                        hashSet15.add(new TableInfo.Index("index_email_contact_table_contactInfoId", false, Arrays.asList("contactInfoId"), Arrays.asList("ASC")));
                                        tableInfo9 = new TableInfo("email_contact_table", hashMap9, hashSet14, hashSet15);
                                        read9 = TableInfo.read(supportSQLiteDatabase, "email_contact_table");
                                        if (tableInfo9.equals(read9)) {
                                            HashMap hashMap10 = new HashMap(7);
                                            // TEXT primary key expected NOT NULL at key position
                                            // 1. The same pattern recurs for conversation_table,
                                            // queue_table, forms_table and the name key of
                                            // tags_table.
                                            hashMap10.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                            hashMap10.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
                                            hashMap10.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
                                            hashMap10.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, 1));
                                            hashMap10.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                                            hashMap10.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                                            hashMap10.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                                            tableInfo10 = new TableInfo("agents_table", hashMap10, new HashSet(0), new HashSet(0));
                                            read10 = TableInfo.read(supportSQLiteDatabase, "agents_table");
                                            if (tableInfo10.equals(read10)) {
                                                // Sized to the fourteen columns of
                                                // conversation_table. Adding a column to the DDL
                                                // without adding it here, or the reverse, makes
                                                // every open fail at this table.
                                                HashMap hashMap11 = new HashMap(14);
                                                hashMap11.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                hashMap11.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                                                hashMap11.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", false, 0, null, 1));
                                                hashMap11.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
                                                hashMap11.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                                                hashMap11.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, 1));
                                                hashMap11.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, 1));
                                                hashMap11.put("previewType", new TableInfo.Column("previewType", "TEXT", false, 0, null, 1));
                                                hashMap11.put("previewContent", new TableInfo.Column("previewContent", "TEXT", false, 0, null, 1));
                                                hashMap11.put("agentId", new TableInfo.Column("agentId", "TEXT", false, 0, null, 1));
                                                hashMap11.put("hasFailedMessage", new TableInfo.Column("hasFailedMessage", "INTEGER", false, 0, null, 1));
                                                hashMap11.put("assignedAt", new TableInfo.Column("assignedAt", "TEXT", false, 0, null, 1));
                                                hashMap11.put("lastHumanMessageCreatedAt", new TableInfo.Column("lastHumanMessageCreatedAt", "TEXT", false, 0, null, 1));
                                                hashMap11.put("lastCustomerMessageCreatedAt", new TableInfo.Column("lastCustomerMessageCreatedAt", "TEXT", false, 0, null, 1));
                                                tableInfo11 = new TableInfo("conversation_table", hashMap11, new HashSet(0), new HashSet(0));
                                                read11 = TableInfo.read(supportSQLiteDatabase, "conversation_table");
                                                if (tableInfo11.equals(read11)) {
                                                    HashMap hashMap12 = new HashMap(3);
                                                    // For tags_table the key column is name and not id,
                                                    // so it is the only column here expected NOT NULL
                                                    // and at key position 1.
                                                    hashMap12.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                                                    hashMap12.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                                                    hashMap12.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                                                    tableInfo12 = new TableInfo("tags_table", hashMap12, new HashSet(0), new HashSet(0));
                                                    read12 = TableInfo.read(supportSQLiteDatabase, "tags_table");
                                                    if (tableInfo12.equals(read12)) {
                                                        HashMap hashMap13 = new HashMap(7);
                                                        hashMap13.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                        hashMap13.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                                        hashMap13.put("stickyAgentTimeoutDays", new TableInfo.Column("stickyAgentTimeoutDays", "INTEGER", false, 0, null, 1));
                                                        hashMap13.put("isAutoAssignmentEnabled", new TableInfo.Column("isAutoAssignmentEnabled", "INTEGER", false, 0, null, 1));
                                                        hashMap13.put("isStickyAutoAssignmentEnabled", new TableInfo.Column("isStickyAutoAssignmentEnabled", "INTEGER", false, 0, null, 1));
                                                        hashMap13.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                                                        hashMap13.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                                                        tableInfo13 = new TableInfo("queue_table", hashMap13, new HashSet(0), new HashSet(0));
                                                        read13 = TableInfo.read(supportSQLiteDatabase, "queue_table");
                                                        if (tableInfo13.equals(read13)) {
                                                            HashMap hashMap14 = new HashMap(2);
                                                            hashMap14.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                            hashMap14.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                                                            tableInfo14 = new TableInfo("forms_table", hashMap14, new HashSet(0), new HashSet(0));
                                                            read14 = TableInfo.read(supportSQLiteDatabase, "forms_table");
                                                            if (tableInfo14.equals(read14)) {
                                                                HashMap hashMap15 = new HashMap(4);
                                                                // queueId is expected as the NOT NULL TEXT key, and
                                                                // no foreign key to queue_table is expected,
                                                                // matching the DDL.
                                                                hashMap15.put("queueId", new TableInfo.Column("queueId", "TEXT", true, 1, null, 1));
                                                                hashMap15.put("queueName", new TableInfo.Column("queueName", "TEXT", false, 0, null, 1));
                                                                hashMap15.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, 1));
                                                                hashMap15.put("autoAssignmentEnabled", new TableInfo.Column("autoAssignmentEnabled", "INTEGER", false, 0, null, 1));
                                                                tableInfo15 = new TableInfo("transfer_queue_table", hashMap15, new HashSet(0), new HashSet(0));
                                                                read15 = TableInfo.read(supportSQLiteDatabase, "transfer_queue_table");
                                                                if (tableInfo15.equals(read15)) {
                                                                    // Reached only when all fifteen tables have matched,
                                                                    // and a valid result carries no message.
                                                                    return new RoomOpenHelper.ValidationResult(true, null);
                                                                }
                                                                // The message names the table and its entity class,
                                                                // then gives the expected description followed by
                                                                // the found one, so the two can be compared line by
                                                                // line when the check fails.
                                                                StringBuilder message = new StringBuilder("transfer_queue_table(com.brarotro.conversations.app.db.entities.TransferQueueTable).\n Expected:\n");
                                                                message.append(tableInfo15);
                                                                message.append("\n Found:\n");
                                                                message.append(read15);
                                                                return new RoomOpenHelper.ValidationResult(false, message.toString());
                                                            }
                                                            // Every failure branch has the same shape: table and
                                                            // entity label, the expected TableInfo, then what
                                                            // SQLite reported. Only the table named differs.
                                                            StringBuilder message2 = new StringBuilder("forms_table(com.brarotro.conversations.app.db.entities.FormTable).\n Expected:\n");
                                                            message2.append(tableInfo14);
                                                            message2.append("\n Found:\n");
                                                            message2.append(read14);
                                                            return new RoomOpenHelper.ValidationResult(false, message2.toString());
                                                        }
                                                        // Reached when queue_table differs, after the nine
                                                        // contact tables, agents_table, conversation_table
                                                        // and tags_table have all matched.
                                                        StringBuilder message3 = new StringBuilder("queue_table(com.brarotro.conversations.app.db.entities.QueueTable).\n Expected:\n");
                                                        message3.append(tableInfo13);
                                                        message3.append("\n Found:\n");
                                                        message3.append(read13);
                                                        return new RoomOpenHelper.ValidationResult(false, message3.toString());
                                                    }
                                                    // Reported when tags_table differs. A text id key in
                                                    // place of name is one change that would land here.
                                                    StringBuilder message4 = new StringBuilder("tags_table(com.brarotro.conversations.app.db.entities.TagTable).\n Expected:\n");
                                                    message4.append(tableInfo12);
                                                    message4.append("\n Found:\n");
                                                    message4.append(read12);
                                                    return new RoomOpenHelper.ValidationResult(false, message4.toString());
                                                }
                                                // A failure here means every table from person_table
                                                // through agents_table matched and
                                                // conversation_table did not.
                                                StringBuilder message5 = new StringBuilder("conversation_table(com.brarotro.conversations.app.db.entities.ConversationTable).\n Expected:\n");
                                                message5.append(tableInfo11);
                                                message5.append("\n Found:\n");
                                                message5.append(read11);
                                                return new RoomOpenHelper.ValidationResult(false, message5.toString());
                                            }
                                            // Reported when agents_table differs. Any of the nine
                                            // contact tables failing earlier would have returned
                                            // before this table was read.
                                            StringBuilder message6 = new StringBuilder("agents_table(com.brarotro.conversations.app.db.entities.AgentTable).\n Expected:\n");
                                            message6.append(tableInfo10);
                                            message6.append("\n Found:\n");
                                            message6.append(read10);
                                            return new RoomOpenHelper.ValidationResult(false, message6.toString());
                                        }
                                        // The email table is the last of the tables with a foreign
                                        // key, so a mismatch here can come from its columns, its
                                        // cascade key or its index.
                                        StringBuilder message7 = new StringBuilder("email_contact_table(com.brarotro.conversations.app.db.entities.EmailContactTable).\n Expected:\n");
                                        message7.append(tableInfo9);
                                        message7.append("\n Found:\n");
                                        message7.append(read9);
                                        return new RoomOpenHelper.ValidationResult(false, message7.toString());
                                    }
                                    // Failure for the second applicationId and userId table. Its
                                    // message names it, which keeps it apart from the table with
                                    // identical columns checked just before push_contact_table.
                                    StringBuilder message8 = new StringBuilder("line_contact_table(com.brarotro.conversations.app.db.entities.LineContactTable).\n Expected:\n");
                                    message8.append(tableInfo8);
                                    message8.append("\n Found:\n");
                                    message8.append(read8);
                                    return new RoomOpenHelper.ValidationResult(false, message8.toString());
                                }
                                // Reported when push_contact_table differs, which includes the
                                // case where isPrimary is missing or declared NOT NULL.
                                StringBuilder message9 = new StringBuilder("push_contact_table(com.brarotro.conversations.app.db.entities.PushContactTable).\n Expected:\n");
                                message9.append(tableInfo7);
                                message9.append("\n Found:\n");
                                message9.append(read7);
                                return new RoomOpenHelper.ValidationResult(false, message9.toString());
                            }
                            // Reached when the table checked after phone_contact_table differs.
                            // Its index name has to match exactly, since the index is part of the
                            // comparison.
                            StringBuilder message10 = new StringBuilder("facebook_contact_table(com.brarotro.conversations.app.db.entities.FacebookContactTable).\n Expected:\n");
                            message10.append(tableInfo6);
                            message10.append("\n Found:\n");
                            message10.append(read6);
                            return new RoomOpenHelper.ValidationResult(false, message10.toString());
                        }
                        // A phone_contact_table failure. The earlier checks confirm that
                        // person_table, contact_information_table and the two owner tables
                        // matched.
                        StringBuilder message11 = new StringBuilder("phone_contact_table(com.brarotro.conversations.app.db.entities.PhoneContactTable).\n Expected:\n");
                        message11.append(tableInfo5);
                        message11.append("\n Found:\n");
                        message11.append(read5);
                        return new RoomOpenHelper.ValidationResult(false, message11.toString());
                    }
                    // Reported when system_data_table differs, for example when ownerType on disk
                    // allows nulls.
                    StringBuilder message12 = new StringBuilder("system_data_table(com.brarotro.conversations.app.db.entities.SystemDataTable).\n Expected:\n");
                    message12.append(tableInfo4);
                    message12.append("\n Found:\n");
                    message12.append(read4);
                    return new RoomOpenHelper.ValidationResult(false, message12.toString());
                }
                // Reported when additional_data_table differs. Only its columns are compared,
                // because it has no keys or indices.
                StringBuilder message13 = new StringBuilder("additional_data_table(com.brarotro.conversations.app.db.entities.AdditionalDataTable).\n Expected:\n");
                message13.append(tableInfo3);
                message13.append("\n Found:\n");
                message13.append(read3);
                return new RoomOpenHelper.ValidationResult(false, message13.toString());
            }
            // Second table in the chain. Its expected layout includes the cascade key to
            // person_table and the personId index.
            StringBuilder message14 = new StringBuilder("contact_information_table(com.brarotro.conversations.app.db.entities.ContactInformationTable).\n Expected:\n");
            message14.append(tableInfo2);
            message14.append("\n Found:\n");
            message14.append(read2);
            return new RoomOpenHelper.ValidationResult(false, message14.toString());
        }
        // First possible failure. It fires when person_table differs, including when the table is
        // missing, and no other table has been read at that point.
        StringBuilder message15 = new StringBuilder("person_table(com.brarotro.conversations.app.db.entities.PersonTable).\n Expected:\n");
        message15.append(tableInfo);
        message15.append("\n Found:\n");
        message15.append(read);
        return new RoomOpenHelper.ValidationResult(false, message15.toString());
    }
}
