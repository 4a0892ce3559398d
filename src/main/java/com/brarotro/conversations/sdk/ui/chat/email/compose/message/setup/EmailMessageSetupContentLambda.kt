/*
 * Renders the multi-destination email setup form and turns each of its callbacks into a setup
 * action or a navigation call. Content converts the held state with toSetupFormState and gives the
 * form one lambda per field. Each lambda forwards to a companion helper, which wraps the value in
 * an EmailMessageSetupContract.Action and passes it to onAction. The three search helpers first
 * dispatch ResetSearchEmailSuggestions and only then call onNavigate with a route built from the
 * recipient kind, so the reset is issued before the route changes.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.brarotro.conversations.sdk.ui.chat.email.compose.EmailChatDestination
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailType
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem

/**
 * Holds one state snapshot and two callbacks fixed at construction, so Content always renders the
 * state this instance was built with and never reads a newer one.
 */
internal class EmailMessageSetupContentLambda(
    private val state: EmailMessageSetupContentState,
    private val onAction: (EmailMessageSetupContract.Action) -> Unit,
    private val onNavigate: (String) -> Unit,
) {
    @Composable
    internal fun Content(innerPadding: PaddingValues) {
        // verticalScroll comes before padding, so innerPadding is applied inside the scrollable
        // area and scrolls with the fields rather than staying fixed around them.
        EmailMessageSetupForm.MultipleDestinations(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(innerPadding),
            state = state.toSetupFormState(),
            setBcc = { setBcc(onAction, it) },
            onFromFocusChanged = { onFromFocusChanged(onAction, it) },
            onNavigateToBccSearch = { navigateToBccSearch(onAction, onNavigate) },
            setFrom = { setFrom(onAction, it) },
            setSubject = { setSubject(onAction, it) },
            onNavigateToToSearch = { navigateToToSearch(onAction, onNavigate) },
            setTo = { setTo(onAction, it) },
            onNavigateToCcSearch = { navigateToCcSearch(onAction, onNavigate) },
            setCc = { setCc(onAction, it) },
        )
    }

    /**
     * The helpers receive onAction and onNavigate as parameters instead of capturing the instance,
     * so they keep no state of their own and each call dispatches exactly what it is given.
     */
    private companion object {
        fun setSubject(onAction: (EmailMessageSetupContract.Action) -> Unit, subject: String) {
            onAction(EmailMessageSetupContract.Action.SetSubject(subject))
        }

        fun setFrom(
            onAction: (EmailMessageSetupContract.Action) -> Unit,
            value: SenderPickerItem.Value,
        ) {
            onAction(EmailMessageSetupContract.Action.SetFrom(value))
        }

        /**
         * Only gaining focus sends an action, one FetchFrom each time the field becomes focused,
         * while losing focus sends nothing.
         */
        fun onFromFocusChanged(
            onAction: (EmailMessageSetupContract.Action) -> Unit,
            isFocused: Boolean,
        ) {
            if (isFocused) {
                onAction(EmailMessageSetupContract.Action.FetchFrom)
            }
        }

        fun setTo(onAction: (EmailMessageSetupContract.Action) -> Unit, value: ChipsTextFieldState) {
            onAction(EmailMessageSetupContract.Action.SetTo(value))
        }

        fun setBcc(onAction: (EmailMessageSetupContract.Action) -> Unit, value: ChipsTextFieldState) {
            onAction(EmailMessageSetupContract.Action.SetBcc(value))
        }

        fun setCc(onAction: (EmailMessageSetupContract.Action) -> Unit, value: ChipsTextFieldState) {
            onAction(EmailMessageSetupContract.Action.SetCc(value))
        }

        /**
         * The search helpers differ only in the SearchEmailType passed to EmailsSearch.type, which
         * is BCC here, TO and CC below; each helper dispatches the reset before it navigates.
         */
        fun navigateToBccSearch(
            onAction: (EmailMessageSetupContract.Action) -> Unit,
            onNavigate: (String) -> Unit,
        ) {
            onAction(EmailMessageSetupContract.Action.ResetSearchEmailSuggestions)
            onNavigate(EmailChatDestination.EmailsSearch.type(SearchEmailType.BCC))
        }

        fun navigateToToSearch(
            onAction: (EmailMessageSetupContract.Action) -> Unit,
            onNavigate: (String) -> Unit,
        ) {
            onAction(EmailMessageSetupContract.Action.ResetSearchEmailSuggestions)
            onNavigate(EmailChatDestination.EmailsSearch.type(SearchEmailType.TO))
        }

        fun navigateToCcSearch(
            onAction: (EmailMessageSetupContract.Action) -> Unit,
            onNavigate: (String) -> Unit,
        ) {
            onAction(EmailMessageSetupContract.Action.ResetSearchEmailSuggestions)
            onNavigate(EmailChatDestination.EmailsSearch.type(SearchEmailType.CC))
        }
    }
}
