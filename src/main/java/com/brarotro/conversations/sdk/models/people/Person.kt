package com.brarotro.conversations.sdk.models.people

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Represents a person identity.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Person(
    /**
     * Unique identifier of a person
     */
    val id: Long? = null,
    /**
     * Date and time when Person was created.
     */
    val createdAt: LocalDateTime? = null,
    /**
     * Date and time when Person was last modified.
     */
    val modifiedAt: LocalDateTime? = null,
    /**
     * First name of the person
     */
    val firstName: String? = null,
    /**
     * Middle name of the person
     */
    val middleName: String? = null,
    /**
     * Last name of the person
     */
    val lastName: String? = null,

    val gender: Gender? = null,

    val address: String? = null,

    val city: String? = null,

    val country: String? = null,

    val birthDate: LocalDate? = null,
    /**
     * Contact information of the person.
     */
    val contactInformation: ContactInformation? = null,

    val profilePicture: String? = null,
    /**
     * External identifier of the person.
     */
    val externalId: String? = null,
    /**
     * Resource from which Person was originally created.
     */
    val origin: Source? = null,
    /**
     * Resource from which Person was last modified.
     */
    val modifiedFrom: Source? = null,
    /**
     * List of tags for a Person
     */
    val tags: List<String>? = null,
    /**
     * User defined keys and values that describes person
     */
    val customAttributes: @RawValue Map<String, Any>? = null,
) : SdkModel
