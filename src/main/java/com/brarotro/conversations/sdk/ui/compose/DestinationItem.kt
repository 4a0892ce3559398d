package com.brarotro.conversations.sdk.ui.compose

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.brarotro.conversations.common.utils.commonDisplayName
import kotlinx.parcelize.Parcelize

/**
 * Represents a destination.
 *
 * @property label Name for the destination.
 * @property number The destination's number.
 * @property enabled Whether the item is enabled.
 * @property descriptionRes Optional string resource ID describing the destination.
 */
@Immutable
@Parcelize
data class DestinationItem(
    val label: String,
    val number: String,
    val enabled: Boolean = true,
    @StringRes val descriptionRes: Int? = null,
) : Parcelable {

    /**
     * Returns the name to display for this item, derived from [label] and [number].
     */
    fun displayName(): String = commonDisplayName(label, number)
}
