/*
 * Property delegate that stores one nullable String under a fixed key of EncryptedSdkStorage. It
 * uses the encrypted or the plain file and either commit or apply.
 */
package com.brarotro.conversations.sdk.internal.storage

import com.brarotro.conversations.sdk.internal.LogHelper
import kotlin.reflect.KProperty
import kotlin.properties.ReadWriteProperty

class StringPreferenceProperty internal constructor(
    private val key: String,
    private val encrypted: Boolean,
    private val commit: Boolean,
) : ReadWriteProperty<EncryptedSdkStorage, String?> {

    override fun getValue(thisRef: EncryptedSdkStorage, property: KProperty<*>): String? {
        return readString(thisRef, property)
    }

    override fun setValue(thisRef: EncryptedSdkStorage, property: KProperty<*>, value: String?) {
        writeString(thisRef, property, value)
    }

    /**
     * A thrown error, such as a decryption failure, is logged and turned into null, the same
     * result as a missing key.
     */
    private fun readString(thisRef: EncryptedSdkStorage, property: KProperty<*>): String? {
        val result = runCatching {
            if (encrypted) {
                thisRef.securePreferences
            } else {
                thisRef.preferences
            }.getString(key, null)
        }
        result.exceptionOrNull()?.let {
            LogHelper.error("Could not decrypt $key from SdkStorage.", it)
        }
        return result.getOrNull()
    }

    /**
     * Putting null removes the key, so assigning null clears the value. commit blocks and its
     * result is dropped, while apply returns at once.
     */
    private fun writeString(thisRef: EncryptedSdkStorage, property: KProperty<*>, value: String?) {
        if (encrypted) {
            thisRef.securePreferences
        } else {
            thisRef.preferences
        }.edit()
            .putString(key, value)
            .let { if (commit) it.commit() else it.apply() }

    }
}
