/*
 * Wires the chat input's call-link button either to a time-frame picker dialog or to sending a
 * call link straight away, depending on the configured call-link type. bindCallLinkFeature turns
 * each click into a CallLinkConfig, shares that flow and splits it between two collectors. On the
 * time-frame path, CallLinkTimeFrameDialogFragment's listener later calls sendCallLink with the
 * chosen start and end times. sendCallLink generates the link, asks the user to confirm it and
 * only then sends it as text.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import android.content.Context
import timber.log.Timber
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.exceptions.PermissionsNotGrantedException
import com.brarotro.conversations.sdk.models.agent.AtomicPermission
import com.brarotro.conversations.sdk.models.contacts.CallLinkConfig
import com.brarotro.conversations.sdk.models.contacts.CallLinkType
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.calllink.CallLinkTimeFrameDialogFragment
import com.brarotro.conversations.sdk.ui.chat.input.internal.Input
import com.brarotro.conversations.sdk.ui.utils.getActivity
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import com.brarotro.conversations.sdk.ui.utils.showDialogForResult
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * Both collectors and the shared flow run in the viewLifecycleOwner's lifecycleScope, so they stop
 * with that lifecycle.
 */
fun BaseChatInputViewModel.bindCallLinkFeature(view: ChatInputView, viewLifecycleOwner: LifecycleOwner) {
    view.isCallLinkFeatureEnabled = true

    val callLinkFlow = view.callLinkButtonClicks
        .mapNotNull {
            val arePermissionsGranted = sdk.auth().isAtomicPermissionEnabled(AtomicPermission.CONVERSATIONS_START_DISABLED.beName)

            // When the permission check returns true, the click is dropped after a
            // PermissionsNotGrantedException view error is emitted. A false or null result goes on
            // to fetch the config.
            if (arePermissionsGranted == true) {
                emitEvent(ChatInputEvent.ViewError(PermissionsNotGrantedException()))
                null
            } else {
                // If this yields null, mapNotNull drops the click, and neither collector sees it.
                getCallLinkConfig()
            }
        }
        //Needed so two collectors could be set
        .shareIn(viewLifecycleOwner.lifecycleScope, SharingStarted.WhileSubscribed())

    // Besides new dialogs, this listener is set on any dialog already registered under the
    // "timeFrame" tag, so its result still reaches sendCallLink.
    val listener = object : CallLinkTimeFrameDialogFragment.ResultListener {
        override suspend fun timeFrameValues(startTime: OffsetDateTime, endTime: OffsetDateTime, callLinkConfig: CallLinkConfig?): Boolean {
            return sendCallLink(view.context, callLinkConfig, startTime, endTime)
        }
    }
    (view.getActivity()?.supportFragmentManager?.findFragmentByTag("timeFrame") as? CallLinkTimeFrameDialogFragment)
        ?.resultListener = listener

    // launchIfNotActive receives the stored job plus a setter that stores the job it launches.
    callLinkFlow
        .filter { it.callLinkType == CallLinkType.TIME_FRAME }
        .onEach { config -> showCallLinkTimeFrameDialog(view, listener, config) }
        .launchIfNotActive(callLinkJob, viewLifecycleOwner) { callLinkJob = it }

    // Non-time-frame configs send at once with no config or times, so the parameters keep their
    // null defaults.
    callLinkFlow
        .filter { it.callLinkType != CallLinkType.TIME_FRAME }
        .onEach { sendCallLink(view.context) }
        .launchIfNotActive(callLinkTimeFrameJob, viewLifecycleOwner) { callLinkTimeFrameJob = it }
}

/**
 * Returns true only when a link was generated and the user chose the positive button. Any
 * exception from generating, showing or sending is logged and turned into false.
 */
internal suspend fun BaseChatInputViewModel.sendCallLink(context: Context, callLinkConfig: CallLinkConfig? = null, startTime: OffsetDateTime? = null, endTime: OffsetDateTime? = null): Boolean = runCatching {
    val callLink = generateCallLink(callLinkConfig, startTime, endTime)
    if (callLink != null && context.showDialogForResult(title = context.getString(R.string.call_link), message = callLink, negativeText = context.getString(R.string.cancel), positiveText = context.getString(R.string.send))) {
        send(Input.Text(callLink))
        true
    } else {
        false
    }
}.onFailure { error ->
    Timber.tag(TAG)
    Timber.log(2, error, "Failure when generating call link")
}.getOrDefault(false)

/**
 * This does nothing when the view has no activity. If the agent has no profile or time zone id,
 * the time zone falls back to 0. The config parameter shadows the view model's property, hence
 * this.config.
 */
internal fun BaseChatInputViewModel.showCallLinkTimeFrameDialog(view: ChatInputView, listener: CallLinkTimeFrameDialogFragment.ResultListener, config: CallLinkConfig) {
    view.getActivity()?.supportFragmentManager?.let { fragmentManager ->
        CallLinkTimeFrameDialogFragment.newInstance(this.config.agent.userProfile?.timeZoneId ?: 0L, config)
            .apply {
                this.resultListener = listener
            }
            .show(fragmentManager, "timeFrame")
    }
}

private const val TAG = "CallLinkFeature"
