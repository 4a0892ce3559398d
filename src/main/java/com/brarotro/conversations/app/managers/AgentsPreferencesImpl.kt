package com.brarotro.conversations.app.managers

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import com.brarotro.conversations.app.usecase.agent.GetAgent
import hu.autsoft.krate.SimpleKrate
import timber.log.Timber

/**
 * Represents app preferences for the authenticated agent.
 *
 * EncryptedSharedPreferences named after the agent id is used to keep the preferences isolated from other agents on the same device.
 * These preferences should not be synchronized across devices or account logout.
 */
class AgentsPreferencesImpl(
    private val context: Context,
    getAgent: GetAgent,
) : AgentsPreferences, SimpleKrate(context) {

    /**
     * Resolved once, on first access, so a later change of agent id does not switch the file for
     * this instance.
     */
    override val sharedPreferences: SharedPreferences by lazy {
        val agentId = getAgent().id

        if (agentId == null) {
            Timber.e("******** Loaded AgentPreferences for UNKNOWN agent! ********")
        }

        // Without an agent id, all such agents share the "unknown_conversations_shared_prefs"
        // file.
        val sharedPrefsFileName = "${agentId ?: "unknown"}_conversations_shared_prefs"
        EncryptedSharedPreferences.create(
            context,
            sharedPrefsFileName,
            OptionsManager.getMasterKey(context),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * For example "abc" maps to the key "abc_conversation_message".
     */
    private fun String.toConversationMessageKey() = this + "_conversation_message"

    override fun getConversationMessage(conversationId: String): String? {
        return sharedPreferences.getString(conversationId.toConversationMessageKey(), null)
    }

    override fun setConversationMessage(conversationId: String, message: String?) {
        // nothing is saved for a blank conversationId
        if (conversationId.isBlank()) {
            return
        }

        if (message == null) {
            // apply writes asynchronously, so a failed write is not reported to the caller.
            sharedPreferences.edit().remove(conversationId.toConversationMessageKey()).apply()
        } else {
            sharedPreferences.edit().putString(conversationId.toConversationMessageKey(), message)
                .apply()
        }
    }
}
