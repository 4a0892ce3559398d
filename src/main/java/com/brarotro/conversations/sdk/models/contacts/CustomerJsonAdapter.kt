/*
 * Converts Customer to and from a flat JSON object with five keys, and hands each value to a Moshi
 * adapter for its type. fromJson matches keys by index, skips unknown ones and clears one mask bit
 * for each known key it reads. If all five keys were read, it calls the constructor directly.
 * Otherwise it uses a cached reflective constructor that applies defaults for the fields that are
 * still unset. toJson writes the same five names in the same fixed order.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CustomerJsonAdapter(
    moshi: Moshi,
  ) : JsonAdapter<Customer>() {
  /**
   * The position of each key sets the index selectName returns, from 0 for id to 4 for
   * canCreateExternal. Any other key returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName",
      "identitySource", "identitySourceId", "canCreateExternal")

  /**
   * This one adapter is shared by id, displayName and identitySourceId, since all three are
   * nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableIdentitySourceAdapter: JsonAdapter<IdentitySource?> =
      moshi.adapter(IdentitySource::class.java, emptySet(), "identitySource")

  /**
   * The boxed Boolean type lets a JSON null or an absent value stay null instead of turning into
   * false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canCreateExternal")

  @Volatile
  private var constructorRef: Constructor<Customer>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Customer").append(')') }

  override fun fromJson(reader: JsonReader): Customer {
    var id: String? = null
    var displayName: String? = null
    var identitySource: IdentitySource? = null
    var identitySourceId: String? = null
    var canCreateExternal: Boolean? = null
    // Bits 0 through 4 follow the option indexes. Each bit is cleared once its key is read,
    // whatever the value, and a repeated key only overwrites the variable.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          identitySource = nullableIdentitySourceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          identitySourceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          canCreateExternal = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested value, are consumed, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all five bits are cleared, the mask is 0xffffffe0.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Customer(
        id = id,
        displayName = displayName,
        identitySource = identitySource,
        identitySourceId = identitySourceId,
        canCreateExternal = canCreateExternal
      )
    }
    // The lookup uses the boxed Boolean class to match the nullable parameter. For example, if
    // only id and displayName are read, the mask is 0xfffffffc, which leaves bits 2, 3 and 4 set,
    // so identitySource, identitySourceId and canCreateExternal take their defaults.
    val localConstructor: Constructor<Customer> = this.constructorRef ?:
        Customer::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        IdentitySource::class.java, String::class.java, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The trailing null fills the marker parameter, whose only role is to tell this overload apart
    // from the other constructors.
    return localConstructor.newInstance(
      id,
      displayName,
      identitySource,
      identitySourceId,
      canCreateExternal,
      mask0,
      null
    )
  }

  /**
   * Null input throws, so wrap the adapter with nullSafe() for nullable values. Every field is
   * passed to its adapter even when it is null.
   */
  override fun toJson(writer: JsonWriter, value_: Customer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("identitySource")
    nullableIdentitySourceAdapter.toJson(writer, value_.identitySource)
    writer.name("identitySourceId")
    nullableStringAdapter.toJson(writer, value_.identitySourceId)
    writer.name("canCreateExternal")
    nullableBooleanAdapter.toJson(writer, value_.canCreateExternal)
    writer.endObject()
  }
}
