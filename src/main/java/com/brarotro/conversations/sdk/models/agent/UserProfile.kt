package com.brarotro.conversations.sdk.models.agent

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Represents an agent's user profile information.
 *
 * @property email The agent's email address.
 * @property phone The agent's phone number.
 * @property firstName The agent's first name.
 * @property lastName The agent's last name.
 * @property languageId The ID of the agent's preferred language.
 * @property portalUILanguageId The ID of the language used in the portal UI.
 * @property timeZoneId The ID of the agent's time zone.
 * @property username The agent's username.
 * @property emailVerified Indicates whether the agent's email address is verified.
 * @property emailCanBeChanged Indicates whether the agent's email address can be changed.
 * @property phoneCanBeChanged Indicates whether the agent's phone number can be changed.
 * @property phoneVerified Indicates whether the agent's phone number is verified.
 * @property lastActivity The date and time of the agent's last activity.
 * @property lastPasswordChange The date and time of the agent's last password change.
 * @property selfServeAccount Indicates whether the agent's account is self-serve.
 * @property domain The domain associated with the agent's account.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class UserProfile(
    val email: String? = null,
    val phone: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val languageId: Long? = null,
    val portalUILanguageId: Long? = null,
    val timeZoneId: Long? = null,
    val username: String? = null,
    val emailVerified: Boolean? = null,
    val emailCanBeChanged: Boolean? = null,
    val phoneCanBeChanged: Boolean? = null,
    val phoneVerified: Boolean? = null,
    val lastActivity: OffsetDateTime? = null,
    val lastPasswordChange: OffsetDateTime? = null,
    val selfServeAccount: Boolean? = null,
    val domain: String? = null
) : SdkModel, Parcelable
