/*
 * Route patterns for the create-email navigation graph.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.email

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailType

enum class CreateEmailConversationNavigationRoute(val route: String) {
    CREATE_EMAIL("createEmail"),
    SEARCH_EMAILS("searchEmails/{type}");

    internal fun typeArg(type: SearchEmailType): String {
        // For example, SEARCH_EMAILS gives "searchEmails/" plus the type's name; CREATE_EMAIL has
        // no placeholder and comes back unchanged.
        return route.replace("{type}", type.name)
    }
}
