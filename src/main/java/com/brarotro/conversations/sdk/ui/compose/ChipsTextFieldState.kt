package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A state of [ChipsTextField]
 *
 * @property chips a list of all available chips in the text field
 * @property value a current [TextFieldValue] state representing the input value of [ChipsTextField]
 */
@Immutable
data class ChipsTextFieldState(
    val chips: List<ChipState> = listOf(),
    val value: TextFieldValue = TextFieldValue()
) {
    /**
     * Adds a [chip] to the [chips] list
     */
    fun addChip(chip: ChipState): ChipsTextFieldState {
        // Duplicates are judged by text alone, so a chip differing only in flags is not added, and
        // the typed value stays as it is.
        if (containsChip(chip.text)) return this

        // Adding a chip clears the input, because the typed text has become the chip.
        return copy(
            chips = chips + chip,
            value = TextFieldValue()
        )
    }

    /**
     * Removes a [chip] from the [chips] list
     */
    fun removeChip(chip: ChipState): ChipsTextFieldState {
        // Removes only the first chip equal to the given one by all fields; a chip whose flags
        // differ is left in place.
        val newList = chips.toMutableList().apply { remove(chip) }
        return copy(chips = newList)
    }

    /**
     * Clears any value stored in the [value] state and resets it's value to empty. Also, removes
     * the selection state from the last chip
     */
    fun clearValue(): ChipsTextFieldState {
        // Clearing the input also deselects the last chip, which may have been selected for
        // deletion.
        return changeLastChipSelection(isSelected = false).copy(value = TextFieldValue())
    }

    /**
     * Returns a last chip in the [chips] list
     */
    fun getLastChip() = chips.lastOrNull()

    /**
     * Returns a flag indicating whether the [chips] list contains a given [chip]
     */
    fun containsChip(chip: ChipState): Boolean {
        return chips.contains(chip)
    }

    /**
     * Returns a flag indicating whether the [chips] list contains a chip with a given [chip]'s text
     */
    fun containsChip(chip: String): Boolean {
        return chips.any { it.text == chip }
    }

    /**
     * Updates the value [value] state with a given new [value]. Also, removes the selection state
     * from the last chip
     */
    fun updateValue(value: TextFieldValue): ChipsTextFieldState {
        return changeLastChipSelection(isSelected = false).copy(value = value)
    }

    /**
     * Updates the selection state of the last chip to be selected
     */
    fun selectLastChip(): ChipsTextFieldState {
        return changeLastChipSelection(isSelected = true)
    }

    /**
     * Drops [n] number of chips from the state and returns the new [ChipsTextFieldState]
     * instance.
     *
     * @param n the number of chips to remove from the state
     */
    fun dropLastChip(n: Int): ChipsTextFieldState {
        // dropLast throws when n is negative; an n larger than the list size leaves an empty list.
        val newList = chips.dropLast(n)
        return copy(chips = newList)
    }

    /**
     * Maps all the chips using a given [transform] function
     *
     * @param transform the lambda to modify each chip
     */
    fun mapChips(
        transform: (ChipState) -> ChipState
    ): ChipsTextFieldState {
        val newList = chips.map(transform)
        return copy(chips = newList)
    }

    /**
     * Only the last chip's selection changes, and the same instance comes back when there are no
     * chips or the flag already matches.
     */
    private fun changeLastChipSelection(isSelected: Boolean): ChipsTextFieldState {
        val lastChip = getLastChip() ?: return this

        if (lastChip.isSelected != isSelected) {
            val chips = chips.dropLast(1) + lastChip.copy(isSelected = isSelected)
            return copy(chips = chips)
        }

        return this
    }
}
