/*
 * Backs the conversation navigation drawer by building its rows (default global views, enabled
 * custom global and private views, agent queues), filling in their conversation counts, and
 * tracking which row is selected. Every change goes through updateState with copy, so the screen
 * gets a new State rather than a mutated one. fetchViewsCounts first joins the job from
 * fetchViews, because counts are matched onto rows already in State. Views and queues load once
 * per instance, while counts reload on each request. A my-work count stream started in init keeps
 * myWorkView current and re-selects it when it is the selected row.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.navigation

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.models.ConversationSearchParams
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract.Action
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract.Event
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract.State
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.agent.GetAgentQueues
import com.brarotro.conversations.app.usecase.conversations.GetCustomViewCounts
import com.brarotro.conversations.app.usecase.conversations.GetCustomViews
import com.brarotro.conversations.app.usecase.conversations.GetQueueViewCounts
import com.brarotro.conversations.app.usecase.conversations.GetViewCount
import com.brarotro.conversations.app.usecase.conversations.ObserveMyWorkConversationsCount
import com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsCount
import com.brarotro.conversations.app.usecase.login.AgentLogout
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.conversations.views.CustomView
import com.brarotro.conversations.sdk.models.conversations.views.CustomViewSort
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.base.BaseComposeViewModel
import com.brarotro.conversations.sdk.ui.utils.singletonSet
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class NavDrawerViewModel @Inject constructor(
    private val getCustomViews: GetCustomViews,
    private val getCustomViewsCounts: GetCustomViewCounts,
    private val getViewCount: GetViewCount,
    private val getQueueViewCounts: GetQueueViewCounts,
    private val getAgentQueues: GetAgentQueues,
    private val getAgent: GetAgent,
    subscribeMyWorkConversationsCount: SubscribeMyWorkConversationsCount,
    observeMyWorkConversationsCount: ObserveMyWorkConversationsCount,
    private val agentLogout: AgentLogout
) : BaseComposeViewModel<State, Event, Action>(State()) {

    private val TAG = "NavDrawerViewModel"

    /**
     * Built once, when the ViewModel is constructed, from the agent returned at that moment. The
     * list order is the order of the default rows in the drawer. fetchDefaultViewCounts asks
     * counts only for these entries.
     */
    private val defaultGlobalViews = mutableListOf<NavDrawerView.DefaultView>().apply {
        add(NavDrawerView.DefaultView.unassigned)
        add(NavDrawerView.DefaultView.allWork)
        add(NavDrawerView.DefaultView.chatbots)
        add(NavDrawerView.DefaultView.myConversations)
        add(NavDrawerView.DefaultView.`internal`)
        add(NavDrawerView.DefaultView.history)
        add(NavDrawerView.DefaultView.callback)

        // The chatbots view is only shown to supervisors
        if (getAgent().role != AgentRole.SUPERVISOR) {
            remove(NavDrawerView.DefaultView.chatbots)
        }
    }

    /**
     * Set only on success, so a failed load is attempted again on the next FetchViews or
     * FetchViewsCounts. They are never reset, so later calls skip reloading for the life of the
     * ViewModel.
     */
    private var areCustomViewsFetched = false
    private var areQueueViewsFetched = false

    init {
        subscribeMyWorkConversationsCount()

        observeMyWorkConversationsCount()
            .onEach { workCount ->
                updateState {
                    copy(
                        myWorkView = myWorkView.updateCount(workCount)
                    )
                }

                // Re-selecting sends another ViewSelected carrying the row with the new count, so
                // a screen showing my work receives the updated row.
                if (viewState.value.selectedViewId == NavDrawerView.DefaultView.myWork.id) {
                    selectView(viewState.value.myWorkView)
                }
            }
            .catch { error ->
                Timber.tag(TAG).e(error, "My work subscription error.")
            }
            .launchIn(viewModelScope)
    }

    /**
     * Requests counts for all global and private rows with a non-null id and matches results by
     * customViewId == view.id. A row with no match, or a null result, keeps its previous count.
     * For example, result [(a, 5)] sets row a to 5 and leaves row b unchanged.
     */
    private suspend fun fetchCustomViewCounts() {
        runCatching {
            getCustomViewsCounts(
                (viewState.value.globalViews + viewState.value.privateViews).mapNotNull { it.id }.toTypedArray()
            )
        }.onSuccess { counts ->
            updateState {
                copy(
                    globalViews = globalViews.map { view ->
                        view.updateCount(counts?.firstOrNull { it.customViewId == view.id }?.count ?: view.count)
                    },
                    privateViews = privateViews.map { view ->
                        view.updateCount(counts?.firstOrNull { it.customViewId == view.id }?.count ?: view.count)
                    }
                )
            }
        }.onFailure { error ->
            Timber.tag(TAG).e(error, "Failed to fetch custom view counts")
        }
    }

    /**
     * Views whose isGlobal or enabled is null match neither filter, because both tests compare
     * with true or false. Global custom rows are capped at 12 and appended after the defaults.
     * Private rows are capped at 8. On failure only the defaults are shown, privateViews is left
     * as it was, and the flag stays false.
     */
    private suspend fun fetchCustomViews() {
        if (areCustomViewsFetched) {
            return
        }

        runCatching {
            getCustomViews()
        }.onSuccess { views ->
            areCustomViewsFetched = true
            updateState {
                copy(
                    globalViews = defaultGlobalViews + views.orEmpty()
                        .filter { it.isGlobal == true && it.enabled == true }
                        .take(12)
                        .map { it.toNavDrawerView() },
                    privateViews = views.orEmpty()
                        .filter { it.isGlobal == false && it.enabled == true }
                        .take(8)
                        .map { it.toNavDrawerView() }
                )
            }
        }.onFailure { error ->
            Timber.tag(TAG).e(error, "Failed to fetch custom views")
            updateState {
                copy(
                    globalViews = defaultGlobalViews
                )
            }
        }
    }

    /**
     * Counts are keyed by each default row's view value, so defaults with a null view are left out
     * of the request and keep their count. Only DefaultView entries are replaced. Custom rows in
     * the same list pass through unchanged.
     */
    private suspend fun fetchDefaultViewCounts() {
        runCatching {
            getViewCount(defaultGlobalViews.mapNotNull { it.view })
        }.onSuccess { viewCounts ->
            updateState {
                copy(
                    globalViews = globalViews.map { view ->
                        if (view is NavDrawerView.DefaultView) {
                            view.updateCount(viewCounts[view.view] ?: view.count)
                        } else {
                            view
                        }
                    }
                )
            }
        }.onFailure { error ->
            Timber.tag(TAG).e(error, "Failed to fetch default view counts")
        }
    }

    /**
     * A supervisor passes a null agentId and other agents pass their own id. The DefaultQueue row
     * is always first, and the rest are sorted by lowercased name with Locale.ROOT, so "beta" and
     * "Alpha" become Alpha, beta. sortedBy places null names before named ones. On failure only
     * DefaultQueue remains.
     */
    private suspend fun fetchQueueViews() {
        if (areQueueViewsFetched) {
            return
        }

        runCatching {
            getAgentQueues(
                agentId = getAgent().id.takeUnless { getAgent().role == AgentRole.SUPERVISOR },
            )
        }.onSuccess { queues ->
            areQueueViewsFetched = true
            updateState {
                copy(
                    queueViews = listOf(NavDrawerView.DefaultQueue()) + queues
                        .map { it.toNavDrawerView() }
                        .sortedBy { it.name?.lowercase(Locale.ROOT) }
                )
            }
        }.onFailure { error ->
            Timber.tag(TAG).e(error, "Failed to fetch queue views")
            updateState {
                copy(
                    queueViews = listOf(NavDrawerView.DefaultQueue())
                )
            }
        }
    }

    /**
     * The flag is true for every role except supervisor. Rows are matched by queueId, and
     * unmatched rows, including DefaultQueue unless its id matches, keep their current count.
     */
    private suspend fun fetchQueueViewsCounts() {
        runCatching {
            getQueueViewCounts(getAgent().role != AgentRole.SUPERVISOR)
        }.onSuccess { queueCounts ->
            updateState {
                copy(
                    queueViews = queueViews.map { view ->
                        view.updateCount(queueCounts?.firstOrNull { it.queueId == view.id }?.count ?: view.count)
                    }
                )
            }
        }.onFailure { error ->
            Timber.tag(TAG).e(error, "Failed to fetch queue view counts")
        }
    }

    /**
     * Both loads run concurrently, and each writes different State fields: custom views write
     * globalViews and privateViews, and queues write queueViews. The returned Job lets
     * fetchViewsCounts wait until both have finished.
     */
    private fun fetchViews() = viewModelScope.launch {
        listOf(
            async { fetchCustomViews() },
            async { fetchQueueViews() },
        ).awaitAll()
    }

    /**
     * Once both flags are set, fetchViews returns almost at once, so repeated calls only refresh
     * the three counts, which run concurrently.
     */
    private fun fetchViewsCounts() {
        viewModelScope.launch {
            // Counts are applied to the views, so the views have to be loaded first
            fetchViews().join()

            listOf(
                async { fetchCustomViewCounts() },
                async { fetchDefaultViewCounts() },
                async { fetchQueueViewsCounts() },
            ).awaitAll()
        }
    }

    /**
     * The expand actions only record the flag in State. Data loading happens only for FetchViews
     * and FetchViewsCounts.
     */
    override fun processViewAction(action: Action) {
        when (action) {
            is Action.FetchViews -> {
                fetchViews()
            }
            is Action.FetchViewsCounts -> {
                fetchViewsCounts()
            }
            is Action.GlobalViewsExpanded -> {
                updateState {
                    copy(
                        isGlobalViewExpanded = action.expanded
                    )
                }
            }
            is Action.PrivateViewsExpanded -> {
                updateState {
                    copy(
                        isPrivateViewExpanded = action.expanded
                    )
                }
            }
            is Action.QueueViewsExpanded -> {
                updateState {
                    copy(
                        isQueueViewExpanded = action.expanded
                    )
                }
            }
            is Action.Logout -> {
                agentLogout()
            }
            is Action.SelectView -> {
                selectView(action.row)
            }
        }
    }

    /**
     * The event is sent before selectedViewId changes, so it is emitted even when the same row is
     * selected again.
     */
    private fun selectView(view: NavDrawerView) {
        sendEvent {
            Event.ViewSelected(view)
        }

        updateState {
            copy(
                selectedViewId = view.id
            )
        }
    }

    /**
     * Joins the two fields with a colon, for example sortBy "created" and sortType "desc" give
     * "created:desc".
     */
    private fun CustomViewSort.toQueryParam(): String {
        return "$sortBy:$sortType"
    }

    /**
     * Keeps the custom view's own filters but replaces their resultColumns with the defaults, and
     * uses the default filters when none are set. The row name falls back to the id, then to an
     * empty string.
     */
    private fun CustomView.toNavDrawerView(): NavDrawerView {
        return NavDrawerView.CustomView(
            id = id,
            conversationSearchParams = ConversationSearchParams(
                orderBy = activeSort?.toQueryParam()?.singletonSet(),
                groupBy = groupBy?.toQueryParam(),
                filters = queryFilters?.copy(
                    resultColumns = NavDrawerView.defaultQueryFilters.resultColumns
                ) ?: NavDrawerView.defaultQueryFilters,
            ),
            name = name ?: id ?: ""
        )
    }

    /**
     * The row's search uses the default filters narrowed to this single queue id. The name falls
     * back to the id, then to an empty string.
     */
    private fun Queue.toNavDrawerView(): NavDrawerView.CustomView {
        return NavDrawerView.CustomView(
            id = id,
            conversationSearchParams = ConversationSearchParams(
                filters = NavDrawerView.defaultQueryFilters.copy(
                    queueIds = id?.singletonSet()
                )
            ),
            name = name ?: id ?: ""
        )
    }
}
