/*
 * Defines the inputs, screen state and one-off outputs of the navigation drawer as separate
 * Action, State and Event types built on the shared ViewAction, ViewState and ViewEvent bases.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.navigation

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.base.ViewEvent
import com.brarotro.conversations.sdk.ui.compose.base.ViewState

/**
 * Contract class for the data backing the NavDrawer in the Compose UI.
 *
 * Maps to the state of a UI screen, which is immutable, and has actions and events.
 */
class NavDrawerContract {
    /**
     * Each expansion action carries the new expanded value instead of asking for a toggle, so the
     * same action sent twice leaves a group unchanged.
     */
    sealed class Action : ViewAction() {
        data class SelectView(val row: NavDrawerView) : Action()
        data object FetchViewsCounts : Action()
        data object FetchViews : Action()
        data object Logout : Action()
        data class GlobalViewsExpanded(val expanded: Boolean) : Action()
        data class PrivateViewsExpanded(val expanded: Boolean) : Action()
        data class QueueViewsExpanded(val expanded: Boolean) : Action()
    }

    /**
     * Defaults: the global group starts expanded, the private and queue groups start collapsed,
     * and the selection is the default my-work view's id. Since selectedViewId is nullable, a
     * state with nothing selected is also possible.
     */
    @Immutable
    data class State(
        val myWorkView: NavDrawerView = NavDrawerView.DefaultView.myWork,
        val globalViews: List<NavDrawerView> = emptyList(),
        val isGlobalViewExpanded: Boolean = true,
        val privateViews: List<NavDrawerView> = emptyList(),
        val isPrivateViewExpanded: Boolean = false,
        val queueViews: List<NavDrawerView> = emptyList(),
        val isQueueViewExpanded: Boolean = false,
        val selectedViewId: String? = NavDrawerView.DefaultView.myWork.id,
    ) : ViewState()

    /**
     * ViewSelected passes the chosen NavDrawerView out as a one-off event.
     */
    sealed class Event : ViewEvent() {
        data class ViewSelected(val rowData: NavDrawerView) : Event()
    }
}
