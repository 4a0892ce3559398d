/*
 * Persists the SDK's credentials, tokens, uuid and flag sets in two SharedPreferences files, one
 * encrypted and one plain. Each stored field is a delegated property whose delegate picks the file
 * and whether writes block (commit) or run in the background (apply). TOTP tokens are kept per
 * username as Moshi JSON in the encrypted file. clearAll empties both files.
 */
package com.brarotro.conversations.sdk.internal.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.brarotro.conversations.sdk.internal.totp.TotpToken
import com.squareup.moshi.Moshi

class EncryptedSdkStorage(context: Context, val moshi: Moshi) :
    StorageMarker {

    /**
     * Encrypts key names with AES256-SIV, which is deterministic so the same name always maps to
     * the same stored key, and values with AES256-GCM, under the default master key alias.
     */
    val securePreferences: SharedPreferences =
        EncryptedSharedPreferences.create(
            context,
            SDK_PREFS_STORAGE_FILE_NAME,
            MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    /**
     * Plain private file for values stored without encryption.
     */
    val preferences: SharedPreferences =
        context.getSharedPreferences(SDK_PREFS_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Kept unencrypted and written with apply, so the write finishes in the background.
     */
    override var uuid by StringPreferenceProperty(
        key = UUID_KEY,
        encrypted = false,
        commit = false,
    )
    /**
     * Credentials and ibsso are encrypted and written with commit, so the value is on disk before
     * the setter returns.
     */
    override var userName by StringPreferenceProperty(
        key = SDK_PREFS_USERNAME_KEY,
        encrypted = true,
        commit = true,
    )
    override var password by StringPreferenceProperty(
        key = SDK_PREFS_PASSWORD_KEY,
        encrypted = true,
        commit = true,
    )
    /**
     * Always uses the encrypted file and commit, whatever the other delegates do.
     */
    override var rememberCredentials by BooleanPreferenceProperty()
    override var ibsso by StringPreferenceProperty(
        key = SDK_PREFS_IBSSO_KEY,
        encrypted = true,
        commit = true,
    )
    /**
     * The set delegates use their defaults: plain file, written with apply.
     */
    override var featureFlags by StringSetPreferenceProperty(
        key = SDK_PREFS_FEATURE_FLAGS_KEY,
    )
    override var atomicPermissions by StringSetPreferenceProperty(
        key = SDK_PREFS_ATOMIC_PERMISSIONS_KEY,
    )

    /**
     * For username "user1" the key is SDK_PREFS_TOTP_TOKEN, then "&_&", then "user1", giving one
     * entry per user.
     */
    private fun totpTokenKey(identifier: String) = "$SDK_PREFS_TOTP_TOKEN$CONCAT_SEPARATOR$identifier"

    /**
     * @return true if successfully saved/removed
     */
    override fun saveTotpToken(token: TotpToken?, username: String): Boolean {
        // A null token removes the entry. If JSON encoding throws, the call returns false and
        // leaves the stored value unchanged.
        val key = totpTokenKey(username)
        return if (token != null) {
            val tokenJson = runCatching {
                moshi.adapter(TotpToken::class.java).toJson(token)
            }.getOrNull()
            if (tokenJson != null) {
                securePreferences.edit()
                    .putString(key, tokenJson)
                    .commit()
            } else {
                false
            }
        } else {
            securePreferences.edit()
                .remove(key)
                .commit()
        }
    }

    /**
     * Returns null when nothing is stored for the user or the stored JSON fails to parse.
     */
    override fun loadTotpToken(username: String): TotpToken? {
        val key = totpTokenKey(username)
        if (!securePreferences.contains(key)) {
            return null
        }
        val tokenJson = securePreferences.getString(key, null) ?: return null
        return runCatching {
            moshi.adapter(TotpToken::class.java).fromJson(tokenJson)
        }.getOrNull()
    }

    /**
     * Both clears run with apply, so the files may still hold the old values on disk when this
     * returns.
     */
    fun clearAll() {
        securePreferences.edit()
            .clear()
            .apply()
        preferences.edit()
            .clear()
            .apply()
    }

    companion object {
        private const val SDK_PREFS_FILE_NAME = "com.brarotro.conversations.sdk.preferences"
        private const val SDK_PREFS_STORAGE_FILE_NAME = "com.brarotro.conversations.sdk.secure_preferences"

        private const val UUID_KEY = "com.brarotro.conversations.sdk.UUID_KEY"
        private const val SDK_PREFS_USERNAME_KEY = "com.brarotro.conversations.sdk.SDK_PREFS_USERNAME_KEY"
        private const val SDK_PREFS_PASSWORD_KEY = "com.brarotro.conversations.sdk.SDK_PREFS_PASSWORD_KEY"
        internal const val SDK_PREFS_REMEMBER_CREDENTIALS_KEY =
            "com.brarotro.conversations.sdk.SDK_PREFS_REMEMBER_CREDENTIALS_KEY"
        private const val SDK_PREFS_IBSSO_KEY = "com.brarotro.conversations.sdk.SDK_PREFS_IBSSO_KEY"
        private const val SDK_PREFS_FEATURE_FLAGS_KEY = "com.brarotro.conversations.sdk.SDK_PREFS_FEATURE_FLAGS_KEY"
        internal const val SDK_PREFS_ATOMIC_PERMISSIONS_KEY =
            "com.brarotro.conversations.sdk.SDK_PREFS_ATOMIC_PERMISSIONS_KEY"
        private const val SDK_PREFS_TOTP_TOKEN = "com.brarotro.conversations.sdk.SDK_PREFS_TOTP_TOKEN"
        /**
         * Separates the fixed prefix from the username in TOTP keys.
         */
        private val CONCAT_SEPARATOR = "&_&"
    }
}
