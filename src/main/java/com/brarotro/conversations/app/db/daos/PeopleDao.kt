/*
 * Room access to people and their attached records. A person id leads to its additional data,
 * system data and contact information. A contact information id then leads to per-channel contact
 * lists: phone, email, Facebook, Line and push. Each insert replaces a conflicting row and returns
 * the rowid. Some full-list reads are also exposed as Flows.
 */
package com.brarotro.conversations.app.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarotro.conversations.app.db.entities.AdditionalDataTable
import com.brarotro.conversations.app.db.entities.ContactInformationTable
import com.brarotro.conversations.app.db.entities.EmailContactTable
import com.brarotro.conversations.app.db.entities.FacebookContactTable
import com.brarotro.conversations.app.db.entities.LineContactTable
import com.brarotro.conversations.app.db.entities.PersonTable
import com.brarotro.conversations.app.db.entities.PhoneContactTable
import com.brarotro.conversations.app.db.entities.PushContactTable
import com.brarotro.conversations.app.db.entities.SystemDataTable
import com.brarotro.conversations.app.db.entities.SystemDataType
import kotlinx.coroutines.flow.Flow

@Dao
interface PeopleDao {
    @Query("SELECT * FROM PERSON_TABLE")
    suspend fun getPeople(): List<PersonTable>

    /**
     * Zero-based paging: page 1 with size 50 skips 50 rows and returns up to 50.
     */
    @Query("SELECT * FROM PERSON_TABLE LIMIT :size OFFSET (:page*:size)")
    suspend fun getPeople(page: Int, size: Int): List<PersonTable>

    /**
     * Returns the rowid of the written row. On a key clash the old row is deleted first, then the
     * new one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: PersonTable): Long

    /**
     * Emits the current list, then re-emits whenever the person table changes.
     */
    @Query("SELECT * FROM PERSON_TABLE")
    fun getPeopleFlow(): Flow<List<PersonTable>>

    @Query("SELECT * FROM PERSON_TABLE WHERE id = :id")
    suspend fun getPerson(id: Long): PersonTable

    /**
     * Emits the matching row and re-emits on each change to the person table.
     */
    @Query("SELECT * FROM PERSON_TABLE WHERE id = :id")
    fun getPersonFlow(id: Long): Flow<PersonTable>

    /**
     * The child inserts below follow the same rule: replace on conflict, and return the written
     * rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAdditionalData(item: AdditionalDataTable): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSystemData(item: SystemDataTable): Long


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContactInfo(item: ContactInformationTable): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPhoneContact(item: PhoneContactTable): Long


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEmailContact(item: EmailContactTable): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFacebookContact(item: FacebookContactTable): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLineContact(item: LineContactTable): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPushContact(item: PushContactTable): Long


    /**
     * For a single-row result, Room uses the first matching row if several share this owner id.
     */
    @Query("SELECT * FROM ADDITIONAL_DATA_TABLE WHERE ownerId = :ownerId")
    suspend fun getAdditionalData(ownerId: Long): AdditionalDataTable

    /**
     * Rows are keyed by owner id and owner type together, so the same numeric id under different
     * SystemDataType values names different rows. Returns null when none matches.
     */
    @Query("SELECT * FROM SYSTEM_DATA_TABLE WHERE ownerId = :ownerId AND ownerType = :ownerType")
    suspend fun getSystemData(ownerId: Long, ownerType: SystemDataType): SystemDataTable?

    @Query("SELECT * FROM CONTACT_INFORMATION_TABLE WHERE personId = :personId")
    suspend fun getContactInfo(personId: Long): ContactInformationTable

    /**
     * Returns an empty list when the contact information has no phone entries. The other channel
     * lookups behave the same way.
     */
    @Query("SELECT * FROM PHONE_CONTACT_TABLE WHERE contactInfoId = :contactInfoId")
    suspend fun getPhoneContact(contactInfoId: Long): List<PhoneContactTable>

    @Query("SELECT * FROM EMAIL_CONTACT_TABLE WHERE contactInfoId = :contactInfoId")
    suspend fun getEmailContact(contactInfoId: Long): List<EmailContactTable>

    @Query("SELECT * FROM FACEBOOK_CONTACT_TABLE WHERE contactInfoId = :contactInfoId")
    suspend fun getFacebookContact(contactInfoId: Long): List<FacebookContactTable>

    @Query("SELECT * FROM line_contact_table WHERE contactInfoId = :contactInfoId")
    suspend fun getLineContact(contactInfoId: Long): List<LineContactTable>

    @Query("SELECT * FROM PUSH_CONTACT_TABLE WHERE contactInfoId = :contactInfoId")
    suspend fun getPushContact(contactInfoId: Long): List<PushContactTable>
}
