/*
 * Converts ViberBotButtonAction to and from a JSON object with the keys actionBody, actionType,
 * silent, openUrlSettings and openMapLocation. Each value is handed to a nested adapter obtained
 * from the Moshi instance at construction. Reading collects the five values in locals and clears
 * one bit of a mask for each key it sees. The mask then picks between the plain constructor and
 * the Kotlin default-argument constructor, which is looked up by reflection once and cached.
 * Writing emits all five names in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action

import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openmap.ViberBotOpenMapLocation
import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openurl.ViberBotOpenUrlSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ViberBotButtonActionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ViberBotButtonAction>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is actionBody, and so on up to 4,
   * which is openMapLocation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionBody", "actionType",
      "silent", "openUrlSettings", "openMapLocation")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionBody")

  private val nullableViberBotActionTypeAdapter: JsonAdapter<ViberBotActionType?> =
      moshi.adapter(ViberBotActionType::class.java, emptySet(), "actionType")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "silent")

  private val nullableViberBotOpenUrlSettingsAdapter: JsonAdapter<ViberBotOpenUrlSettings?> =
      moshi.adapter(ViberBotOpenUrlSettings::class.java, emptySet(), "openUrlSettings")

  private val nullableViberBotOpenMapLocationAdapter: JsonAdapter<ViberBotOpenMapLocation?> =
      moshi.adapter(ViberBotOpenMapLocation::class.java, emptySet(), "openMapLocation")

  /**
   * Filled on the first use of the default-argument path. Concurrent first calls may each do the
   * lookup and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ViberBotButtonAction>? = null

  /**
   * Capacity 42 is the exact length of the result: 21 characters for the prefix, 20 for the class
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ViberBotButtonAction").append(')')
    }

  override fun fromJson(reader: JsonReader): ViberBotButtonAction {
    var actionBody: String? = null
    var actionType: ViberBotActionType? = null
    var silent: Boolean? = null
    var openUrlSettings: ViberBotOpenUrlSettings? = null
    var openMapLocation: ViberBotOpenMapLocation? = null
    // All bits start set, and bit n is cleared when option n is read, so a bit still set marks a
    // property absent from the JSON.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and its bit simply stays cleared.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so the property receives null rather than
          // its declared default.
          actionBody = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          actionType = nullableViberBotActionTypeAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          silent = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          openUrlSettings = nullableViberBotOpenUrlSettingsAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          openMapLocation = nullableViberBotOpenMapLocationAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has exactly bits 0 to 4 cleared, meaning all five keys were present, so no
    // defaults are needed and the plain constructor is used.
    if (mask == 0xffffffe0.toInt()) {
      return ViberBotButtonAction(
        actionBody,
        actionType,
        silent,
        openUrlSettings,
        openMapLocation
      )
    } else {
      // Example: if only actionBody and silent are present, the mask is 0xfffffffa. Bits 1, 3 and
      // 4 are still set, so the constructor applies the declared defaults for actionType,
      // openUrlSettings and openMapLocation.
      val localConstructor: Constructor<ViberBotButtonAction> = this.constructorRef ?:
          ViberBotButtonAction::class.java.getDeclaredConstructor(String::class.java,
          ViberBotActionType::class.java, Boolean::class.javaObjectType, ViberBotOpenUrlSettings::class.java,
          ViberBotOpenMapLocation::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter, which only serves to give this constructor
      // its distinct signature.
      return localConstructor.newInstance(
        actionBody,
        actionType,
        silent,
        openUrlSettings,
        openMapLocation,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ViberBotButtonAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its value is null. Whether such a null pair appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("actionBody")
    nullableStringAdapter.toJson(writer, value_.actionBody)
    writer.name("actionType")
    nullableViberBotActionTypeAdapter.toJson(writer, value_.actionType)
    writer.name("silent")
    nullableBooleanAdapter.toJson(writer, value_.silent)
    writer.name("openUrlSettings")
    nullableViberBotOpenUrlSettingsAdapter.toJson(writer, value_.openUrlSettings)
    writer.name("openMapLocation")
    nullableViberBotOpenMapLocationAdapter.toJson(writer, value_.openMapLocation)
    writer.endObject()
  }
}
