/*
 * Builds a readable preview of a macro by turning each raw action value (an enum name, an id, a
 * comma-separated id list or a JSON document) into display text. Values are resolved through the
 * forms, tags, queues, agents and templates managers. A ShowMacro view action starts a load on the
 * worker dispatcher, and LoadMacroPreviewLambda receives this view model to drive it. Lookup
 * failures are logged under TAG and become null, which most branches of extend turn into empty
 * preview text.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import androidx.lifecycle.viewModelScope
import timber.log.Timber
import com.brarotro.conversations.common.utils.capitalize
import com.brarotro.conversations.common.utils.getStringRes
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.managers.FormsManager
import com.brarotro.conversations.sdk.managers.QueuesManager
import com.brarotro.conversations.sdk.managers.TagsManager
import com.brarotro.conversations.sdk.managers.TemplatesManager
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.macro.MacroAction
import com.brarotro.conversations.sdk.models.macro.MacroActionType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.providers.AgentNameProvider
import com.brarotro.conversations.sdk.ui.chat.input.macros.FetchMacroTemplate
import com.brarotro.conversations.sdk.ui.chat.input.macros.MacrosCache
import com.brarotro.conversations.sdk.ui.compose.base.BaseComposeViewModel
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

internal class MacroPreviewViewModel(
    templatesManager: TemplatesManager,
    internal val macrosCache: MacrosCache,
    internal val formsManager: FormsManager,
    private val tagsManager: TagsManager,
    private val queuesManager: QueuesManager,
    private val agentsManager: AgentsManager,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseComposeViewModel<MacroPreviewContract.State, MacroPreviewContract.Event, MacroPreviewContract.Action>(
    initialState = MacroPreviewContract.State()
) {

    /**
     * The templates manager is used only to build this helper, so template previews always go
     * through FetchMacroTemplate rather than the manager directly.
     */
    private val fetchMacroTemplate: FetchMacroTemplate = FetchMacroTemplate(templatesManager)

    override fun processViewAction(action: MacroPreviewContract.Action) {
        when (action) {
            is MacroPreviewContract.Action.ShowMacro -> showMacro(action.macroId, action.channel)
        }
    }

    /**
     * Each listed type still yields an item when its lookup fails, because orEmpty turns a null
     * lookup into empty text. Only action types outside this list return null. The topic branch
     * shows the raw value without any lookup.
     */
    internal suspend fun extend(action: MacroAction, channel: MessageChannel): MacroActionExtended? {
        return when (action.action) {
            MacroActionType.SET_CONVERSATION_STATUS -> getConversationStatus(action)
            MacroActionType.SET_CONVERSATION_PRIORITY -> getConversationPriority(action)

            MacroActionType.ASSIGN_FORM -> toPreviewItem(getFormTitle(action.value).orEmpty(), action)
            MacroActionType.POPULATE_FORM_FIELDS -> toPreviewItem(getFormFields(action.value).orEmpty(), action)

            MacroActionType.SET_TEMPLATE -> fetchMacroTemplate.previewItem(action, channel)
            MacroActionType.SET_CONVERSATION_TOPIC -> toPreviewItem(action.value.orEmpty(), action)

            MacroActionType.ADD_TAGS_TO_CONVERSATION -> toPreviewItem(getTagsNames(action.value).orEmpty(), action)
            MacroActionType.SET_CONVERSATION_QUEUE -> toPreviewItem(getQueueName(action.value).orEmpty(), action)

            MacroActionType.SET_RECIPIENT -> getRecipients(action, channel)

            MacroActionType.ASSIGN_AGENT -> toPreviewItem(getAgentName(action.value).orEmpty(), action)
            else -> null
        }
    }

    /**
     * JSONArray is not Iterable, so this helper walks indices 0 until length(). It hands each
     * extracted value to action, and the extractor still runs when action is left as the no-op
     * default.
     */
    private fun <T : Any> JSONArray.forEach(extractor: (JSONArray, Int) -> T, action: (T) -> Unit = {}) {
        for (i in 0 until length()) {
            action(extractor(this, i))
        }
    }

    private fun getConversationPriority(action: MacroAction): MacroActionExtended {
        // A null or blank value gives an item with no text. Otherwise the capitalized raw value is
        // always shown. The string resource is added only when valueOf matches a Priority constant
        // exactly; any other value throws, is logged, and leaves the resource null.
        return action.value?.takeIf { it.isNotBlank() }?.let { priority ->
            val resource = runCatching { Priority.valueOf(priority).getStringRes() }
                .onFailure { Timber.tag(TAG).e(it, "Failed to parse conversation priority.") }
                .getOrNull()
            MacroActionExtended(action, priority.capitalize(), resource)
        } ?: MacroActionExtended(action)
    }

    /**
     * This follows the same rules as the priority branch, checked against ConversationStatus
     * constants.
     */
    private fun getConversationStatus(action: MacroAction): MacroActionExtended {
        return action.value?.takeIf { it.isNotBlank() }?.let { status ->
            val resource = runCatching { ConversationStatus.valueOf(status).getStringRes() }
                .onFailure { Timber.tag(TAG).e(it, "Failed to parse conversation status.") }
                .getOrNull()
            MacroActionExtended(action, status.capitalize(), resource)
        } ?: MacroActionExtended(action)
    }

    private suspend fun getFormTitle(formId: String?): String? {
        if (formId.isNullOrBlank()) return null
        return runCatching { formsManager.getForm(formId).title }
            .onFailure { Timber.tag(TAG).e(it, "Failed to fetch form name.") }
            .getOrNull()
    }

    private suspend fun getFormFields(dispositionsJson: String?): String? {
        // coroutineScope does not return until every child that FormFieldNamesFetcher launches in
        // this scope has finished. A failure in any child cancels the others and propagates to the
        // caller.
        return coroutineScope {
            FormFieldNamesFetcher(this, dispositionsJson, this@MacroPreviewViewModel).invoke()
        }
    }

    private suspend fun getTagsNames(tagsIds: String?): String? {
        if (tagsIds.isNullOrBlank()) return null

        // Blank pieces are dropped before trimming. For example, "t1, t2,," splits into "t1", "
        // t2", "", "", and ends up as "t1", "t2".
        val allIds = tagsIds.split(",")
            .filter { it.isNotBlank() }
            .map { it.trim() }

        if (allIds.isEmpty()) return null

        val names = runCatching { tagsManager.getTags(tagIds = allIds)?.tags }
            .onFailure { Timber.tag(TAG).e(it, "Failed to fetch all tags.") }
            .getOrNull()

        if (names.isNullOrEmpty()) return null

        // Names follow the order of the requested ids rather than the order of the response. Ids
        // with no match are skipped, and a repeated id repeats its name. If nothing matches, the
        // result is an empty string rather than null.
        return allIds.mapNotNull { id -> names.firstOrNull { it.id == id }?.name }
            .joinToString()
    }

    private suspend fun getQueueName(queueId: String?): String? {
        if (queueId.isNullOrBlank()) return null
        return runCatching { queuesManager.getQueue(queueId)?.name }
            .onFailure { Timber.tag(TAG).e(it, "Failed to fetch queue.") }
            .getOrNull()
    }

    /**
     * The value is expected to be a JSON object whose channelRecipients array holds entries with a
     * channel name and a recipient object. Any parse error, such as an email entry missing its to,
     * cc or bcc array, makes runCatching yield null. The elvis below then gives a plain item with
     * no text.
     */
    private fun getRecipients(action: MacroAction, channel: MessageChannel): MacroActionExtended {
        return action.value?.takeIf { it.isNotBlank() }?.let { value ->
            runCatching {
                val recipients = JSONObject(value).getJSONArray("channelRecipients")
                for (j in 0 until recipients.length()) {
                    val recipient = recipients.getJSONObject(j)
                    if (recipient.getString("channel") == channel.name) {
                        val allRecipients = mutableListOf<String?>()
                        val recipientData = recipient.getJSONObject("recipient")
                        if (channel == MessageChannel.EMAIL) {
                            recipientData.getJSONArray("to").forEach({ array, i -> array.getString(i) }, { allRecipients.add(it) })
                            recipientData.getJSONArray("cc").forEach({ array, i -> array.getString(i) }, { allRecipients.add(it) })
                            recipientData.getJSONArray("bcc").forEach({ array, i -> array.getString(i) }, { allRecipients.add(it) })
                        } else {
                            allRecipients.add(recipientData.getString("to"))
                        }
                        // An entry for this channel without usable addresses does not end the search.
                        allRecipients.filter { !it.isNullOrBlank() }
                            .takeIf { it.isNotEmpty() }?.joinToString()?.let {
                                return@runCatching MacroActionExtended(action, it)
                            }
                    }
                }

                // A non-empty list with no usable entry for this channel marks a mismatch. An
                // empty list yields null and falls through to the plain item.
                return@runCatching if (recipients.length() > 0) MacroActionExtended(action, isChannelMismatch = true)
                else null
            }.onFailure { Timber.tag(TAG).e(it, "Failed to extract recipients.") }.getOrNull()
        } ?: MacroActionExtended(action)
    }

    private suspend fun getAgentName(agentId: String?): String? {
        if (agentId.isNullOrBlank()) return null
        // AgentNameProvider acts as a shared cache. Only successful fetches are stored, so a
        // failed lookup is retried on the next preview.
        return AgentNameProvider.getAgentName(agentId) ?: run {
            runCatching {
                agentsManager.getAgent(agentId).displayName.also { AgentNameProvider.addAgentName(agentId, it) }
            }.onFailure { Timber.tag(TAG).e(it, "Failed to fetch agent.") }.getOrNull()
        }
    }

    internal fun showMacro(macroId: String, channel: MessageChannel): Job {
        // Because the job belongs to viewModelScope, it is cancelled when the view model is
        // cleared. The returned Job also lets a caller wait for the load or cancel it.
        return viewModelScope.launch(workerDispatcher) {
            LoadMacroPreviewLambda(this@MacroPreviewViewModel, macroId, channel).load()
        }
    }

    private fun toPreviewItem(text: String, action: MacroAction) = MacroActionExtended(action, text)

    companion object {
        // Every Timber error in this class is logged under this tag.
        const val TAG = "MacroPreviewViewModel"
    }

}
