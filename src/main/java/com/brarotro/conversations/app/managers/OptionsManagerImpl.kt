/*
 * Implements OptionsManager only by delegation, forwarding every agent and general preference
 * member to the given implementations.
 */
package com.brarotro.conversations.app.managers

class OptionsManagerImpl(
    private val agentsPreferences: AgentsPreferencesImpl,
    private val generalPreferences: GeneralPreferencesImpl,
) : OptionsManager, AgentsPreferences by agentsPreferences, GeneralPreferences by generalPreferences
