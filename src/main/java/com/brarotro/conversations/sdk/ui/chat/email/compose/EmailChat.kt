/*
 * Builds the Compose navigation for an email chat, with one full chat entry point and two composer
 * entry points. Each entry point creates its own NavController and gets an
 * EmailMessageSharedViewModel from the factory. That one model is passed by hand into every
 * destination, so the message list, composer, setup, search and preview dialogs all read and write
 * the same state. The graph builders nest as follows: the chat graph holds the messages screen,
 * the composer graph and the preview dialog; the composer graph holds the composer dialog and the
 * setup graph; the setup graph holds the setup and search dialogs.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import androidx.navigation.navigation
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatEvent
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatViewModelFactory
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.EmailMessagePreviewType
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData

@Composable
fun EmailChat(
    factory: EmailChatViewModelFactory,
    initialMessageData: EmailMessageData? = null,
    onEvent: (EmailChatEvent) -> Unit = {},
) {
    val navController = rememberNavController()
    // The model is requested outside NavHost, so it is scoped to the caller's ViewModelStoreOwner
    // rather than to any back stack entry and survives moving between destinations.
    val sharedViewModel: EmailMessageSharedViewModel = viewModel(factory = factory)

    NavHost(
        navController = navController,
        startDestination = EmailChatDestination.Messages.route,
        builder = { chatNavGraph(navController, factory, sharedViewModel, onEvent, this) }
    )

    // The Unit key makes this run once when EmailChat enters composition, not on recomposition.
    // Effects run after the composition that set the NavHost graph, so the navigator can navigate
    // immediately.
    LaunchedEffect(Unit) {
        EntryMessageNavigator(initialMessageData, sharedViewModel, navController).navigate()
    }
}

/**
 * Receives the NavGraphBuilder as a parameter and registers the three top-level parts of the chat:
 * messages, composer graph and preview dialog.
 */
private fun chatNavGraph(
    navController: NavHostController,
    factory: EmailChatViewModelFactory,
    sharedViewModel: EmailMessageSharedViewModel,
    onEvent: (EmailChatEvent) -> Unit,
    builder: NavGraphBuilder,
) {
    // The lambda's it is the NavBackStackEntry for the messages route, handed to renderMessages.
    builder.composable(EmailChatDestination.Messages.route) {
        with(
            EmailMessagesDestinationContent(
                factory = factory,
                model = sharedViewModel,
                function = onEvent,
                controller = navController,
            )
        ) { renderMessages(it) }
    }
    // A null onNavBack means that backing out of a setup screen entered directly falls through to
    // navigateUp in composerGraph, instead of leaving the chat.
    builder.composerGraph(
        navController = navController,
        factory = factory,
        sharedViewModel = sharedViewModel,
        onNavBack = null,
        onChatEvent = onEvent,
    )
    // The defaults apply here: the preview shows SOURCE and dismissing it navigates up.
    builder.messagePreviewDialog(
        navController = navController,
        sharedViewModel = sharedViewModel,
    )
}

/**
 * Opens an existing message, identified by messageId, for the given action. Each call owns a
 * separate NavHost and back stack, and onNavBack is how the whole flow is left.
 */
@Composable
fun EmailMessageComposer(
    factory: EmailChatViewModelFactory,
    messageId: String,
    action: EmailBottomSheetAction,
    onNavBack: () -> Unit,
    onEvent: (EmailChatEvent) -> Unit = {},
) {
    val navController = rememberNavController()
    val sharedViewModel: EmailMessageSharedViewModel = viewModel(factory = factory)

    // Runs once per entry into composition and applies the action to the shared model before or
    // while the first destination renders.
    LaunchedEffect(Unit) {
        OpenEmailAction(action, sharedViewModel, messageId).execute()
    }

    if (action != EmailAction.SHOW_AS_SOURCE && action != EmailAction.SHOW_AS_PLAIN_TEXT) {
        // Forwarding starts at the recipients setup, everything else directly in the composer
        val composerGraphStartDestination = if (action == EmailAction.FORWARD) {
            EmailChatDestination.MessageSetupGraph.route
        } else {
            EmailChatDestination.MessageComposer.route
        }
        // The host always starts at the composer graph route; the nested graph then picks its own
        // start, setup or composer.
        NavHost(
            navController = navController,
            startDestination = EmailChatDestination.MessageComposerGraph.route,
            builder = {
                composerGraph(
                    navController = navController,
                    factory = factory,
                    sharedViewModel = sharedViewModel,
                    onNavBack = onNavBack,
                    onChatEvent = onEvent,
                    composerGraphStartDestination = composerGraphStartDestination,
                )
            }
        )
    } else {
        // Any action other than SHOW_AS_SOURCE, which reaches this branch, is SHOW_AS_PLAIN_TEXT,
        // so it maps to PLAIN_TEXT.
        val previewType = if (action == EmailAction.SHOW_AS_SOURCE) {
            EmailMessagePreviewType.SOURCE
        } else {
            EmailMessagePreviewType.PLAIN_TEXT
        }
        // This host contains only the preview dialog, so dismissing it calls onNavBack to leave
        // the flow.
        NavHost(
            navController = navController,
            startDestination = EmailChatDestination.MessagePreview.route,
            builder = {
                messagePreviewDialog(
                    navController = navController,
                    sharedViewModel = sharedViewModel,
                    showAsType = previewType,
                    onNavBack = onNavBack,
                )
            }
        )
    }
}

/**
 * Starts a new message from ready data. It always enters at the recipients setup, and from there
 * onSave moves on to the composer.
 */
