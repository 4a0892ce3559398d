/*
 * Property delegate for Krate preference classes that stores a value as JSON under one key and
 * falls back to a default when the key is absent. Unlike MoshiDelegate, its reads never return
 * null: they give default or the parsed value, or they throw.
 */
package unnamed

import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import hu.autsoft.krate.Krate
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * default is returned as is, the same instance on every read that finds no key.
 */
class MoshiDelegateWithDefault(
  private val key: String,
  private val default: Any,
  private val adapter: JsonAdapter<Any>
) : ReadWriteProperty<Krate, Any> {
  override fun getValue(thisRef: Krate, property: KProperty<*>): Any {
    // A missing key returns default without touching the adapter. A stored key whose string is
    // null, or whose JSON parses to null, makes requireNotNull throw IllegalArgumentException.
    return if (!thisRef.sharedPreferences.contains(key)) {
      default
    } else {
      val userPrefInfoJson = requireNotNull(thisRef.sharedPreferences.getString(key, null))
      requireNotNull(adapter.fromJson(userPrefInfoJson))
    }
  }

  override fun setValue(thisRef: Krate, property: KProperty<*>, value: Any) {
    // The JSON is built inside the edit block, so if toJson throws, nothing is written. Otherwise
    // the change is applied asynchronously, because commit defaults to false.
    thisRef.sharedPreferences.edit {
      val userPrefInfoJson = adapter.toJson(value)
      putString(key, userPrefInfoJson)
    }
  }
}
