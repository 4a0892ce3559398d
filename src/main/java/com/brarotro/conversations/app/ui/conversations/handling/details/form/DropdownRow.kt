package com.brarotro.conversations.app.ui.conversations.handling.details.form

/**
 * Represents a row in the dropdown list
 */
data class DropdownRow(
    val displayValue: String, // The full value to display (e.g., "Parent - Child" or just "Home")
    val parent: String? = null,
    val isExpandable: Boolean = false,
    val isExpanded: Boolean = false,
    val level: Int = 0,
    val optionValue: String = "", // The value for selection
)