@Composable
fun EmailMessageComposer(
    factory: EmailChatViewModelFactory,
    emailMessageData: EmailMessageData,
    onNavBack: () -> Unit,
    onEvent: (EmailChatEvent) -> Unit = {},
) {
    val navController = rememberNavController()
    val sharedViewModel: EmailMessageSharedViewModel = viewModel(factory = factory)

    LaunchedEffect(Unit) {
        SetEntryMessageDataAction(sharedViewModel, emailMessageData).execute()
    }

    NavHost(
        navController = navController,
        startDestination = EmailChatDestination.MessageComposerGraph.route,
        builder = {
            composerGraph(
                navController = navController,
                factory = factory,
                sharedViewModel = sharedViewModel,
                onNavBack = onNavBack,
                onChatEvent = onEvent,
                composerGraphStartDestination = EmailChatDestination.MessageSetupGraph.route,
            )
        }
    )
}

/**
 * Nests the composer dialog and the setup graph under one route. The start destination defaults to
 * the composer, so only callers that pass the setup graph route begin at the recipients setup.
 */
private fun NavGraphBuilder.composerGraph(
    navController: NavController,
    factory: EmailChatViewModelFactory,
    sharedViewModel: EmailMessageSharedViewModel,
    onNavBack: (() -> Unit)?,
    onChatEvent: (EmailChatEvent) -> Unit = {},
    composerGraphStartDestination: String = EmailChatDestination.MessageComposer.route,
) {
    navigation(
        startDestination = composerGraphStartDestination,
        route = EmailChatDestination.MessageComposerGraph.route
    ) {
        // Turning off the platform default width and decorFitsSystemWindows lets the dialog span
        // the screen width and draw behind the system bars; the same properties are used on every
        // dialog here.
        dialog(
            route = EmailChatDestination.MessageComposer.route,
            dialogProperties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
        ) {
            EmailComposerGraph(
                factory = factory,
                viewModel = sharedViewModel,
                onBack = onNavBack,
                controller = navController,
                onEvent = onChatEvent,
            ).composeContent(it)
        }

        // Both callbacks decide on the previous back stack entry. For example, composer then setup
        // gives previous entry MessageComposer, so the setup just pops back to the composer. When
        // the setup was the entry point, the previous entry is something else.
        messageSetupGraph(
            navController = navController,
            factory = factory,
            sharedViewModel = sharedViewModel,
            onNavBack = {
                // Return to the composer if the setup was opened from it, otherwise leave the flow
                if (navController.previousBackStackEntry?.destination?.route == EmailChatDestination.MessageComposer.route) {
                    navController.navigateUp()
                } else if (onNavBack != null) {
                    onNavBack()
                } else {
                    navController.navigateUp()
                }
            },
            onSave = {
                // Continue in the composer, replacing the setup graph when it was the entry point
                if (navController.previousBackStackEntry?.destination?.route == EmailChatDestination.MessageComposer.route) {
                    navController.navigateUp()
                } else {
                    // Navigates forward to the composer and pops up to and including the setup
                    // graph, so pressing back in the composer does not reopen the setup.
                    navController.navigate(
                        EmailChatDestination.MessageComposer.route,
                        navOptions {
                            popUpTo(EmailChatDestination.MessageSetupGraph.route) {
                                inclusive = true
                            }
                        }
                    )
                }
            }
        )
    }
}

/**
 * Registers the preview dialog. The shown type comes from showAsType, which is fixed when the
 * graph is built.
 */
private fun NavGraphBuilder.messagePreviewDialog(
    navController: NavController,
    sharedViewModel: EmailMessageSharedViewModel,
    showAsType: EmailMessagePreviewType = EmailMessagePreviewType.SOURCE,
    onNavBack: () -> Unit = { navController.navigateUp() },
) {
    dialog(
        route = EmailChatDestination.MessagePreview.route,
        arguments = listOf(
            navArgument(name = "type") {
                type = NavType.StringType
            },
        ),
        dialogProperties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        // onDismiss is the caller's back action: navigateUp by default, or leaving the flow in the
        // preview-only host.
        EmailMessagePreviewDialog(
            type = showAsType,
            viewModel = sharedViewModel,
            onDismiss = onNavBack,
        ).composeContent(it)
    }
}

/**
 * Groups the recipients setup and the email search under one nested route. Popping that route in
 * composerGraph's onSave removes both dialogs together.
 */
private fun NavGraphBuilder.messageSetupGraph(
    navController: NavController,
    factory: EmailChatViewModelFactory,
    sharedViewModel: EmailMessageSharedViewModel,
    onNavBack: () -> Unit = { navController.navigateUp() },
    onSave: () -> Unit = { navController.navigateUp() },
) {
    // The setup screen is the entry to this graph; search is reached from it through the shared
    // controller.
    navigation(
        startDestination = EmailChatDestination.MessageSetup.route,
        route = EmailChatDestination.MessageSetupGraph.route,
    ) {
        dialog(
            route = EmailChatDestination.MessageSetup.route,
            dialogProperties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
        ) {
            EmailMessageSetupGraph(
                controller = navController,
                factory = factory,
                viewModel = sharedViewModel,
                onBack = onNavBack,
                onFinish = onSave,
            ).composeContent(it)
        }

        // Search is given only the controller and factory, not the shared model, and declares a
        // string "type" argument on its route.
        dialog(
            route = EmailChatDestination.EmailsSearch.route,
            arguments = listOf(
                navArgument(name = "type") {
                    type = NavType.StringType
                },
            ),
            dialogProperties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
        ) {
            SearchEmailsGraph(
                controller = navController,
                factory = factory,
            ).composeContent(it)
        }
    }
}
