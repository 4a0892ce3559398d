/*
 * Keeps agent ids, a helper-dialog flag and two usage counters in an encrypted preferences file
 * through Krate property delegates. Counters go up one per event through the increase methods and
 * are read and zeroed together by getAndReset, so each counted event shows up in one read only.
 * All properties read and write the same encrypted store.
 */
package com.brarotro.conversations.app.managers

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import hu.autsoft.krate.SimpleKrate
import hu.autsoft.krate.booleanPref

private const val WEBRTC_AGENT_ID_KEY = "com.brarotro.conversations.app.WEBRTC_PUSH_AGENT_ID_KEY"
private const val PERSONALIZED_AGENT_ID_KEY = "com.brarotro.conversations.app.PERSONALIZED_AGENT_ID_KEY"
private const val SHOW_TOTP_HELPER_DIALOG = "com.brarotro.conversations.app.SHOW_TOTP_HELPER_DIALOG"
private const val APP_GENERAL_PREFS_REPLY_COUNT = "com.brarotro.conversations.app.APP_GENERAL_PREFS_REPLY_COUNT"
private const val APP_GENERAL_PREFS_MARK_AS_READ_COUNT = "com.brarotro.conversations.app.APP_GENERAL_PREFS_MARK_AS_READ_COUNT"

class GeneralPreferencesImpl(context: Context) : SimpleKrate(context), GeneralPreferences {

    /**
     * Overriding sharedPreferences makes every Krate delegate below use this file, with keys and
     * values encrypted under the master key from OptionsManager.
     */
    override val sharedPreferences: SharedPreferences =
        EncryptedSharedPreferences.create(
            context,
            "general_conversations_shared_prefs",
            OptionsManager.getMasterKey(context),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    override var webRtcPushSubscribedAgentId: String? by stringCommitPref(WEBRTC_AGENT_ID_KEY)
    override var personalizedAgentId: String? by stringCommitPref(PERSONALIZED_AGENT_ID_KEY)
    /**
     * Defaults to true, so the dialog shows until something stores false.
     */
    override var showTotpHelperDialog: Boolean by booleanPref(SHOW_TOTP_HELPER_DIALOG, true)
    /**
     * Private and defaulting to 0; it changes only through the increase and getAndReset methods
     * below.
     */
    private var replyCount: Int by intSafePref(APP_GENERAL_PREFS_REPLY_COUNT, 0)
    private var markAsReadCount: Int by intSafePref(APP_GENERAL_PREFS_MARK_AS_READ_COUNT, 0)

    /**
     * Returns the total counted since the last reset, such as 3 after three increases, and stores
     * 0, so the next call returns 0 until further increases.
     */
    override fun getAndResetMarkAsReadCount(): Int {
        val count = markAsReadCount
        markAsReadCount = 0
        return count
    }

    override fun getAndResetReplyCount(): Int {
        val count = replyCount
        replyCount = 0
        return count
    }

    override fun increaseMarkAsReadCount() {
        markAsReadCount += 1
    }

    override fun increaseReplyCount() {
        replyCount += 1
    }
}
