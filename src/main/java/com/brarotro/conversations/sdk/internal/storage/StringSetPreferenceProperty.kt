/*
 * Property delegate for a nullable set of strings under one key of EncryptedSdkStorage. The chosen
 * file and write mode work the same way as in StringPreferenceProperty.
 */
package com.brarotro.conversations.sdk.internal.storage

import com.brarotro.conversations.sdk.internal.LogHelper
import kotlin.reflect.KProperty
import kotlin.properties.ReadWriteProperty

/**
 * With the defaults the set is kept in the plain file and written with apply.
 */
class StringSetPreferenceProperty internal constructor(
    private val key: String,
    private val encrypted: Boolean = false,
    private val commit: Boolean = false,
) : ReadWriteProperty<EncryptedSdkStorage, Set<String>?> {

    override fun getValue(thisRef: EncryptedSdkStorage, property: KProperty<*>): Set<String>? {
        return readStringSet(thisRef, property)
    }

    override fun setValue(thisRef: EncryptedSdkStorage, property: KProperty<*>, value: Set<String>?) {
        writeStringSet(thisRef, property, value)
    }

    /**
     * Read errors are logged and give null, as a missing key does. The set returned by
     * getStringSet must not be changed in place, so callers should copy it before editing.
     */
    private fun readStringSet(thisRef: EncryptedSdkStorage, property: KProperty<*>): Set<String>? {
        val result = runCatching {
            if (encrypted) {
                thisRef.securePreferences
            } else {
                thisRef.preferences
            }.getStringSet(key, null)
        }
        result.exceptionOrNull()?.let {
            LogHelper.error("Could not decrypt $key from SdkStorage.", it)
        }
        return result.getOrNull()
    }

    /**
     * A null set removes the key. In commit mode the call blocks and its result is dropped.
     */
    private fun writeStringSet(thisRef: EncryptedSdkStorage, property: KProperty<*>, value: Set<String>?) {
        if (encrypted) {
            thisRef.securePreferences
        } else {
            thisRef.preferences
        }.edit()
            .putStringSet(key, value)
            .let { if (commit) it.commit() else it.apply() }

    }

}
