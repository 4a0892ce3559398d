/*
 * Builds one fixed NavDrawerContract.State with sample views and counts and renders
 * NavigationDrawerContent with it.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.navigation

import androidx.compose.runtime.Composable

/**
 * Being an object with an operator invoke, it is called like a composable function:
 * NavDrawerPreviewContent().
 */
object NavDrawerPreviewContent {
    @Composable
    operator fun invoke() {
        // The copy sets the count to 24 and keeps the id, so selectedViewId below still matches
        // this view.
        val myWorkView = NavDrawerView.DefaultView.myWork.copy(count = 24)

        // The sample has an expanded global group with four views, a collapsed private group with
        // one view, and an empty queue group.
        NavigationDrawerContent(
            state = NavDrawerContract.State(
                myWorkView = myWorkView,
                globalViews = listOf(
                    NavDrawerView.DefaultView.allWork.copy(count = 12),
                    NavDrawerView.DefaultView.unassigned.copy(count = 123),
                    NavDrawerView.CustomView("1", 10, name = "WIP conversations"),
                    NavDrawerView.CustomView(
                        "2",
                        10,
                        name = "g3ohgo31p9qwhgf9p3h4g9pqghq9t3245623t"
                    ),
                ),
                isGlobalViewExpanded = true,
                privateViews = listOf(
                    NavDrawerView.CustomView("123", 10, name = "WIP private conversations")
                ),
                isPrivateViewExpanded = false,
                queueViews = emptyList(),
                isQueueViewExpanded = false,
                selectedViewId = myWorkView.id
            )
        )
    }
}
