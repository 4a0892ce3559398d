/*
 * Keeps two composable lambdas as shared instances that are built once, when the object is first
 * accessed. One takes no receiver; the other is called with a RowScope.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the composable lambda singletons used by the bottom sheet picker.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$BottomSheetPickerKt` {
    /**
     * The cast exposes the composable lambda as a plain function that takes the Composer and an
     * Int.
     */
    internal val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(
        1845862985,
        false,
        BottomSheetPickerContent.instance
    ) as (Composer, Int) -> Unit
    /**
     * Calls DangerIconContent's RowScope extension renderIcon so that the receiver is passed in as
     * the first parameter of the cast function type.
     */
    internal val `lambda-2`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1077998256,
        false,
        @Composable { scope: RowScope -> with(DangerIconContent) { scope.renderIcon() } }
    ) as (RowScope, Composer, Int) -> Unit
}
