/*
 * Holds the dialog's config and time frame; the start defaults to now with seconds zeroed, and the
 * end to one hour later.
 */
package com.brarotro.conversations.sdk.ui.chat.input.calllink

import androidx.lifecycle.ViewModel
import com.brarotro.conversations.sdk.models.contacts.CallLinkConfig
import java.time.OffsetDateTime

internal class CallLinkTimeFrameViewModel : ViewModel() {
    var callLinkConfig: CallLinkConfig? = null
    var startTime: OffsetDateTime = OffsetDateTime.now().withSecond(0)
    var endTime: OffsetDateTime = startTime.plusHours(1L)
}
