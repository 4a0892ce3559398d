/*
 * Renders the email conversation setup form inside a composable content slot that receives
 * padding. The class itself acts as a composable function of PaddingValues. On each composition it
 * turns the screen State into a form state and forwards every form callback to either the action
 * handler or a Back navigation.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.email

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupForm

class CreateEmailConversationContentLambda(
    private val state: CreateEmailConversationContract.State,
    private val onAction: (CreateEmailConversationContract.Action) -> Unit,
    private val onNavigate: (CreateEmailConversationContract.Navigation) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Padding comes after verticalScroll, so the inner padding is applied inside the scrolling
        // content rather than around the scroll container. Swapping the order would change which
        // area scrolls.
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(rememberScrollState())
            .padding(innerPadding)
        val context = LocalContext.current
        // This is rebuilt from state on every recomposition. The current Android context is passed
        // because toSetupFormState needs it to build the form state.
        val formState = state.toSetupFormState(context)
        // The callbacks are positional. The eighth and tenth send Navigation.Back, and every other
        // one hands its argument to onAction unchanged, so reordering these lambdas changes which
        // form event triggers which effect.
        EmailMessageSetupForm.SingleDestination(
            modifier,
            formState,
            { onAction(it) },
            { onAction(it) },
            { onAction(it) },
            { onAction(it) },
            { onAction(it) },
            { onNavigate(CreateEmailConversationContract.Navigation.Back) },
            { onAction(it) },
            { onNavigate(CreateEmailConversationContract.Navigation.Back) },
            { onAction(it) },
        )
    }
}
