package com.brarotro.conversations.sdk.models.people

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Model class representing a Line contact identity.
 *
 * This is a parcelable data class that represents a Line contact. It implements the [SdkModel] interface.
 *
 * @property systemData the [SystemData] associated with the Line contact
 * @property applicationId the application ID of the Line contact
 * @property userId the user ID of the Line contact
 *
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class LineContact(
    val systemData: SystemData? = null,
    val applicationId: String? = null,
    val userId: String? = null
) : SdkModel, Parcelable
