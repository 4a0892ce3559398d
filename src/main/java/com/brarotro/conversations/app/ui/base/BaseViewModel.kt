/*
 * View model base that logs a debug line, tagged with the subclass name, when it is cleared.
 */
package com.brarotro.conversations.app.ui.base

import androidx.lifecycle.ViewModel
import timber.log.Timber

abstract class BaseViewModel : ViewModel() {
    override fun onCleared() {
        super.onCleared()
        Timber.tag(javaClass.simpleName).d("onCleared() called")
    }
}
