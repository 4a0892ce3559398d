/*
 * Shows a paged list of agents in a RecyclerView, with an optional leading "unassigned" row.
 * getItemViewType picks a row kind, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder hands each holder its data. Both holders inflate the same row layout and mark a
 * row as selected by comparing it with assignedAgent. A click reports the row's agent, or null for
 * the unassigned row, to onRowClick.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.brarotro.conversations.app.databinding.RowAutocompleteItemBinding
import com.brarotro.conversations.app.ui.views.autocomplete.showRowAsSelectedIf
import com.brarotro.conversations.app.utils.profilePictureUrl
import com.brarotro.conversations.app.utils.statusColor
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.ui.utils.getColorStateListCompat
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.invisible
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.visible
import okhttp3.HttpUrl.Companion.toHttpUrl
import unnamed.AgentDiff

/**
 * A null assignedAgent means the unassigned row is the selected one; loggedAgent decides which
 * agent row gets the "me" suffix.
 */
class AgentAdapter(
    private val loggedAgent: Agent,
    private val assignedAgent: Agent? = null,
    private val onRowClick: (Agent?) -> Unit
) : PagingDataAdapter<Agent, RecyclerView.ViewHolder>(AgentDiff) {

    override fun getItemViewType(position: Int): Int {
        return when {
            // A null item, such as a paging placeholder, also has a null id, so position 0 with a
            // null item or null id gives 0, while position 4 with a null id gives -1.
            position == 0 && getItem(position)?.id == null -> VIEW_TYPE_UNASSIGNED
            // rows without an id after the first one get an unmatched view type
            position != 0 && getItem(position)?.id == null -> -1
            else -> VIEW_TYPE_AGENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's type, fixed when it was created, chooses which bind runs; no other holder
        // types are ever created.
        when (holder) {
            is AgentViewHolder -> holder.bind(getItem(position), loggedAgent, assignedAgent)
            is UnassignedViewHolder -> holder.bind(assignedAgent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than the two constants, such as -1, also gets an AgentViewHolder.
        return when (viewType) {
            VIEW_TYPE_UNASSIGNED -> UnassignedViewHolder(parent)
            VIEW_TYPE_AGENT -> AgentViewHolder(parent)
            else -> AgentViewHolder(parent) // Default to AgentViewHolder
        }
    }

    inner class AgentViewHolder(
        parent: ViewGroup,
        private val binding: RowAutocompleteItemBinding = RowAutocompleteItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context

        fun bind(agent: Agent?, loggedAgent: Agent, assignedAgent: Agent? = null) {
            // Null items from paging placeholders are skipped, so nothing is bound for them.
            if (agent == null) return

            binding.run {
                name.text = agent.displayName

                // Initials are shown first so the row has something visible while the picture
                // loads or if it fails.
                initials.setName(agent.displayName.orEmpty())
                initials.show()

                // The load listener swaps which view is visible depending on the outcome, and
                // memoryCacheKey ties the cached image to the agent's id; toHttpUrl throws if the
                // URL string cannot be parsed.
                agent.profilePictureUrl()?.let { url ->
                    avatar.load(url.toHttpUrl()) {
                        listener(
                            onError = { _, _ ->
                                avatar.invisible()
                                initials.visible()
                            },
                            onSuccess = { _, _ ->
                                initials.invisible()
                                avatar.visible()
                            }
                        )
                            .memoryCacheKey(agent.id)
                            .transformations(CircleCropTransformation())
                            .build()
                    }
                } ?: run {
                    // Loading null replaces any request still attached to a recycled avatar view.
                    avatar.load(null as String?)
                    avatar.invisible()
                }

                // A null status color hides the whole status group instead of showing an untinted
                // dot.
                val color = agent.statusColor()
                if (color != null) {
                    statusGroup.show()
                    status.imageTintList = context.getColorStateListCompat(color)
                } else {
                    statusGroup.hide()
                }
                // Runs after the name is set, so the localized "me" text is added in parentheses
                // after the display name.
                if (loggedAgent.id == agent.id) {
                    name.text = "${name.text} (${context.getString(R.string.me)})"
                }

                // When assignedAgent is null, agent rows skip this call and keep whatever
                // selection state they already had.
                if (assignedAgent != null) {
                    showRowAsSelectedIf(assignedAgent.id == agent.id)
                }

                // The listener is set again on every bind so a recycled holder reports its current
                // agent.
                itemView.setOnClickListener {
                    onRowClick(agent)
                }
            }
        }

    }

    inner class UnassignedViewHolder(
        parent: ViewGroup,
        private val binding: RowAutocompleteItemBinding = RowAutocompleteItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context

        fun bind(assignedAgent: Agent? = null) {
            binding.apply {
                val unassignedString = context.getString(R.string.unassigned)
                name.text = unassignedString
                // status is not necessary here
                statusGroup.hide()

                // instead of showing avatar we will show initials
                initials.setName(unassignedString)
                initials.show()

                // showing as selected if assigned agent is null
                showRowAsSelectedIf(assignedAgent == null)
            }

            itemView.setOnClickListener {
                // Null tells the caller that "unassigned" was chosen rather than an agent.
                onRowClick(null)
            }
        }
    }

    companion object {
        /**
         * Values returned by getItemViewType; -1 is the only other value it returns.
         */
        private const val VIEW_TYPE_UNASSIGNED = 0
        private const val VIEW_TYPE_AGENT = 1
    }
}
