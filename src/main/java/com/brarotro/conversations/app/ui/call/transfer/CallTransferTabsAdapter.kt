/*
 * Supplies the three pages of the call transfer pager. It builds each page fragment from the peer,
 * conversation and queue values passed in by the hosting transfer fragment, and each page receives
 * them through its factory method.
 */
package com.brarotro.conversations.app.ui.call.transfer

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brarotro.conversations.app.ui.call.transfer.agent.CallTransferToAgentFragment
import com.brarotro.conversations.app.ui.call.transfer.numbers.CallTransferToNumberFragment
import com.brarotro.conversations.app.ui.call.transfer.numbers.CallTransferToPstnNumberFragment
import com.brarotro.conversations.app.ui.call.transfer.queue.CallTransferToQueueFragment

class CallTransferTabsAdapter(
    fragment: CallTransferFragment,
    private val peerName: String,
    private val conversationId: String,
    private val queueId: String?,
    private val isPstn: Boolean
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {

        // Position 0 is queue transfer, 1 is number transfer, and any other position (2, given the
        // count of three) is agent transfer.
        return when (position) {
            0 -> CallTransferToQueueFragment.newInstance(conversationId, peerName, queueId)

            // When isPstn is true the number page uses the PSTN variant; neither number variant
            // receives queueId.
            1 -> if (isPstn) {
                CallTransferToPstnNumberFragment.newInstance(conversationId, peerName)
            } else {
                CallTransferToNumberFragment.newInstance(
                    peerName = peerName,
                    conversationId = conversationId
                )
            }

            else -> CallTransferToAgentFragment.newInstance(
                peerName = peerName,
                conversationId = conversationId,
                queueId = queueId
            )
        }
    }
}
