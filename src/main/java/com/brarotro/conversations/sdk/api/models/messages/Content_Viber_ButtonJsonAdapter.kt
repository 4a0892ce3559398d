/*
 * Converts a Viber button content value to and from a JSON object holding a buttonType and a
 * nested button, each read and written by its own adapter from the Moshi instance. A null value
 * for either name throws. button is also required. A missing buttonType is left to its default
 * through the cached reflective constructor. toJson delegates each property to its adapter in a
 * fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** ktlint-disable */
//GENERATED CODE

internal class Content_Viber_ButtonJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Viber.Button>() {
  private val options: JsonReader.Options = JsonReader.Options.of("buttonType", "button")

  private val buttonTypeAdapter: JsonAdapter<ButtonType> = moshi.adapter(ButtonType::class.java,
      emptySet(), "buttonType")

  private val buttonModelAdapter: JsonAdapter<ButtonModel> = moshi.adapter(ButtonModel::class.java,
      emptySet(), "button")

  @Volatile
  private var constructorRef: Constructor<Content.Viber.Button>? = null

  override fun fromJson(reader: JsonReader): Content.Viber.Button {
    var buttonType: ButtonType? = null
    var button: ButtonModel? = null
    // Only buttonType owns a mask bit (bit 0). button has no default, so its presence is checked
    // with a null test instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null result for a present name throws at once instead of being stored, so a null
          // never reaches the constructor.
          buttonType = buttonTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonType",
              "buttonType", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> button = buttonModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button",
            "button", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFE means buttonType was read, and it was non-null, so the cast cannot meet null. For
    // {"button":{...}} the mask stays -1 and the reflective path supplies the default buttonType.
    if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Content.Viber.Button(
          buttonType = buttonType as ButtonType,
          button = button ?: throw Util.missingProperty("button", "button", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Content.Viber.Button> = this.constructorRef ?:
          Content.Viber.Button::class.java.getDeclaredConstructor(ButtonType::class.java, ButtonModel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing button throws before the constructor runs, in both branches.
      return localConstructor.newInstance(buttonType,
          button ?: throw Util.missingProperty("button", "button", reader),
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Content.Viber.Button?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonType")
    buttonTypeAdapter.toJson(writer, value_.buttonType)
    writer.name("button")
    buttonModelAdapter.toJson(writer, value_.button)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("Content.Viber.Button").append(')')
    }
}
