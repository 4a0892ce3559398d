/*
 * Supplies AssigneeDataSource instances as a no-argument function, with the logged agent, query
 * and queue id fixed when the factory is built.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeDataSource
import com.brarotro.conversations.sdk.models.agent.Agent

internal class AssigneeDataSourceFactory(val loggedAgent: Agent,
                                        val viewModel: ConversationHandlingViewModel,
                                        val query: String,
                                        val queueId: String
) : Function0<AssigneeDataSource> {

    /**
     * agentsManager is read from the view model on every call, and every call constructs a new
     * data source.
     */
    override fun invoke(): AssigneeDataSource = AssigneeDataSource(
        loggedAgent,
        viewModel.agentsManager,
        query,
        queueId
    )
}
