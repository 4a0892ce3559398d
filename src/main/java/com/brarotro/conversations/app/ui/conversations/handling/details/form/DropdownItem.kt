/*
 * One top-level dropdown option with its level2 map of keys to string sets.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details.form

data class DropdownItem(
    val value: String,
    val level2: Map<String, Set<String>>,
)
