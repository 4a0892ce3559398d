/*
 * Creates the app's single Room database and hands its DAOs to the whole app through Hilt's
 * SingletonComponent. Every DAO provider takes the same AppDatabase, so all DAOs work on one
 * database instance. The DAO providers themselves are unscoped, so they ask that instance for the
 * DAO each time one is injected.
 */
package com.brarotro.conversations.app.di

import android.content.Context

import androidx.room.Room

import com.brarotro.conversations.app.db.AppDatabase
import com.brarotro.conversations.app.db.daos.AgentDao
import com.brarotro.conversations.app.db.daos.ConversationDao
import com.brarotro.conversations.app.db.daos.FormDao
import com.brarotro.conversations.app.db.daos.PeopleDao
import com.brarotro.conversations.app.db.daos.QueueDao
import com.brarotro.conversations.app.db.daos.TagDao
import com.brarotro.conversations.app.db.daos.TransferQueueDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object DatabaseModule {

    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return Room.databaseBuilder(context, AppDatabase::class.java, "database_name")
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Each DAO comes from the shared database above, so DAOs injected into different classes still
     * read and write the same tables.
     */
    @Provides
    fun providePeopleDao(database: AppDatabase): PeopleDao {
        return database.peopleDao()
    }

    @Provides
    fun provideConversationsDao(database: AppDatabase): ConversationDao {
        return database.conversationDao()
    }

    @Provides
    fun provideQueuesDao(database: AppDatabase): QueueDao {
        return database.queueDao()
    }

    @Provides
    fun provideAgentDao(database: AppDatabase): AgentDao {
        return database.agentDao()
    }

    @Provides
    fun provideTagDao(database: AppDatabase): TagDao {
        return database.tagDao()
    }

    @Provides
    fun provideTransferQueueDao(database: AppDatabase): TransferQueueDao {
        return database.transferQueueDao()
    }

    @Provides
    fun provideFormDao(database: AppDatabase): FormDao {
        return database.formDao()
    }
}
