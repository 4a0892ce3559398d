package com.brarotro.conversations.sdk.models.people

import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

/**
 * Holds a list of continuous portion of [Person]s and [Pagination].
 */
@Parcelize
data class People(val people: List<Person>, val pagination: Pagination) : SdkModel
