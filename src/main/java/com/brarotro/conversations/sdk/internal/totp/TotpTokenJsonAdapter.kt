/*
 * Moshi adapter that reads and writes TotpToken's nine fields as a flat JSON object. fromJson
 * records which keys appeared in a bitmask, one bit per field in constructor order. If all nine
 * arrived, it calls the primary constructor directly. Otherwise it calls Kotlin's synthetic
 * defaults constructor, found once by reflection and cached, so absent fields take the data class
 * defaults. toJson writes every field in the same order.
 */
package com.brarotro.conversations.sdk.internal.totp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class TotpTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TotpToken>() {
  /**
   * Index order here fixes the selectName results in fromJson and the mask bit each field clears:
   * index n clears bit 2^n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("algorithm",
      "issuer",
      "label",
      "lock",
      "period",
      "digits",
      "uuid",
      "totpLabel",
      "secret")

  /**
   * Kept apart from stringAdapter for the only non-null String field; fromJson still checks its
   * result for null.
   */
  private val algorithmAdapter: JsonAdapter<String>

  private val stringAdapter: JsonAdapter<String?>

  private val booleanAdapter: JsonAdapter<Boolean>

  private val intAdapter: JsonAdapter<Int>

  /**
   * Volatile so a constructor stored by one thread is seen by others; two racing first calls each
   * do the lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TotpToken>? = null

  init {
    algorithmAdapter = moshi.adapter(String::class.java, emptySet(), "algorithm")

    stringAdapter = moshi.adapter(String::class.java, emptySet(), "issuer")

    booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "lock")

    intAdapter = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "period")
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TotpToken").append(')') }

  override fun fromJson(reader: JsonReader): TotpToken {
    var algorithm: String? = null
    var issuer: String? = null
    var label: String? = null
    var lock: Boolean? = false
    var period: Int? = 0
    var digits: Int? = 0
    var uuid: String? = null
    var totpLabel: String? = null
    var secret: String? = null
    // All bits start set and each key read clears its own bit, so a bit still set afterwards means
    // that field was absent from the JSON.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          algorithm = algorithmAdapter.fromJson(reader)
          if (algorithm == null) {
            // An explicit JSON null for algorithm, lock, period or digits fails with the exception
            // built by Util.unexpectedNull rather than falling back to the default.
            throw Util.unexpectedNull("algorithm", "algorithm", reader)
          }
          mask = mask and (1.inv())
        }
        1 -> {
          // Nullable fields accept JSON null and still clear their bit, so the null read here is
          // passed to the constructor.
          issuer = stringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          label = stringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          lock = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lock", "lock", reader)
          mask = mask and (8.inv())
        }
        4 -> {
          period = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("period", "period", reader)
          mask = mask and (16.inv())
        }
        5 -> {
          digits = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("digits", "digits", reader)
          mask = mask and (32.inv())
        }
        6 -> {
          uuid = stringAdapter.fromJson(reader)
          mask = mask and (64.inv())
        }
        7 -> {
          totpLabel = stringAdapter.fromJson(reader)
          mask = mask and (128.inv())
        }
        8 -> {
          secret = stringAdapter.fromJson(reader)
          mask = mask and (256.inv())
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra properties do not make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with the low nine bits cleared, meaning every field was present, so the !!
    // casts below cannot hit null.
    return if (mask == 0xfffffe00.toInt()) {
      TotpToken(
          algorithm = algorithm!!,
          issuer = issuer,
          label = label,
          lock = lock!!,
          period = period!!,
          digits = digits!!,
          uuid = uuid,
          totpLabel = totpLabel,
          secret = secret)
    } else {
      // The signature is the nine fields plus the Int mask and the marker parameter of the
      // synthetic defaults constructor. Example: JSON holding only secret leaves mask 0xfffffeff,
      // and bits 0–7 stay set. So algorithm becomes "SHA1", lock false, period 30 and digits 6,
      // the other strings are null, and secret comes from the JSON.
      val localConstructor: Constructor<TotpToken> = this.constructorRef ?:
          TotpToken::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          algorithm,
          issuer,
          label,
          lock,
          period,
          digits,
          uuid,
          totpLabel,
          secret,
          mask,
          null)
    }
  }

  /**
   * Fields are written in options order; whether null strings appear in the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TotpToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("algorithm")
    algorithmAdapter.toJson(writer, value_.algorithm)

    writer.name("issuer")
    stringAdapter.toJson(writer, value_.issuer)

    writer.name("label")
    stringAdapter.toJson(writer, value_.label)

    writer.name("lock")
    booleanAdapter.toJson(writer, value_.lock)

    writer.name("period")
    intAdapter.toJson(writer, value_.period)

    writer.name("digits")
    intAdapter.toJson(writer, value_.digits)

    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)

    writer.name("totpLabel")
    stringAdapter.toJson(writer, value_.totpLabel)

    writer.name("secret")
    stringAdapter.toJson(writer, value_.secret)

    writer.endObject()
  }
}
