/*
 * Hands out SessionManager's myWorkConversationsCountFlow untransformed;
 * SubscribeMyWorkConversationsCountImpl is what writes counts into SessionManager, and the Int?
 * type allows null.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.app.managers.SessionManager
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ObserveMyWorkConversationsCountImpl @Inject constructor(
    private val sessionManager: SessionManager,
) : ObserveMyWorkConversationsCount {
    override operator fun invoke(): StateFlow<Int?> {
        return sessionManager.myWorkConversationsCountFlow
    }
}
