/*
 * Logs an agent out in one of two ways. logout only clears local state. invoke first sets the
 * agent's status to invisible, then unregisters WebRTC push, depersonalizes the push registration
 * and destroys the auth token. The flow from invoke ends with the same local teardown as logout.
 * The analytics and teardown steps run only when the returned flow is collected.
 */
package com.brarotro.conversations.app.use_case.agent

import android.content.Context
import com.google.android.material.shape.MaterialShapeUtils
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.sdk.managers.auth.AuthManager
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.agent.CustomAgentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import com.brarotro.conversations.app.usecase.agent.AgentDepersonalization
import unnamed.AgentLogoutUseCase
import com.brarotro.conversations.app.usecase.agent.ChangeAgentStatus
import com.brarotro.conversations.app.managers.HeartbeatManager
import unnamed.JobStorageManager
import unnamed.MobileMessagingHolder
import com.brarotro.conversations.app.usecase.call.webrtc.WebRTCPush

class AgentLogoutImpl(
    private val context: Context,
    private val webRTCPush: WebRTCPush,
    private val authManager: AuthManager,
    private val heartbeatManager: HeartbeatManager,
    private val analyticsManager: AnalyticsManager,
    private val changeAgentStatus: ChangeAgentStatus,
    private val jobStorageManager: JobStorageManager,
    private val agentDepersonalization: AgentDepersonalization,
) : AgentLogoutUseCase {
    override fun logout() {
        heartbeatManager.stop()
        jobStorageManager.clear()
        authManager.reset()
    }

    override fun invoke(): Flow<Unit> {
        // The name and description come from the same string resource, resolved through
        // MaterialShapeUtils.w0 for INVISIBLE.
        return changeAgentStatus(
            customStatus = CustomAgentStatus(
                name = context.getString(MaterialShapeUtils.w0(AgentStatus.INVISIBLE)),
                description = context.getString(MaterialShapeUtils.w0(AgentStatus.INVISIBLE)),
                status = AgentStatus.INVISIBLE
            )
        )
            .onStart {
                // Tracking comes before reset, so the logout event is recorded before analytics
                // state is cleared.
                analyticsManager.track(AnalyticsManager.ConversationAttributeEvent.LOGOUT.genericEvent)
                analyticsManager.reset()
            }
            .flatMapLatest { agent ->
                webRTCPush.unregister(agent.id)
                // If the holder or installation is null, pushRegId is null and
                // AgentDepersonalizationImpl returns without a network call.
                val pushRegId = MobileMessagingHolder.instance?.installation?.pushRegistrationId
                agentDepersonalization.depersonalize(pushRegId)
                // Unregister and depersonalize run in the transform, before the inner flow. If the
                // status flow emits again, flatMapLatest cancels the earlier inner flow.
                flow {
                    emit(authManager.destroyToken())
                }
            }
            .onCompletion {
                // onCompletion runs on success, failure or cancellation, so local state is cleared
                // even if the status change or token destruction fails.
                heartbeatManager.stop()
                jobStorageManager.clear()
                authManager.reset()
            }
            .catch { throw it }
    }
}
