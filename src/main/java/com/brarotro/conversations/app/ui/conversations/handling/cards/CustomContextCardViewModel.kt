/*
 * Drives a custom context card screen through two coroutines on viewModelScope. fetchCardData
 * loads the card into cardData, and forwardData turns the card's form payload into an id-to-value
 * map and forwards it. Both actions raise loading while they run and lower it after success or
 * failure. Fetch failures are mapped by ErrorManager and emitted on errors, while forward results
 * go out as true or false on forwardSuccess. forwardData reads the httpMethod of the card
 * currently held, so analytics for a forward reflect the last card that was loaded.
 */
package com.brarotro.conversations.app.ui.conversations.handling.cards

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.ui.base.BaseViewModel
import com.brarotro.conversations.app.usecase.cards.custom.CustomContextCardUi
import com.brarotro.conversations.app.usecase.cards.custom.ForwardCustomContextCard
import com.brarotro.conversations.app.usecase.cards.custom.GetCustomContextCard
import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.sdk.models.contextcards.CustomContextCardConversationParameters
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Loads one custom context card for the conversation and forwards the values the agent filled in
 * the card's HTML form. The card stays empty until it is loaded; errors and the outcome of a
 * forward are one-off events for the screen.
 */
@HiltViewModel
class CustomContextCardViewModel @Inject constructor(
    private val getCustomContextCard: GetCustomContextCard,
    private val forwardCustomContextCard: ForwardCustomContextCard,
    private val errorManager: ErrorManager,
    private val moshi: Moshi,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * Starts as an empty CustomContextCardUi, so collectors always have a value; only a successful
     * fetch that returns a card replaces it.
     */
    private val _cardData = MutableStateFlow(CustomContextCardUi())
    val cardData: StateFlow<CustomContextCardUi> = _cardData.asStateFlow()

    /**
     * Set true at the start of each fetch or forward and false when that coroutine finishes,
     * whichever way it ends.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * With no replay, an error emitted while nobody is collecting is dropped. The single extra
     * slot lets one pending value wait for a slow collector before a further emit suspends.
     */
    private val _errors = MutableSharedFlow<CmError>(extraBufferCapacity = 1)
    val errors: SharedFlow<CmError> = _errors.asSharedFlow()

    /**
     * Buffered the same way as errors. It carries true after a successful forward and false after
     * any failure in parsing or forwarding.
     */
    private val _forwardSuccess = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val forwardSuccess: SharedFlow<Boolean> = _forwardSuccess.asSharedFlow()

    /**
     * Each call launches its own coroutine and nothing cancels an earlier one, so with overlapping
     * calls the last successful fetch that returns a card decides cardData.
     */
    fun fetchCardData(conversation: CurrentConversation, cardId: Int) {
        viewModelScope.launch {
            _loading.value = true
            // Any exception from the use case lands in onFailure and is handed to ErrorManager
            // with the handling screen, to be mapped into the CmError that is emitted.
            runCatching { getCustomContextCard(conversation, cardId) }
                .onSuccess { card ->
                    // No card means nothing to show; the empty card stays in place.
                    card?.let { _cardData.value = it }
                    // Tracked on every successful call, including one that returned no card.
                    analyticsManager.trackEvent(AnalyticsManager.EventBuilder.CustomCardUsed())
                }
                .onFailure { _errors.emit(errorManager.handle(it, AnalyticsManager.Screen.CONVERSATIONS_HANDLING)) }
            // Reached after either branch, because runCatching captures failures instead of
            // rethrowing them.
            _loading.value = false
        }
    }

    /**
     * Reads the JSON array of strings that the card's scripts return; anything else gives an empty
     * list.
     */
    fun parseJsonStringArray(json: String): List<String> = runCatching {
        // newParameterizedType builds the List<String> type so Moshi selects a list-of-strings
        // adapter. Malformed JSON, a non-array or non-string elements throw, and getOrNull turns
        // that into null. A JSON null also gives null. Both cases end as an empty list.
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
            .fromJson(json)
    }.getOrNull().orEmpty()

    /**
     * htmlData is the card script's list of "id=..::type=..::value=..::checked=..::name=.."
     * entries. Each element is sent under its id; a checkbox or radio button sends its value only
     * when checked.
     */
    fun forwardData(cardId: Int, params: CustomContextCardConversationParameters, htmlData: String) {
        viewModelScope.launch {
            _loading.value = true
            runCatching {
                val data = parseJsonStringArray(htmlData)
                    .mapNotNull { it.toFormEntry() }
                    .toMap()
                forwardCustomContextCard(cardId, data, params)
            }.onSuccess {
                // Tracked only when the loaded card's httpMethod equals a HttpMethod entry name,
                // ignoring case; for example, "post" matches an entry named POST. Otherwise
                // tracking is skipped, but success is still emitted.
                _cardData.value.httpMethod
                    ?.let { method ->
                        AnalyticsManager.EventBuilder.CustomCardUsed.HttpMethod.entries
                            .firstOrNull { it.name.equals(method, ignoreCase = true) }
                    }
                    ?.let { analyticsManager.trackEvent(AnalyticsManager.EventBuilder.CustomCardUsed(it)) }
                _forwardSuccess.emit(true)
            }.onFailure {
                // Parse and forward errors do not go through ErrorManager or the errors flow; the
                // screen only learns that the forward failed.
                _forwardSuccess.emit(false)
            }
            _loading.value = false
        }
    }

    private fun String.toFormEntry(): Pair<String, Any>? {
        // Each "::" part is split at its first '=': a part without '=' maps its whole text to an
        // empty value, and a value containing '=' keeps everything after the first one. A later
        // part with the same key replaces an earlier one.
        val fields = split("::").associate { part ->
            part.substringBefore('=') to part.substringAfter('=', "")
        }
        val id = fields["id"].orEmpty()
        if (id.isEmpty()) return null
        val type = fields["type"].orEmpty()
        // Both comparisons are case-sensitive. Only the exact string "true" counts as checked, so
        // "checked=TRUE" or a missing checked field drops a checkbox or radio entry.
        if ((type == "checkbox" || type == "radio") && fields["checked"] != "true") return null
        // A missing value becomes an empty string, so an entry with an id is never dropped for
        // lacking a value.
        return id to fields["value"].orEmpty()
    }
}
