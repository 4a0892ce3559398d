/*
 * Recognises errors caused by a missing mandatory form field and shows an error's detail in a
 * message with an open-form action that runs the supplied callback. handleError does not check the
 * error kind itself, so it shows any error it is given. isFormError is the separate test.
 */
package com.brarotro.conversations.app.ui.conversations

import android.content.Context
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.ui.base.MessageFactory
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.exceptions.MissingMandatoryFormFieldException

class IncompleteFormErrorDelegate(
    private val context: Context,
    private val messageFactory: MessageFactory,
    private val onOpenForm: () -> Unit
) {
    fun handleError(error: CmError) {
        messageFactory.showMessage(
            error.detail,
            null,
            0,
            context.getString(R.string.open_form),
            { onOpenForm.invoke() }
        )
    }

    fun isFormError(error: CmError): Boolean {
        // Only the throwable's type decides the result; the error's detail is not inspected.
        return error.throwable is MissingMandatoryFormFieldException
    }
}
