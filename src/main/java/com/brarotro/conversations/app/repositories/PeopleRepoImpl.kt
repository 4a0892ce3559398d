/*
 * Keeps a local database of people filled from a remote people service and rebuilds Person models
 * from it. The fetch methods pull people through PeopleManager and hand them to insert, which
 * writes rows in a fixed chain: the person row, then a contact-information row keyed by the new
 * person id, then each contact row keyed by that contact-information id. Facebook, Line and push
 * rows may also own a system-data row, keyed by the contact row's id plus a SystemDataType tag,
 * and push rows may own an additional-data row. The read methods walk the same chain back in
 * PersonTable.toModel.
 */
package com.brarotro.conversations.app.repositories

import com.brarotro.conversations.app.db.daos.PeopleDao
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
import com.brarotro.conversations.sdk.managers.PeopleManager
import com.brarotro.conversations.sdk.models.people.AdditionalData
import com.brarotro.conversations.sdk.models.people.ContactInformation
import com.brarotro.conversations.sdk.models.people.EmailContact
import com.brarotro.conversations.sdk.models.people.FacebookContact
import com.brarotro.conversations.sdk.models.people.LineContact
import com.brarotro.conversations.sdk.models.people.Person
import com.brarotro.conversations.sdk.models.people.PhoneContact
import com.brarotro.conversations.sdk.models.people.PushContact
import com.brarotro.conversations.sdk.models.people.SystemData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import timber.log.Timber
import javax.inject.Inject

/**
 * PeopleDao is the local store and PeopleManager the remote source; the class keeps no state of
 * its own, so every call goes straight to one of them.
 */
