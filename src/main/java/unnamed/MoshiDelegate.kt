/*
 * Property delegate for Krate preference classes that round-trips any value through a Moshi
 * adapter and one string key. Reads check contains before getString. Writes either remove the key
 * or store the adapter's JSON.
 */
package unnamed

import androidx.core.content.edit

import com.squareup.moshi.JsonAdapter

import hu.autsoft.krate.Krate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stores any value as a JSON string under one preferences key, using the given adapter both ways.
 */
internal class MoshiDelegate(
    private val adapter: JsonAdapter<Any>,
    private val key: String,
) : ReadWriteProperty<Krate, Any?> {
    override fun getValue(
        thisRef: Krate,
        property: KProperty<*>,
    ): Any? {
        // A missing key reads as null, never as a parse of an empty string.
        return if (thisRef.sharedPreferences.contains(key)) {
            // A stored JSON null also reads as null. A non-string value under the key makes
            // getString throw ClassCastException, and malformed JSON makes fromJson throw; both
            // reach the caller.
            adapter.fromJson(requireNotNull(thisRef.sharedPreferences.getString(key, null)))
        } else {
            null
        }
    }

    override fun setValue(
        thisRef: Krate,
        property: KProperty<*>,
        value: Any?,
    ) {
        if (value == null) {
            // Writing null removes the key, so the next read sees it as absent and returns null.
            thisRef.sharedPreferences.edit(commit = false) { remove(key) }
        } else {
            // Edits are applied asynchronously rather than committed, so the write does not block
            // the caller.
            thisRef.sharedPreferences.edit(commit = false) { putString(key, adapter.toJson(value)) }
        }
    }
}
