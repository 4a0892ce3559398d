/*
 * Handles each sender/destination pair chosen on the conversation setup screen and keeps the
 * From/To fields, the To dialog and the view model in step with it. The two Ref holders carry the
 * last handled sender and its valid destinations from one call to the next. When the sender
 * changes, the handler picks a replacement destination. Otherwise the pair is checked for an
 * existing conversation or an email prompt, and a pair on the same channel is saved as the last
 * correct setup.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import com.brarotro.conversations.app.utils.orDefault
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class FromToChangeHandler(
    private val updatedCurrentSender: Ref.ObjectRef<Sender?>,
    private val fragment: ConversationSetupFragment,
    private val allDestinations: MutableSet<AvailableChannel>,
    private val updatedValidDestinations: Ref.ObjectRef<MutableSet<AvailableChannel>?>,
    private val currentDestination: AvailableChannel?,
    private val currentSender: Sender?,
    private val validSenders: MutableSet<Sender>
) {
    suspend operator fun invoke(pair: Pair<Sender?, AvailableChannel?>) {
        val (sender, destination) = pair
        val destinationChannel = destination?.channel
        Timber.d("Sender(${sender?.channel}): ${sender?.label} -> Destination($destinationChannel) ${destination?.to}")
        val updateDestinationFields: (Sender?, AvailableChannel?) -> Unit = fragment::updateFromToFields
        // This is false when sender is null, so the email branches below never run without a
        // sender.
        val isEmail = sender?.channel == MessageChannel.EMAIL
        // If the sender or its channel changed, take the first valid destination
        if (sender != null && ((updatedCurrentSender.element != null && sender != updatedCurrentSender.element) || destination?.channel != null && sender.channel != destination.channel)) {
            // When the channels differ, the destination list is rebuilt for the sender's channel
            // from allDestinations. Otherwise the list recorded by the previous call is reused,
            // and it may be null.
            val differentChannel = destination?.channel != null && sender.channel != destination.channel
            val validDestinations = if (differentChannel) fragment.viewModel.getDestinations(
                allDestinations,
                sender.channel.orDefault()
            ) else updatedValidDestinations.element
            // Email selects no destination. The To value is cleared and the new sender is
            // recorded, with no existing-conversation check.
            if (isEmail) {
                updateDestinationFields(sender, null)
                fragment.updateToDialog(validDestinations, null, sender)
                updatedCurrentSender.element = sender
                updatedValidDestinations.element = validDestinations
                fragment.viewModel.onDestinationChanged(null)
                return
            } else {
                // Preference order is a match on both from and to, then on from, then on to, then
                // the first entry in set order. For example, with sender number A, old to X and
                // set [(B,X),(A,Y)], the result is (A,Y).
                val fullySyncedDestination = validDestinations?.find {
                    it.from == sender.number && it.to == destination?.to
                }
                val firstSameSenderDestination = lazy {
                    validDestinations?.firstOrNull { it.from == sender.number }
                }
                val firstSameDestinationDestination = lazy {
                    validDestinations?.firstOrNull { it.to == destination?.to }
                }
                val firstAvailableDestination = lazy {
                    validDestinations?.firstOrNull()
                }
                val firstDestination = fullySyncedDestination ?: if (firstSameSenderDestination.value == null && firstSameDestinationDestination.value == null) {
                    firstAvailableDestination.value
                } else {
                    firstSameSenderDestination.value ?: firstSameDestinationDestination.value
                }
                val firstDestinationLog =
                    if (fullySyncedDestination != null) "fully matching" else if (firstSameSenderDestination.value != null) "sender matching" else if (firstSameDestinationDestination.value != null) "destination matching" else "available"
                Timber.d("${if (differentChannel) "Cross channel" else ""} Sender changed | Taking first $firstDestinationLog destination -> $firstDestination")
                // If the check returns true, nothing is updated, so the Ref holders keep the
                // previous sender.
                if (fragment.checkConversationExists(currentDestination, firstDestination, false)) {
                    return
                }
                updateDestinationFields(sender, firstDestination)
                fragment.updateToDialog(validDestinations, firstDestination, sender)
                updatedCurrentSender.element = sender
                updatedValidDestinations.element = validDestinations
                fragment.viewModel.onDestinationChanged(firstDestination)
                return
            }
        }
        if (destination != null) {
            // This compares against the values captured at construction, not against the Ref
            // holders.
            val destinationNotChanged = sender == currentSender && destination == currentDestination
            if (!isEmail && fragment.checkConversationExists(currentDestination, destination, true)) {
                return
            }
            // A changed email pair only opens the send-email dialog and fills the fields. It skips
            // the chat input config and the last-correct-setup save.
            if (sender != null && isEmail && !destinationNotChanged) {
                fragment.showSendEmailDialog(sender, destination)
                updateDestinationFields(sender, destination)
                return
            }
        }
        updateDestinationFields(sender, destination)
        // The setup is saved only when both sides are present and share a channel.
        if (sender?.channel == destination?.channel && sender != null && destination != null) {
            fragment.updateChatInputConfig(sender, destination)
            fragment.viewModel.setLastCorrectSetup(
                LastCorrectSetup(
                    sender,
                    destination,
                    validSenders,
                    updatedValidDestinations.element
                )
            )
        }
    }
}
