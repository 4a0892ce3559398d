/*
 * Runs two restriction-check pipelines from the view model for as long as the view's lifecycle
 * allows. Each conversation from conversationSubscription is stored first, then checked, then used
 * to apply an initial template, so the check and template step see the conversation already set.
 * forceCheckRestrictions reruns only the check. Each pipeline's job is passed back and kept in
 * restrictionsJob or forceRestrictionsJob.
 */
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
    conversationSubscription
        .onEach(SetConversationLambda(this))
        .onEach { CheckRestrictionsReference(this)(it) }
        .onEach(ApplyInitialTemplateLambda(this))
        .catch(CheckRestrictionsErrorHandler())
        .launchIfNotActive(restrictionsJob, viewLifecycleOwner) { restrictionsJob = it }
    // A forced recheck runs the restrictions again for the conversation it carries.
    forceCheckRestrictions
        .onEach { CheckRestrictionsReference2(this)(it) }
        .catch(CheckRestrictionsErrorHandler2())
        .launchIfNotActive(forceRestrictionsJob, viewLifecycleOwner) { forceRestrictionsJob = it }
}