class PeopleRepoImpl @Inject constructor(
    private val peopleDao: PeopleDao,
    private val peopleManager: PeopleManager,
) : PeopleRepo {

    /**
     * Writes one row per address, all owned by contactInfoId; an empty list writes nothing.
     */
    private suspend fun emailContactsInsert(list: List<EmailContact>, contactInfoId: Long) {
        list.forEach {
            peopleDao.insertEmailContact(EmailContactTable(contactInfoId, it.address))
        }
    }

    private fun emailContactsToModels(list: List<EmailContactTable>): List<EmailContact> =
        list.map { EmailContact(address = it.address) }

    /**
     * The id returned by the insert becomes the owner of the system data. The FACEBOOK tag keeps
     * it apart from a Line or push row that has the same numeric id, since system data for all
     * three lives in one table.
     */
    private suspend fun facebookContactsInsert(list: List<FacebookContact>, contactInfoId: Long) {
        list.forEach {
            val id = peopleDao.insertFacebookContact(
                FacebookContactTable(contactInfoId, it.applicationId, it.userId)
            )

            it.systemData?.let { systemData ->
                peopleDao.insertSystemData(systemData.toTable(id, SystemDataType.FACEBOOK))
            }
        }
    }

    /**
     * Makes one getSystemData query per row; when it finds no row, the contact is built with null
     * system data.
     */
    private suspend fun facebookContactsToModels(list: List<FacebookContactTable>): List<FacebookContact> =
        list.map {
            FacebookContact(
                peopleDao.getSystemData(it.id, SystemDataType.FACEBOOK)?.toModel(),
                it.applicationId,
                it.userId
            )
        }

    /**
     * Follows the Facebook path, but tags the system data with LINE.
     */
    private suspend fun lineContactsInsert(list: List<LineContact>, contactInfoId: Long) {
        list.forEach {
            val id = peopleDao.insertLineContact(LineContactTable(contactInfoId, it.applicationId, it.userId))

            it.systemData?.let { systemData ->
                peopleDao.insertSystemData(systemData.toTable(id, SystemDataType.LINE))
            }
        }
    }

    private suspend fun lineContactsToModels(list: List<LineContactTable>): List<LineContact> =
        list.map {
            LineContact(
                peopleDao.getSystemData(it.id, SystemDataType.LINE)?.toModel(),
                it.applicationId,
                it.userId
            )
        }

    private suspend fun phoneContactsInsert(list: List<PhoneContact>, contactInfoId: Long) {
        list.forEach {
            peopleDao.insertPhoneContact(PhoneContactTable(contactInfoId, it.number))
        }
    }

    /**
     * Keeps only the number; the row's contactInfoId is not carried into the model.
     */
    private fun phoneContactsToModels(list: List<PhoneContactTable>): List<PhoneContact> =
        list.map { PhoneContact(it.number) }

    /**
     * Push contacts are the only kind that can own both a system-data row and an additional-data
     * row, and both are keyed by the same new push row id.
     */
    private suspend fun pushContactsInsert(list: List<PushContact>, contactInfoId: Long) {
        list.forEach {
            val id = peopleDao.insertPushContact(
                PushContactTable(
                    contactInfoId, it.isPrimary, it.applicationId, it.registrationId
                )
            )

            it.systemData?.let { systemData ->
                peopleDao.insertSystemData(systemData.toTable(id, SystemDataType.PUSH))
            }

            it.additionalData?.let { additionalData ->
                peopleDao.insertAdditionalData(additionalData.toTable(id))
            }
        }

    }

    /**
     * System data is looked up with the PUSH tag, but additional data only by row id, because push
     * rows are the only ones that store it.
     */
    private suspend fun pushContactsToModels(list: List<PushContactTable>): List<PushContact> =
        list.map {
            PushContact(
                it.isPrimary,
                peopleDao.getSystemData(it.id, SystemDataType.PUSH)?.toModel(),
                peopleDao.getAdditionalData(it.id).toModel(),
                it.applicationId,
                it.registrationId
            )
        }

    /**
     * Needs the person id passed in separately, because callers unwrap the nullable row id with
     * !!. It loads the single contact-information row for the person, then the five contact lists
     * by its id. That is six queries plus one more per Facebook or Line row and two more per push
     * row, so a person with 2 push contacts costs 10 queries.
     */
    suspend fun PersonTable.toModel(id: Long): Person {
        val contactInfo = peopleDao.getContactInfo(personId = id)
        val contactInfoId = contactInfo.id

        val phoneContacts = peopleDao.getPhoneContact(contactInfoId = contactInfoId).let { list ->
            phoneContactsToModels(list)
        }

        val facebookContacts = peopleDao.getFacebookContact(contactInfoId = contactInfoId).let { list ->
            facebookContactsToModels(list)
        }

        val lineContacts = peopleDao.getLineContact(contactInfoId = contactInfoId).let { list ->
            lineContactsToModels(list)
        }

        val emailContacts = peopleDao.getEmailContact(contactInfoId = contactInfoId).let { list ->
            emailContactsToModels(list)
        }

        val pushContacts = peopleDao.getPushContact(contactInfoId = contactInfoId).let { list ->
            pushContactsToModels(list)
        }

        val contactInformation =
            ContactInformation(phoneContacts, facebookContacts, lineContacts, emailContacts, pushContacts)

        // The order of these arguments must match the Person constructor; every field except
        // contactInformation comes straight from the row.
        return Person(
            id,
            createdAt,
            modifiedAt,
            firstName,
            middleName,
            lastName,
            gender,
            address,
            city,
            country,
            birthDate,
            contactInformation,
            profilePicture,
            externalId,
            origin,
            modifiedFrom,
            tags
        )
    }

    /**
     * Drops contactInformation, which insert stores in the separate contact tables.
     */
    private fun Person.toTable() = PersonTable(
        id,
        createdAt,
        modifiedAt,
        firstName,
        middleName,
        lastName,
        gender,
        address,
        city,
        country,
        birthDate,
        profilePicture,
        externalId,
        origin,
        modifiedFrom,
        tags
    )

    /**
     * When getPeople throws, only the exception's cause is logged and nothing is written. A null
     * response or a null people list also leaves the database as it was.
     */
    override suspend fun fetchPeople(page: Int, limit: Int) {
        val people = try {
            peopleManager.getPeople(
                page = page,
                limit = limit
            )
        } catch (e: Throwable) {
            Timber.e(e.cause)
            return
        }

        people?.people?.let { insert(it) }
    }

    /**
     * Behaves like fetchPeople for a single id: errors and null results write nothing.
     */
    override suspend fun fetchPerson(id: Long) {
        val person = try {
            peopleManager.getPerson(id)
        } catch (e: Throwable) {
            Timber.e(e.cause)
            return
        }

        person?.let { insert(it) }
    }

    /**
     * Each person is rebuilt with the per-person query chain in toModel, so the cost grows with
     * both people and contacts.
     */
    override suspend fun getPeople(): List<Person> =
        peopleDao.getPeople().map { it.toModel(it.id!!) }

    /**
     * Every emission rebuilds every person in the list, including all their contact queries.
     */
    override fun getPeopleFlow(): Flow<List<Person>> =
        peopleDao.getPeopleFlow().map { list -> list.map { it.toModel(it.id!!) } }

    override suspend fun getPerson(id: Long): Person =
        peopleDao.getPerson(id).toModel(id)

    /**
     * Equal consecutive person rows are dropped before toModel runs, so a repeated row does not
     * repeat the contact queries.
     */
    override fun getPersonFlow(id: Long): Flow<Person> =
        peopleDao.getPersonFlow(id).distinctUntilChanged().map { personTable ->
            personTable.toModel(id)
        }

    /**
     * The person row must go in first, because its id owns the contact-information row. A
     * contact-information row is created even when contactInformation is null, so the read path
     * can still find one.
     */
    override suspend fun insert(person: Person) {
        val personId = peopleDao.insert(person.toTable())
        val contactInfoId = peopleDao.insertContactInfo(ContactInformationTable(personId))

        // Each of the five lists is optional, and a null list is simply skipped. The order of
        // kinds does not matter, because each kind writes only its own rows.
        person.contactInformation?.run {
            phone?.let { insertContacts ->
                phoneContactsInsert(
                    insertContacts,
                    contactInfoId
                )
            }
            facebook?.let { insertContacts ->
                facebookContactsInsert(
                    insertContacts,
                    contactInfoId
                )
            }
            push?.let { insertContacts ->
                pushContactsInsert(
                    insertContacts,
                    contactInfoId
                )
            }
            line?.let { insertContacts ->
                lineContactsInsert(
                    insertContacts,
                    contactInfoId
                )
            }
            email?.let { insertContacts ->
                emailContactsInsert(
                    insertContacts,
                    contactInfoId
                )
            }
        }
    }

    /**
     * Pages are delegated to the DAO; the conversion is the same as in the unpaged getPeople.
     */
    override suspend fun getPeople(page: Int, size: Int): List<Person> =
        peopleDao.getPeople(page, size).map { it.toModel(it.id!!) }

    /**
     * People are inserted one at a time, each with its full chain of rows.
     */
    override suspend fun insert(values: List<Person>) {
        values.forEach { insert(it) }
    }

    /**
     * The pair ownerId and ownerType is what getSystemData uses to find this row again.
     */
    private fun SystemData.toTable(ownerId: Long, ownerType: SystemDataType) = SystemDataTable(
        ownerId,
        ownerType,
        registrationEnabled,
        os,
        cloudType,
        sdkName
    )

    /**
     * Additional data has no type tag, because only push contacts own it.
     */
    private fun AdditionalData.toTable(ownerId: Long) = AdditionalDataTable(
        ownerId,
        firstName,
        lastName,
        birthDate,
        gender,
        middleName,
        email
    )

    /**
     * The reverse of SystemData.toTable; ownerId and ownerType are not carried into the model.
     */
    private fun SystemDataTable.toModel(): SystemData =
        SystemData(this.registrationEnabled, this.os, this.cloudType, this.sdkName)

    private fun AdditionalDataTable.toModel(): AdditionalData =
        AdditionalData(
            this.firstName,
            this.lastName,
            this.birthDate,
            this.gender,
            this.middleName,
            this.email
        )

}
