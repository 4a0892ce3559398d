/*
 * Pushes one prepared action into the view model's action stream and logs it after emit returns.
 */
package com.brarotro.conversations.sdk.ui.compose.base

import timber.log.Timber

class ViewActionEmitter<Action : ViewAction>(private val viewModel: BaseComposeViewModel<*, *, Action>, private val action: Action) {

    suspend fun emit() {
        viewModel._viewActions.emit(action)
        Timber.tag(viewModel.javaClass.simpleName)
        Timber.log(6, "Execute Action: $action")
    }

}
