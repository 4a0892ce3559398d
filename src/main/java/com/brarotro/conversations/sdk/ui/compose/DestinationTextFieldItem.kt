/*
 * Models the value of a destination text field as one of four parcelable cases: a newly typed
 * number, an existing destination with an optional customer, a number marked invalid, or nothing.
 * Existing passes its fields through to its DestinationItem. displayName and number turn any case
 * into a string, one for showing and one for use.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

sealed class DestinationTextFieldItem : Parcelable {

    @Immutable
    @Parcelize
    data class New(val number: String) : DestinationTextFieldItem()

    @Immutable
    @Parcelize
    data class Existing(
        val destinationItem: DestinationItem,
        val customer: BlockableCustomer? = null,
    ) : DestinationTextFieldItem() {

        /**
         * Builds the DestinationItem from loose fields, so enabled defaults to true and
         * descriptionRes to null.
         */
        constructor(
            label: String,
            number: String,
            customer: BlockableCustomer? = null,
            enabled: Boolean = true,
            @StringRes descriptionRes: Int? = null,
        ) : this(
            destinationItem = DestinationItem(
                label = label,
                number = number,
                enabled = enabled,
                descriptionRes = descriptionRes
            ),
            customer = customer,
        )

        @get:StringRes
        val descriptionRes: Int?
            get() = destinationItem.descriptionRes

        val enabled: Boolean
            get() = destinationItem.enabled

        val label: String
            get() = destinationItem.label

        val number: String
            get() = destinationItem.number
    }

    @Immutable
    @Parcelize
    data class NotValid(val number: String) : DestinationTextFieldItem()

    @Immutable
    @Parcelize
    data object Empty : DestinationTextFieldItem()

    /**
     * Invalid input still shows the text the user typed, while Empty shows an empty string.
     */
    fun displayName(): String {
        return when (this) {
            is Empty -> ""
            is Existing -> destinationItem.displayName()
            is New -> number
            is NotValid -> number
        }
    }

    // Only existing and new destinations carry a usable number.
    fun number(): String {
        // NotValid and Empty both give an empty string, so an empty result alone does not tell
        // them apart.
        return when (this) {
            is Empty -> ""
            is Existing -> number
            is New -> number
            is NotValid -> ""
        }
    }
}
