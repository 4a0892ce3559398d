package com.brarotro.conversations.app.exceptions

import com.brarotro.conversations.common.R

/**
 * Thrown when an autocomplete search finds no entries for the typed query.
 */
class AutocompleteDialogEmptyListException : CMAppException(
    stringResourceId = R.string.nothing_found,
)
