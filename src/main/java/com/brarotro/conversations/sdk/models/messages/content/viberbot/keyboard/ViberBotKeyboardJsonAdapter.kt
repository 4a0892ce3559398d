/*
 * Converts ViberBotKeyboard to and from JSON with Moshi. Each of its four fields goes to a
 * delegate adapter that Moshi resolves when this adapter is built, including the generated
 * ViberBotKeyboardDisplay adapter for keyboardDisplay. fromJson clears one mask bit per recognised
 * key and chooses the primary constructor only when all four were present. Otherwise it goes
 * through a reflected defaults constructor cached in constructorRef. toJson emits the four keys in
 * declaration order.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard

import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.ViberBotButtonGrid
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "MagicNumber",
    "DANGEROUS_CHARACTERS",
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "REDUNDANT_ELSE_IN_WHEN"
)
class ViberBotKeyboardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViberBotKeyboard>() {

    /**
     * Positions here become the selectName indices 0 to 3 that the when in fromJson matches on, so
     * reordering them changes which field each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "buttonGrid", "backgroundColor", "keyboardDisplay", "actionBarState"
    )

    private val nullableViberBotButtonGridAdapter: JsonAdapter<ViberBotButtonGrid?> =
        moshi.adapter(ViberBotButtonGrid::class.java, emptySet(), "buttonGrid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    private val nullableViberBotKeyboardDisplayAdapter: JsonAdapter<ViberBotKeyboardDisplay?> =
        moshi.adapter(ViberBotKeyboardDisplay::class.java, emptySet(), "keyboardDisplay")

    /**
     * Moshi's enum handling maps actionBarState to and from the InputFieldState constant names.
     */
    private val nullableInputFieldStateAdapter: JsonAdapter<InputFieldState?> =
        moshi.adapter(InputFieldState::class.java, emptySet(), "actionBarState")

    /**
     * Volatile, so a constructor cached by one thread is visible to others. Until it is set, each
     * caller looks it up again.
     */
    @Volatile
    private var constructorRef: Constructor<ViberBotKeyboard>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ViberBotKeyboard").append(')')
    }

    override fun fromJson(reader: JsonReader): ViberBotKeyboard {
        var buttonGrid: ViberBotButtonGrid? = null
        var backgroundColor: String? = null
        var keyboardDisplay: ViberBotKeyboardDisplay? = null
        var actionBarState: InputFieldState? = null
        // Bits 0 to 3 stand for buttonGrid, backgroundColor, keyboardDisplay and actionBarState in
        // that order. A set bit means the key was not seen, and an explicit JSON null still counts
        // as seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.also {
                    it.skipName()
                    it.skipValue()
                }
                0 -> {
                    buttonGrid = nullableViberBotButtonGridAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // A nested object is parsed by the delegate, which runs its own mask logic for
                    // the display fields.
                    keyboardDisplay = nullableViberBotKeyboardDisplayAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    actionBarState = nullableInputFieldStateAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 has bits 0 to 3 cleared and all higher bits set, which is the case when every one of
        // the four keys appeared.
        return if (mask == -16) {
            ViberBotKeyboard(
                buttonGrid = buttonGrid,
                backgroundColor = backgroundColor,
                keyboardDisplay = keyboardDisplay,
                actionBarState = actionBarState
            )
        } else {
            // The parameter list matches the defaults constructor of a four-field data class: the
            // fields, then an Int mask, then the marker type.
            val localConstructor = constructorRef ?: ViberBotKeyboard::class.java
                .getDeclaredConstructor(
                    ViberBotButtonGrid::class.java,
                    String::class.java,
                    ViberBotKeyboardDisplay::class.java,
                    InputFieldState::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
            // Example: when only backgroundColor and actionBarState arrive, mask is -1 with bits 1
            // and 3 cleared, giving -11. Bits 0 and 2 stay set, so buttonGrid and keyboardDisplay
            // take their declared defaults.
            localConstructor.newInstance(
                buttonGrid,
                backgroundColor,
                keyboardDisplay,
                actionBarState,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ViberBotKeyboard?
    ) {
        // Writing a null keyboard throws here. Nullable call sites must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are always emitted in this order. The nested delegates write buttonGrid and
        // keyboardDisplay as objects inside this one.
        writer.beginObject()
        writer.name("buttonGrid")
        nullableViberBotButtonGridAdapter.toJson(writer, value_.buttonGrid)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("keyboardDisplay")
        nullableViberBotKeyboardDisplayAdapter.toJson(writer, value_.keyboardDisplay)
        writer.name("actionBarState")
        nullableInputFieldStateAdapter.toJson(writer, value_.actionBarState)
        writer.endObject()
    }
}
