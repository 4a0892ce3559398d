/*
 * Returns the session agent's id and logs an error when it is missing.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.managers.SessionManager
import javax.inject.Inject
import timber.log.Timber

class GetAgentIdImpl @Inject constructor(private val sessionManager: SessionManager) :
    GetAgentId {
    override operator fun invoke(): String {
        // A null id becomes an empty string, so callers always get a String and must handle a
        // blank result themselves; nothing is thrown.
        val id =
            (sessionManager.agent.id ?: "").also {
                // The blank check covers the null case above as well as an id made only of
                // whitespace.
                if (it.isBlank()) {
                    // Here it is the id string, so the log tag is the simple name of its class,
                    // String.
                    it::class.java.simpleName.let {
                        // Logged at error level through Timber, so the message only appears where
                        // a tree is planted.
                        Timber.tag(it).e(
                            """
                            ****************************************************************************************
                            ****************************************************************************************
                            ****************************************************************************************
                            ****************************************************************************************
                            * Agent ID is null or blank. *
                            * This is a critical issue and should be resolved immediately. Write down steps to reproduce and create ticket. *
                            ****************************************************************************************
                            ****************************************************************************************
                            ****************************************************************************************
                            ****************************************************************************************
                            """.trimIndent()
                        )
                    }
                }
            }

        return id
    }
}
