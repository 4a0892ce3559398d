package com.brarotro.conversations.sdk.ui.chat.input.features

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

private const val TAG = "CheckRestrictionsFeature"

fun BaseChatInputViewModel.bindCheckRestrictionsFeature(
    @Suppress("UNUSED_PARAMETER") view: ChatInputView,
    viewLifecycleOwner: LifecycleOwner
) {
    // Order matters: the conversation is set before restrictions are checked and before any
    // initial template is applied. After an error is caught, this collection stops until it is
    // bound again.
    conversationSubscription
        .onEach(::setConversation)
        .onEach(::checkRestrictions)
        .onEach(::applyInitialTemplateIfPresent)
        .catch { error ->
            Log.e(TAG, "Failed to get template", error)
        }
        .launchIfNotActive(restrictionsJob, viewLifecycleOwner) { restrictionsJob = it }
    // Only logged-in users trigger a recheck, using the conversation already stored by the
    // subscription above.
    forceCheckRestrictions
        .onEach { user ->
            // If not logged in we'll run `checkRestrictions` when logged in successfully
            if (user?.isLogged == true) {
                checkRestrictions(conversation = conversation)
            }
        }.catch { error ->
            Log.e(TAG, "Failed to get restrictions", error)
        }
        .launchIfNotActive(forceRestrictionsJob, viewLifecycleOwner) { forceRestrictionsJob = it }
}
