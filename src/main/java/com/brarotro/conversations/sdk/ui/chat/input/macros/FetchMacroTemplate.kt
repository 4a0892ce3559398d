/*
 * Turns a macro action that sets a template into the template for one message channel, or into a
 * preview item with the template's name and a flag for a channel mismatch. Both public entry
 * points first parse the action's JSON value with extractTemplateData, and only then ask the
 * templates manager for the template. Parse failures and fetch failures are logged and become null
 * or empty data, so callers never see them as exceptions.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros

import com.brarotro.conversations.sdk.managers.TemplatesManager
import timber.log.Timber
import com.brarotro.conversations.sdk.models.macro.MacroAction
import com.brarotro.conversations.sdk.models.macro.MacroActionType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroActionExtended
import org.json.JSONObject

private const val TAG = "MacroFeature"

class FetchMacroTemplate(
    private val templatesManager: TemplatesManager,
) {

    /**
     * Returns null only for actions of another type. Otherwise it always returns data, which is
     * empty when the value is null, when the JSON is malformed or when the array is empty. For
     * example, with {"templatesByChannel":[{"channel":"X","templateId":"t1"}]}, a channel named X
     * yields templateId t1, and any other channel yields isChannelMismatch true.
     */
    private fun extractTemplateData(action: MacroAction, channel: MessageChannel): MacroTemplateData? {
        if (action.action != MacroActionType.SET_TEMPLATE) {
            return null
        }

        val value = action.value ?: return MacroTemplateData()

        try {
            val templateByChannel = JSONObject(value)
            val channelsArray = templateByChannel.getJSONArray("templatesByChannel")
            for (i in 0 until channelsArray.length()) {
                val channelObj = channelsArray.getJSONObject(i)
                // The check compares against the enum constant's exact name, and the first
                // matching entry wins.
                if (channelObj.getString("channel") == channel.name) {
                    return MacroTemplateData(templateId = channelObj.getString("templateId"))
                }
            }

            // Templates are defined, but none for this channel.
            if (channelsArray.length() > 0) {
                return MacroTemplateData(isChannelMismatch = true)
            }
        } catch (e: Throwable) {
            Timber.tag(TAG).e("Failed to extract templateId.")
        }

        return MacroTemplateData()
    }

    private suspend fun fetchTemplate(templateId: String): Template? {
        return try {
            templatesManager.getTemplate(templateId)
        } catch (throwable: Throwable) {
            Timber.tag(TAG).e("Failed to fetch template.")
            null
        }
    }

    /**
     * Returns null when the action type differs, when no id is found for the channel, or when the
     * fetch fails.
     */
    suspend operator fun invoke(action: MacroAction, channel: MessageChannel): Template? {
        val templateId = extractTemplateData(action, channel)
            ?.templateId
            ?: return null

        return fetchTemplate(templateId)
    }

    suspend fun previewItem(action: MacroAction, channel: MessageChannel): MacroActionExtended? {
        val templateData = extractTemplateData(action, channel) ?: return null

        // A mismatch skips the network fetch, so previewValue is null both on a mismatch and when
        // no template is set.
        val name = if (templateData.templateId != null && !templateData.isChannelMismatch) {
            fetchTemplate(templateData.templateId)?.name
        } else {
            null
        }

        return MacroActionExtended(
            action = action,
            previewValue = name,
            isChannelMismatch = templateData.isChannelMismatch,
        )
    }
}
