/*
 * Declares how people are observed as flows, read once, fetched by id or page, and inserted singly
 * or in lists.
 */
package com.brarotro.conversations.app.repositories

import com.brarotro.conversations.sdk.models.people.Person
import kotlinx.coroutines.flow.Flow

interface PeopleRepo {
    fun getPersonFlow(id: Long): Flow<Person>
    fun getPeopleFlow(): Flow<List<Person>>

    suspend fun getPerson(id: Long): Person?
    suspend fun getPeople(): List<Person>
    suspend fun getPeople(page: Int, size: Int): List<Person>

    suspend fun fetchPerson(id: Long)
    /**
     * A bare call fetches page 1 with a limit of 20.
     */
    suspend fun fetchPeople(page: Int = 1, limit: Int = 20)

    suspend fun insert(person: Person)
    suspend fun insert(values: List<Person>)
}
