/*
 * Maps FacebookTemplateGenericElement to and from a JSON object with the keys title, subtitle,
 * imageUrl, defaultAction and buttons. The three strings share one nullable String adapter, while
 * defaultAction and buttons go to the adapters Moshi supplies for FacebookDefaultAction and
 * List<FacebookButton>, so nested objects are parsed by those adapters. fromJson keeps a five-bit
 * presence mask and uses it to choose between the plain constructor and a reflective defaults
 * constructor cached in constructorRef. toJson emits all five keys in declaration order.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook.template

import com.brarotro.conversations.sdk.models.messages.content.facebook.template.button.FacebookButton
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FacebookTemplateGenericElementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FacebookTemplateGenericElement>() {
  /**
   * A key's position in this list is both the index selectName returns and the bit cleared in
   * mask0, from title at 0 to buttons at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "imageUrl",
      "defaultAction", "buttons")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableFacebookDefaultActionAdapter: JsonAdapter<FacebookDefaultAction?> =
      moshi.adapter(FacebookDefaultAction::class.java, emptySet(), "defaultAction")

  /**
   * Requested with the parameterized type List<FacebookButton>, so each array element is parsed by
   * the adapter Moshi provides for FacebookButton.
   */
  private val nullableListOfFacebookButtonAdapter:
      JsonAdapter<List<FacebookButton>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      FacebookButton::class.java), emptySet(), "buttons")

  @Volatile
  private var constructorRef: Constructor<FacebookTemplateGenericElement>? = null

  public override fun toString(): String = buildString(capacity = 52) {
      append("GeneratedJsonAdapter(").append("FacebookTemplateGenericElement").append(')') }

  public override fun fromJson(reader: JsonReader): FacebookTemplateGenericElement {
    var title: String? = null
    var subtitle: String? = null
    var imageUrl: String? = null
    var defaultAction: FacebookDefaultAction? = null
    var buttons: List<FacebookButton>? = null
    // Each known key clears its bit even when its value is null, so an explicit null reaches the
    // constructor instead of the default; a repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          defaultAction = nullableFacebookDefaultActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          buttons = nullableListOfFacebookButtonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all cleared, so every key was present. For JSON with only
    // title and buttons the mask is 0xffffffee, leaving bits 1 to 3 set, so the defaults
    // constructor gives subtitle, imageUrl and defaultAction their declared null defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FacebookTemplateGenericElement(
          title = title,
          subtitle = subtitle,
          imageUrl = imageUrl,
          defaultAction = defaultAction,
          buttons = buttons
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FacebookTemplateGenericElement> =
          this.constructorRef ?:
          FacebookTemplateGenericElement::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, FacebookDefaultAction::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup matches a parameter list of the five property types, with the list as raw
        // List, then Int for the mask, then the marker class; once it is cached here, later
        // incomplete objects skip the lookup.
        this.constructorRef = it
      }
      // Arguments follow that same order: the five values, then mask0 to pick which parameters get
      // defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          title,
          subtitle,
          imageUrl,
          defaultAction,
          buttons,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Every key is written even when its property is null, and the writer's serializeNulls setting
   * decides whether such a null appears in the output; a null value_ throws instead.
   */
  public override fun toJson(writer: JsonWriter, value_: FacebookTemplateGenericElement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("defaultAction")
    nullableFacebookDefaultActionAdapter.toJson(writer, value_.defaultAction)
    writer.name("buttons")
    nullableListOfFacebookButtonAdapter.toJson(writer, value_.buttons)
    writer.endObject()
  }
}
