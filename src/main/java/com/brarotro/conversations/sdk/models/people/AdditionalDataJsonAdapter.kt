/*
 * Converts AdditionalData to and from a JSON object with six optional string keys, matched by
 * their index in options. fromJson reads keys in any order, stores each value and clears that
 * key's bit in mask0; unknown keys are skipped. If all six keys were seen it uses the plain
 * constructor. Otherwise it uses the defaults constructor, looked up once and kept in
 * constructorRef. toJson writes all six names in declaration order with one shared string adapter.
 */
package com.brarotro.conversations.sdk.models.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AdditionalDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdditionalData>() {
  /**
   * Order matters: a name's position here is both its case number in fromJson and the bit it
   * clears in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "birthDate", "gender", "middleName", "email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "firstName")

  /**
   * Filled by the first fromJson call that misses a key; later calls reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<AdditionalData>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AdditionalData").append(')') }

  public override fun fromJson(reader: JsonReader): AdditionalData {
    var mask0 = -1
    var firstName: String? = null
    var lastName: String? = null
    var birthDate: String? = null
    var gender: String? = null
    var middleName: String? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Bits 0 to 5 follow the options order: firstName clears bit 0 (0xfffffffe) and email clears
      // bit 5 (0xffffffdf).
      when (reader.selectName(this.options)) {
        0 -> {
          firstName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          birthDate = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          gender = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          middleName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          email = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has only the low six bits cleared, so every key was present. For {"email":"x"},
    // mask0 stays 0xffffffdf and the defaults constructor below is used.
    if (mask0 == 0xffffffc0.toInt()) {
      return AdditionalData(
        firstName = firstName,
        lastName = lastName,
        birthDate = birthDate,
        gender = gender,
        middleName = middleName,
        email = email,
      )
    }
    // Missing properties: let the synthetic defaults constructor fill them in
    val localConstructor: Constructor<AdditionalData>? = this.constructorRef
        ?: AdditionalData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // Arguments follow the looked-up signature: six Strings, then the mask, then the null marker.
    // Adding a property means changing this list, options and the mask values together. With mask
    // 0xffffffdf, email is kept and the other five take their declared default of null.
    return localConstructor!!.newInstance(
      firstName,
      lastName,
      birthDate,
      gender,
      middleName,
      email,
      mask0,
      null,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdditionalData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null field is kept or dropped according to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("firstName")
    this.nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    this.nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("birthDate")
    this.nullableStringAdapter.toJson(writer, value_.birthDate)
    writer.name("gender")
    this.nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("middleName")
    this.nullableStringAdapter.toJson(writer, value_.middleName)
    writer.name("email")
    this.nullableStringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
