/*
 * Shows an agent's profile picture with an optional status dot, plus an initials placeholder built
 * from the agent's name, or from an unassigned label when no agent is given. AgentAvatar turns the
 * agent's status into a color resource, then into a dot state. It hands that same state to both
 * the avatar and its initials content, so the two always carry matching dots.
 */
package com.brarotro.conversations.app.ui.compose.composables

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.brarotro.conversations.app.utils.profilePictureUrl
import com.brarotro.conversations.app.utils.statusColor
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoAvatar
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoAvatarDefaults
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoInitials
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoInitialsDefaults
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoStatusDotState
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoStatusDotDefaults
import com.brarotro.conversations.sdk.ui.compose.immutable

@Composable
fun AgentAvatar(holder: ImmutableHolder<Agent>?, modifier: Modifier = Modifier, showStatus: Boolean = true) {
    val agent = holder?.value
    // Null when the holder or its value is null, so an avatar with no agent never gets a dot.
    val color = agent
        ?.let { it.statusColor() }
        ?.let { colorResource(it) }
    // takeIf runs after the let, so with showStatus false the dot is dropped even when a color
    // exists; for example, AgentAvatar(holder, showStatus = false) passes a null state to both the
    // avatar and the initials.
    val status = color?.let { BepoStatusDotDefaults.state(it) }.takeIf { showStatus }
    // An avatar without an agent still shows initials, taken from the localized unassigned label.
    val displayName = agent?.displayName ?: stringResource(R.string.unassigned)
    BepoAvatar(
        url = agent?.let { it.profilePictureUrl() },
        modifier = modifier.size(BepoAvatarDefaults.size),
        state = status,
    ) {
        AgentAvatarInitialsContent(displayName, status)
    }
}

/**
 * The avatar's placeholder: the name's initials, with the same status dot as the avatar.
 */
@Composable
private fun AgentAvatarInitialsContent(displayName: String, status: BepoStatusDotState?) {
    BepoInitials(
        name = displayName,
        modifier = Modifier.size(BepoInitialsDefaults.size),
        state = status,
    )
}

@Preview
@Composable
private fun AgentAvatarPreview() {
    AgentAvatar(Agent("1", displayName = "Test User", status = AgentStatus.ACTIVE).immutable())
}
