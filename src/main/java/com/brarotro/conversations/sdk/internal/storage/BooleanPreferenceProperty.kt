/*
 * Property delegate that reads and writes the remember-credentials flag of EncryptedSdkStorage
 * under one fixed key.
 */
package com.brarotro.conversations.sdk.internal.storage

import com.brarotro.conversations.sdk.internal.LogHelper
import kotlin.reflect.KProperty
import kotlin.properties.ReadWriteProperty

// Remember-credentials flag, kept in the encrypted preferences of EncryptedSdkStorage.
class BooleanPreferenceProperty : ReadWriteProperty<EncryptedSdkStorage, Boolean> {

    override fun getValue(thisRef: EncryptedSdkStorage, property: KProperty<*>): Boolean {
        return readRememberCredentials(thisRef, property)
    }

    override fun setValue(thisRef: EncryptedSdkStorage, property: KProperty<*>, value: Boolean) {
        writeRememberCredentials(thisRef, property, value)
    }

    /**
     * The flag is fixed to true, so reads always go to securePreferences; any thrown error, such
     * as a failed decryption, is logged and the read falls back to false.
     */
    private fun readRememberCredentials(thisRef: EncryptedSdkStorage, property: KProperty<*>): Boolean {
        val key = EncryptedSdkStorage.SDK_PREFS_REMEMBER_CREDENTIALS_KEY
        val encrypted = true
        val result = runCatching {
            if (encrypted) {
                thisRef.securePreferences
            } else {
                thisRef.preferences
            }.getBoolean(key, false)
        }
        result.exceptionOrNull()?.let {
            LogHelper.error("Could not decrypt $key from SdkStorage.", it)
        }
        // A missing key and a failed read both give false, so callers cannot tell them apart.
        return result.getOrNull() ?: false
    }

    /**
     * Writes go to securePreferences through commit, which blocks until the value is on disk; the
     * Boolean that commit returns is dropped.
     */
    private fun writeRememberCredentials(thisRef: EncryptedSdkStorage, property: KProperty<*>, value: Boolean) {
        val key = EncryptedSdkStorage.SDK_PREFS_REMEMBER_CREDENTIALS_KEY
        val encrypted = true
        if (encrypted) {
            thisRef.securePreferences
        } else {
            thisRef.preferences
        }.edit()
            .putBoolean(key, value)
            .commit()
    }
}
