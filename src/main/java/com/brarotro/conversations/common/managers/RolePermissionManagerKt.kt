/*
 * Lets each permission check take a whole conversation, either a ConversationGraphql or a
 * CurrentConversation. Each adapter unpacks the id, agentId, channel and status, plus queueId for
 * the assignee check, into the interface methods. A null conversation passes nulls for every
 * field. With AgentPermissionManager this gives false everywhere, because each check needs a
 * non-blank id. The JvmName makes the Java class RolePermissionManagerKt rather than the default
 * RolePermissionManagerKtKt.
 */
@file:JvmName("RolePermissionManagerKt")

package com.brarotro.conversations.common.managers

import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql

/**
 * Status is not passed, because replying does not depend on it.
 */
fun RolePermissionManager.canReply(conversation: ConversationGraphql?): Boolean {
    return canReply(conversation?.id, conversation?.agentId, conversation?.channel)
}

fun RolePermissionManager.canUpdateConversation(conversation: ConversationGraphql?): Boolean {
    return canUpdateConversation(conversation?.id, conversation?.agentId, conversation?.channel, conversation?.status)
}

/**
 * Only this adapter and its CurrentConversation twin forward queueId.
 */
fun RolePermissionManager.canUpdateConversationAssignee(conversation: ConversationGraphql?): Boolean {
    return canUpdateConversationAssignee(
        conversation?.id,
        conversation?.agentId,
        conversation?.channel,
        conversation?.status,
        conversation?.queueId
    )
}

fun RolePermissionManager.canUpdateConversationForms(conversation: ConversationGraphql?): Boolean {
    return canUpdateConversationForms(
        conversation?.id,
        conversation?.agentId,
        conversation?.channel,
        conversation?.status
    )
}

fun RolePermissionManager.canUpdateConversationFromTo(conversation: ConversationGraphql?): Boolean {
    return canUpdateConversationFromTo(
        conversation?.id,
        conversation?.agentId,
        conversation?.channel,
        conversation?.status
    )
}

fun RolePermissionManager.canStartCall(conversation: ConversationGraphql?): Boolean {
    return canStartCall(
        conversation?.id,
        conversation?.agentId,
        conversation?.channel,
        conversation?.status
    )
}

/**
 * The CurrentConversation overloads mirror the ConversationGraphql ones field for field, so a
 * change in one set has to be repeated in the other.
 */
fun RolePermissionManager.canReply(conversation: CurrentConversation?): Boolean {
    return canReply(conversation?.id, conversation?.agentId, conversation?.channel)
}

fun RolePermissionManager.canUpdateConversation(conversation: CurrentConversation?): Boolean {
    return canUpdateConversation(conversation?.id, conversation?.agentId, conversation?.channel, conversation?.status)
}

/**
 * Forwarding queueId matters here: with AgentPermissionManager, a null queue id lifts the queue
 * restriction.
 */
fun RolePermissionManager.canUpdateConversationAssignee(conversation: CurrentConversation?): Boolean {
    return canUpdateConversationAssignee(
        conversation?.id,
        conversation?.agentId,
        conversation?.channel,
        conversation?.status,
        conversation?.queueId
    )
}

fun RolePermissionManager.canUpdateConversationForms(conversation: CurrentConversation?): Boolean {
    return canUpdateConversationForms(
        conversation?.id,
        conversation?.agentId,
        conversation?.channel,
        conversation?.status
    )
}

fun RolePermissionManager.canUpdateConversationFromTo(conversation: CurrentConversation?): Boolean {
    return canUpdateConversationFromTo(
        conversation?.id,
        conversation?.agentId,
        conversation?.channel,
        conversation?.status
    )
}

/**
 * Passes the same arguments as the forms adapter, so only the implementation separates the two
 * checks.
 */
fun RolePermissionManager.canStartCall(conversation: CurrentConversation?): Boolean {
    return canStartCall(
        conversation?.id,
        conversation?.agentId,
        conversation?.channel,
        conversation?.status
    )
}
