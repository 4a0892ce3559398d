/*
 * Shared base for conversation-handling view models. It holds permission, error and loading
 * streams that callers update through the public mutable fields, and it works out which
 * conversation attributes the agent may change. conversationUpdatePermissions only returns a value
 * and never writes _enabled, so callers must publish its result themselves.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.ui.base.BaseViewModel
import com.brarotro.conversations.common.managers.canUpdateConversation
import com.brarotro.conversations.common.managers.canUpdateConversationAssignee
import com.brarotro.conversations.common.managers.canUpdateConversationForms
import com.brarotro.conversations.common.managers.canUpdateConversationFromTo
import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.common.utils.rolePermissions
import com.brarotro.conversations.sdk.models.agent.Agent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

open class BaseConversationHandlingViewModel : BaseViewModel() {

    /**
     * This flag is set by the first tracked change and is never reset, so it lasts for the whole
     * life of this view model instance.
     */
    private var tracked = false

    fun trackOncePerVisit(
        analyticsManager: AnalyticsManager, attribute: String
    ) {
        // Only the first call sends an event. Calling with "status" and then "priority" reports
        // only "status"; the second attribute is dropped, not queued.
        if (!tracked) {
            tracked = true
            analyticsManager.trackEvent(
                AnalyticsManager.EventBuilder.ConversationAttributeChanged(
                    attribute
                )
            )
        }
    }

    /**
     * The initial value is built from false, and it stays until a caller assigns a result of
     * conversationUpdatePermissions.
     */
    val _enabled = MutableStateFlow(
        ConversationUpdatePermissions(
            false
        )
    )
    val enabled: StateFlow<ConversationUpdatePermissions> = _enabled.asStateFlow()

    /**
     * This flow has no replay and no buffer. An error emitted while nothing collects is lost, and
     * emit suspends until every current collector has taken the value.
     */
    val _errors = MutableSharedFlow<CmError>()
    val errors: SharedFlow<CmError> = _errors.asSharedFlow()

    val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()


    fun conversationUpdatePermissions(
        agent: Agent, agentQueueIds: List<String>, conversation: CurrentConversation
    ): ConversationUpdatePermissions {
        // Queue, priority, status, topic/tags/summary and customer attributes all follow the one
        // general update check; from/to, assignee and forms each have their own check.
        val permissionManager = agent.rolePermissions(agentQueueIds)
        // The general check is computed once and reused for five of the eight fields.
        val canUpdateConversation = permissionManager.canUpdateConversation(conversation)
        return ConversationUpdatePermissions(
            fromTo = permissionManager.canUpdateConversationFromTo(conversation),
            queue = canUpdateConversation,
            priority = canUpdateConversation,
            status = canUpdateConversation,
            assignee = permissionManager.canUpdateConversationAssignee(
                conversation
            ),
            topicTagsSummary = canUpdateConversation,
            forms = permissionManager.canUpdateConversationForms(conversation),
            customerAttributes = canUpdateConversation,
        )
    }
}
