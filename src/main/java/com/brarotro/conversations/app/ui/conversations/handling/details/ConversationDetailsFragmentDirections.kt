/*
 * Builds the NavDirections the details screen passes to navigation. Each companion factory wraps
 * its parameters in the destination's Args class. A private data class then pairs that args object
 * with a fixed action id and turns it into a Bundle only when arguments is read.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.models.FormTitle
import com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsAutocompleteDialogFragmentArgs
import com.brarotro.conversations.app.ui.views.input.TextInputDialogFragmentArgs
import com.brarotro.conversations.app.ui.views.input.TextInputType

/**
 * Navigation actions that leave the details screen; the arguments travel in the destination's own
 * Args bundle form.
 */
class ConversationDetailsFragmentDirections private constructor() {
    /**
     * Private, so callers see only NavDirections and must go through the companion factories.
     */
    private data class DetailsFragmentToTextInputDialog(
        val args: TextInputDialogFragmentArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.detailsFragmentToTextInputDialog

        /**
         * Computed on every read, so each access returns a new Bundle built from args.
         */
        override val arguments: Bundle
            get() = args.toBundle()
    }

    private data class GoToFormsAutocompleteDialog(
        val args: FormsAutocompleteDialogFragmentArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.goToFormsAutocompleteDialog

        override val arguments: Bundle
            get() = args.toBundle()
    }

    companion object {
        /**
         * This action carries no arguments, so ActionOnlyNavDirections with its empty Bundle is
         * enough.
         */
        fun goToEditTagsDialog(): NavDirections = ActionOnlyNavDirections(R.id.goToEditTagsDialog)

        /**
         * The defaults let a caller pass only type, dialogTitle and field. That gives an empty
         * initValue, no hint, regex or error message, maxLength -1 and minLength 0, all passed in
         * order to TextInputDialogFragmentArgs.
         */
        fun detailsFragmentToTextInputDialog(
            type: TextInputType,
            dialogTitle: String,
            field: String,
            initValue: String? = "",
            inputHint: String? = null,
            maxLength: Int = -1,
            regex: String? = null,
            minLength: Int = 0,
            minLengthErrorMessage: String? = null,
        ): NavDirections = DetailsFragmentToTextInputDialog(
            TextInputDialogFragmentArgs(
                type, dialogTitle, field, initValue, inputHint, maxLength, regex, minLength, minLengthErrorMessage
            )
        )

        /**
         * selectedForm may be null; the args class still writes the key, holding null, so the
         * dialog can read it back.
         */
        fun goToFormsAutocompleteDialog(
            title: String,
            hint: String,
            conversationId: String,
            selectedForm: FormTitle?,
        ): NavDirections = GoToFormsAutocompleteDialog(
            FormsAutocompleteDialogFragmentArgs(title, hint, conversationId, selectedForm)
        )
    }
}
