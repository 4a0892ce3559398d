/*
 * Fetches macros and keeps only those whose enabled is exactly true. It saves them to the cache
 * and to allMacros, then filters them into the state. A failure switches the state to its error
 * form.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

internal suspend fun MacrosViewModel.loadMacros() {
    updateState { setLoadingState() }

    runCatching {
        macrosManager.getAvailableMacros()
    }.onSuccess { macros ->
        val enabledMacros = macros.filter { it.enabled == true }

        macrosCache.setMacros(enabledMacros)
        // allMacros must be set here because the query and tag filters read it.
        allMacros = enabledMacros
        updateState { filterStateMacros(state = this, macros = enabledMacros) }
    }.onFailure { throwable ->
        updateState { setErrorState(throwable = throwable) }
    }
}
