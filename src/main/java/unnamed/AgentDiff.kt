/*
 * Treats two Agent entries as the same row when their ids match, and as unchanged only when the
 * whole objects are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.brarotro.conversations.sdk.models.agent.Agent

object AgentDiff : DiffUtil.ItemCallback<Agent>() {

    override fun areItemsTheSame(oldItem: Agent, newItem: Agent): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Agent, newItem: Agent): Boolean {
        return oldItem == newItem
    }

}
