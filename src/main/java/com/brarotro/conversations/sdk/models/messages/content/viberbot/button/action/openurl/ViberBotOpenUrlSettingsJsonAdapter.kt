/*
 * Converts ViberBotOpenUrlSettings to and from JSON with Moshi. Each field goes through a delegate
 * adapter that the constructor builds once from the given Moshi instance. fromJson matches each
 * key to an index in options, stores the value and clears one bit per key in a mask. The mask then
 * picks either the plain constructor or a default-argument constructor found by reflection and
 * cached in constructorRef. toJson writes all ten keys in a fixed order through the same
 * delegates.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openurl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ViberBotOpenUrlSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViberBotOpenUrlSettings>() {
    /**
     * A name's position here is the index selectName returns, so it must stay in step with the
     * when branches in fromJson and the bit each branch clears; a new field needs an appended
     * name, a branch and the next bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionPredefinedUrl",
            "customTitle", "mediaPlayer", "titleType", "actionButton", "browserDisplayMode",
            "footerType", "actionReplyData", "openUrlType", "openUrlMediaType")

    /**
     * One String adapter serves all three string fields; the field name given to Moshi only labels
     * error messages, so using it for customTitle and actionReplyData too changes no parsing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "actionPredefinedUrl")

    private val nullableViberBotOpenUrlSettingsMediaPlayerAdapter:
            JsonAdapter<ViberBotOpenUrlSettingsMediaPlayer?> =
            moshi.adapter(ViberBotOpenUrlSettingsMediaPlayer::class.java, emptySet(),
            "mediaPlayer")

    private val nullableViberBotOpenUrlSettingsTitleTypeAdapter:
            JsonAdapter<ViberBotOpenUrlSettingsTitleType?> =
            moshi.adapter(ViberBotOpenUrlSettingsTitleType::class.java, emptySet(),
            "titleType")

    private val nullableViberBotOpenUrlSettingsActionButtonAdapter:
            JsonAdapter<ViberBotOpenUrlSettingsActionButton?> =
            moshi.adapter(ViberBotOpenUrlSettingsActionButton::class.java, emptySet(),
            "actionButton")

    private val nullableViberBotOpenUrlSettingsModeAdapter:
            JsonAdapter<ViberBotOpenUrlSettingsMode?> =
            moshi.adapter(ViberBotOpenUrlSettingsMode::class.java, emptySet(),
            "browserDisplayMode")

    private val nullableViberBotOpenUrlSettingsFooterTypeAdapter:
            JsonAdapter<ViberBotOpenUrlSettingsFooterType?> =
            moshi.adapter(ViberBotOpenUrlSettingsFooterType::class.java, emptySet(),
            "footerType")

    private val nullableViberBotOpenUrlTypeAdapter: JsonAdapter<ViberBotOpenUrlType?> =
            moshi.adapter(ViberBotOpenUrlType::class.java, emptySet(), "openUrlType")

    private val nullableViberBotOpenUrlMediaTypeAdapter:
            JsonAdapter<ViberBotOpenUrlMediaType?> =
            moshi.adapter(ViberBotOpenUrlMediaType::class.java, emptySet(), "openUrlMediaType")

    @Volatile
    private var constructorRef: Constructor<ViberBotOpenUrlSettings>? = null

    /**
     * Capacity 45 is the exact length of GeneratedJsonAdapter(ViberBotOpenUrlSettings).
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ViberBotOpenUrlSettings").append(')') }

    override fun fromJson(reader: JsonReader): ViberBotOpenUrlSettings {
        var actionPredefinedUrl: String? = null
        var customTitle: String? = null
        var mediaPlayer: ViberBotOpenUrlSettingsMediaPlayer? = null
        var titleType: ViberBotOpenUrlSettingsTitleType? = null
        var actionButton: ViberBotOpenUrlSettingsActionButton? = null
        var browserDisplayMode: ViberBotOpenUrlSettingsMode? = null
        var footerType: ViberBotOpenUrlSettingsFooterType? = null
        var actionReplyData: String? = null
        var openUrlType: ViberBotOpenUrlType? = null
        var openUrlMediaType: ViberBotOpenUrlMediaType? = null
        // All bits start set and each key read clears its own bit, so after the loop a set bit
        // among the low ten means that key never appeared. A key given as JSON null still clears
        // its bit, so the explicit null reaches the constructor instead of the default. A repeated
        // key overwrites the earlier value.
        var mask = -1
        // The reader fails here if the next token is not an object, JSON null included, so callers
        // that need null must wrap this adapter with nullSafe.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    actionPredefinedUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0001.inv()
                }
                1 -> {
                    customTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0002.inv()
                }
                2 -> {
                    mediaPlayer = nullableViberBotOpenUrlSettingsMediaPlayerAdapter.fromJson(reader)
                    mask = mask and 0x0004.inv()
                }
                3 -> {
                    titleType = nullableViberBotOpenUrlSettingsTitleTypeAdapter.fromJson(reader)
                    mask = mask and 0x0008.inv()
                }
                4 -> {
                    actionButton = nullableViberBotOpenUrlSettingsActionButtonAdapter.fromJson(reader)
                    mask = mask and 0x0010.inv()
                }
                5 -> {
                    browserDisplayMode = nullableViberBotOpenUrlSettingsModeAdapter.fromJson(reader)
                    mask = mask and 0x0020.inv()
                }
                6 -> {
                    footerType = nullableViberBotOpenUrlSettingsFooterTypeAdapter.fromJson(reader)
                    mask = mask and 0x0040.inv()
                }
                7 -> {
                    actionReplyData = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0080.inv()
                }
                8 -> {
                    openUrlType = nullableViberBotOpenUrlTypeAdapter.fromJson(reader)
                    mask = mask and 0x0100.inv()
                }
                9 -> {
                    openUrlMediaType =
                        nullableViberBotOpenUrlMediaTypeAdapter.fromJson(reader)
                    mask = mask and 0x0200.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value are skipped to land on the next key; unknown keys are
                    // ignored unless the reader is set to fail on them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, which happens only when all ten keys
        // were read, so every value can go straight to the ordinary constructor.
        if (mask == 0xfffffc00.toInt()) {
            return ViberBotOpenUrlSettings(
                actionPredefinedUrl = actionPredefinedUrl,
                customTitle = customTitle,
                mediaPlayer = mediaPlayer,
                titleType = titleType,
                actionButton = actionButton,
                browserDisplayMode = browserDisplayMode,
                footerType = footerType,
                actionReplyData = actionReplyData,
                openUrlType = openUrlType,
                openUrlMediaType = openUrlMediaType
            )
        } else {
            // Otherwise the synthetic default-argument constructor is used: the ten field types in
            // declaration order, then the Int mask and the marker type. Example: input with only
            // customTitle and openUrlType clears 0x0002 and 0x0100, giving mask 0xfffffefd, so the
            // other eight parameters take their declared defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ViberBotOpenUrlSettings> =
                this.constructorRef ?:
                    ViberBotOpenUrlSettings::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, ViberBotOpenUrlSettingsMediaPlayer::class.java,
                    ViberBotOpenUrlSettingsTitleType::class.java,
                    ViberBotOpenUrlSettingsActionButton::class.java,
                    ViberBotOpenUrlSettingsMode::class.java,
                    ViberBotOpenUrlSettingsFooterType::class.java, String::class.java,
                    ViberBotOpenUrlType::class.java, ViberBotOpenUrlMediaType::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The trailing null fills the marker parameter, and the argument order must match the
            // parameter types looked up above.
            return localConstructor.newInstance(actionPredefinedUrl, customTitle, mediaPlayer,
                    titleType, actionButton, browserDisplayMode, footerType, actionReplyData,
                    openUrlType, openUrlMediaType, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViberBotOpenUrlSettings?) {
        // A null value is refused instead of being written as JSON null; a nullSafe wrapper deals
        // with null before this method is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order, whatever its value; a null field yields a name
        // with JSON null, which the writer drops unless serializeNulls is on.
        writer.beginObject()
        writer.name("actionPredefinedUrl")
        nullableStringAdapter.toJson(writer, value_.actionPredefinedUrl)
        writer.name("customTitle")
        nullableStringAdapter.toJson(writer, value_.customTitle)
        writer.name("mediaPlayer")
        nullableViberBotOpenUrlSettingsMediaPlayerAdapter.toJson(writer,
                value_.mediaPlayer)
        writer.name("titleType")
        nullableViberBotOpenUrlSettingsTitleTypeAdapter.toJson(writer, value_.titleType)
        writer.name("actionButton")
        nullableViberBotOpenUrlSettingsActionButtonAdapter.toJson(writer,
                value_.actionButton)
        writer.name("browserDisplayMode")
        nullableViberBotOpenUrlSettingsModeAdapter.toJson(writer,
                value_.browserDisplayMode)
        writer.name("footerType")
        nullableViberBotOpenUrlSettingsFooterTypeAdapter.toJson(writer,
                value_.footerType)
        writer.name("actionReplyData")
        nullableStringAdapter.toJson(writer, value_.actionReplyData)
        writer.name("openUrlType")
        nullableViberBotOpenUrlTypeAdapter.toJson(writer, value_.openUrlType)
        writer.name("openUrlMediaType")
        nullableViberBotOpenUrlMediaTypeAdapter.toJson(writer, value_.openUrlMediaType)
        writer.endObject()
    }
}
