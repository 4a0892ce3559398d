/*
 * Describes the deep-link destinations the app can navigate to: each subclass fixes a navigation
 * action id through the sealed parent and carries an optional argument bundle and agent id, and
 * all are Parcelable.
 */
package com.brarotro.conversations.app.models

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class DeepLink(@IdRes val navActionId: Int) : Parcelable {
    abstract val bundle: Bundle?
    abstract val agentId: String?

    @Parcelize
    data class Chat(override val agentId: String?,
                    override val bundle: Bundle,
                    val event: AnalyticsManager.EventBuilder) : DeepLink(R.id.goToConversationChatDeeplink)

    @Parcelize
    class CreateChat(override val bundle: Bundle? = null) : DeepLink(R.id.goToCreateConversationDeeplink) {
        // Not written to the parcel, so a recreated CreateChat starts with a null agentId; only
        // this class can change it.
        @IgnoredOnParcel
        override var agentId: String? = null
            private set
    }

    @Parcelize
    class AgentProfile(override val agentId: String?,
                       override val bundle: Bundle? = null) : DeepLink(R.id.goToAgentProfileDeeplink)
}
