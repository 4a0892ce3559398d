/*
 * Declares the Room database: fifteen entity tables, fourteen converters for column types Room
 * cannot store directly, and one DAO accessor per data area. Room supplies the concrete class and
 * the DAO bodies, and callers reach each table through these accessors.
 */
package com.brarotro.conversations.app.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.brarotro.conversations.app.db.daos.AgentDao
import com.brarotro.conversations.app.db.daos.ConversationDao
import com.brarotro.conversations.app.db.daos.FormDao
import com.brarotro.conversations.app.db.daos.PeopleDao
import com.brarotro.conversations.app.db.daos.QueueDao
import com.brarotro.conversations.app.db.daos.TagDao
import com.brarotro.conversations.app.db.daos.TransferQueueDao
import com.brarotro.conversations.app.db.entities.AdditionalDataTable
import com.brarotro.conversations.app.db.entities.AgentTable
import com.brarotro.conversations.app.db.entities.ContactInformationTable
import com.brarotro.conversations.app.db.entities.ConversationTable
import com.brarotro.conversations.app.db.entities.EmailContactTable
import com.brarotro.conversations.app.db.entities.FacebookContactTable
import com.brarotro.conversations.app.db.entities.FormTable
import com.brarotro.conversations.app.db.entities.LineContactTable
import com.brarotro.conversations.app.db.entities.PersonTable
import com.brarotro.conversations.app.db.entities.PhoneContactTable
import com.brarotro.conversations.app.db.entities.PushContactTable
import com.brarotro.conversations.app.db.entities.QueueTable
import com.brarotro.conversations.app.db.entities.SystemDataTable
import com.brarotro.conversations.app.db.entities.TagTable
import com.brarotro.conversations.app.db.entities.TransferQueueTable

/**
 * Changing any entity's columns needs a higher version plus a migration or a destructive fallback
 * in the builder; with exportSchema on, Room writes each version's schema to the configured
 * directory.
 */
@Database(
    entities = [
        PersonTable::class,
        ContactInformationTable::class,
        AdditionalDataTable::class,
        SystemDataTable::class,
        PhoneContactTable::class,
        FacebookContactTable::class,
        PushContactTable::class,
        LineContactTable::class,
        EmailContactTable::class,
        AgentTable::class,
        ConversationTable::class,
        TagTable::class,
        QueueTable::class,
        FormTable::class,
        TransferQueueTable::class
    ],
    version = 12,
    exportSchema = true
)
/**
 * These converters apply to every entity and DAO; the shown enum converters write toString and
 * read back with valueOf, so a stored value must be a constant's exact name, and empty or null
 * columns read as null.
 */
@TypeConverters(
    value = [
        LocalDateConverter::class,
        LocalDateTimeConverter::class,
        OffsetDateTimeConverter::class,
        StringListConverter::class,
        IntListConverter::class,
        GenderConverter::class,
        SourceConverter::class,
        SystemDataTypeConverter::class,
        AgentRoleConverter::class,
        AgentStatusConverter::class,
        ConversationPriorityConverter::class,
        ConversationStatusConverter::class,
        ConversationChannelConverter::class,
        MessagePreviewTypeConverter::class
    ]
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun agentDao(): AgentDao

    abstract fun conversationDao(): ConversationDao

    abstract fun formDao(): FormDao

    abstract fun tagDao(): TagDao

    abstract fun peopleDao(): PeopleDao

    abstract fun queueDao(): QueueDao

    abstract fun transferQueueDao(): TransferQueueDao

    companion object {
        /**
         * Changing this value makes any builder that uses it open a different file, leaving the
         * existing data in the old one.
         */
        const val DB_NAME = "database_name"
    }
}
