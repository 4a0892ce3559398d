/*
 * Builds the HTML of a custom context card for a conversation. It loads the card from
 * ContextCardsManager, assembles the conversation's parameters, lets the manager fill the card's
 * template, and wraps the result with the button name and HTTP method. Exceptions are narrowed so
 * that callers handle one failure type besides cancellation.
 */
package com.brarotro.conversations.app.usecase.cards.custom

import android.content.Context
import com.brarotro.conversations.app.usecase.conversations.GetLastMessage
import com.brarotro.conversations.app.utils.agentNumber
import com.brarotro.conversations.app.utils.customerNumber
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.common.utils.toMessageChannel
import com.brarotro.conversations.sdk.exceptions.UnknownErrorException
import com.brarotro.conversations.sdk.managers.ContextCardsManager
import com.brarotro.conversations.sdk.models.contextcards.CustomContextCardConversationParameters
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Uses the application context, so the fallback customer name is resolved without any screen.
 */
class GetCustomContextCardImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val contextCardsManager: ContextCardsManager,
    private val getLastMessage: GetLastMessage,
) : GetCustomContextCard {

    /**
     * Fills the card's template with its data and the conversation's parameters; the agent and
     * customer numbers come from the conversation's last message. A card without a template gives
     * null; any failure reaches the caller as UnknownErrorException.
     */
    override suspend operator fun invoke(
        conversation: CurrentConversation,
        cardId: Int
    ): CustomContextCardUi? = try {
        // The card is fetched before anything else, and getLastMessage runs only when the card has
        // a template.
        val card = contextCardsManager.getCustomContextCardData(cardId)
        card.template?.let { template ->
            val lastMessage = getLastMessage(conversation.id)
            // A missing customer name falls back to the unknown-customer string. The agent and
            // customer numbers stay null when there is no last message.
            val parameters = CustomContextCardConversationParameters(
                conversationId = conversation.id,
                customerId = conversation.customerId,
                customerDisplayName = conversation.customer?.displayName
                    ?: context.getString(R.string.unknown_customer),
                priority = conversation.priority,
                channel = conversation.channel?.toMessageChannel(),
                agentId = conversation.agentId,
                agentNumber = lastMessage?.agentNumber,
                customerNumber = lastMessage?.customerNumber,
                queueId = conversation.queueId
            )
            CustomContextCardUi(
                html = contextCardsManager.fillContextCardTemplate(template, card.data.orEmpty(), parameters),
                buttonName = card.buttonName.orEmpty(),
                httpMethod = card.httpMethod
            )
        }
    } catch (e: UnknownErrorException) {
        // Rethrown as it is, so it is not wrapped inside another UnknownErrorException.
        throw e
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that cancelling the coroutine is not reported as a card
        // error.
        throw e
    } catch (e: Exception) {
        // Any other exception, for example from the manager or getLastMessage, becomes
        // UnknownErrorException with the original kept as its cause.
        throw UnknownErrorException(cause = e)
    }
}
