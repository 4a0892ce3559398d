/*
 * Carries a form's optional id and title, its field specs, and a string-keyed map of dispositions
 * as one Parcelable.
 */
package com.brarotro.conversations.app.models

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.forms.FormDisposition
import com.brarotro.conversations.sdk.models.forms.FormField
import kotlinx.parcelize.Parcelize

/**
 * Both collections default to empty rather than null.
 */
@Parcelize
data class FormUi(
    val id: String? = null,
    val title: String? = null,
    val fieldValues: Map<String, FormDisposition> = emptyMap(),
    val fieldSpecs: List<FormField> = emptyList(),
) : Parcelable
