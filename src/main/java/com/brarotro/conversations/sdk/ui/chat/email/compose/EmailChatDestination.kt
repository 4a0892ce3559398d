/*
 * Defines the email chat's navigation routes as a sealed set of objects, each with a fixed route
 * string. The two routes that hold a {type} placeholder also provide type(), which fills the
 * placeholder with an enum constant's name.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.EmailMessagePreviewType
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailType

internal sealed class EmailChatDestination(
    val route: String,
) {
    data object Messages : EmailChatDestination(route = "emailChatMessages")

    data object MessageComposerGraph : EmailChatDestination(route = "emailChatComposerGraph")

    data object MessageComposer : EmailChatDestination(route = "emailChatMessageComposer")

    data object MessagePreview : EmailChatDestination(route = "showAs/{type}") {
        /**
         * Example: a constant named Full would give "showAs/Full".
         */
        fun type(type: EmailMessagePreviewType) =
            route.replace(oldValue = "{type}", newValue = type.name)
    }

    data object EmailsSearch : EmailChatDestination(route = "emailChatEmailsSearch/{type}") {
        fun type(type: SearchEmailType) =
            route.replace(oldValue = "{type}", newValue = type.name)
    }

    data object MessageSetupGraph : EmailChatDestination(route = "emailChatMessageSetupGraph")

    data object MessageSetup : EmailChatDestination(route = "emailChatMessageSetup")
}
