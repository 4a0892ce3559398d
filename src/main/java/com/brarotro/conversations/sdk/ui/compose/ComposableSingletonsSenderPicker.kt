/*
 * Builds two composable lambdas for the sender picker once, when the object is first used, and
 * returns the same instances afterwards.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the composable lambda singletons used by the sender picker.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$SenderPickerKt` {
    /**
     * The cast turns the lambda into a plain function of a Composer and an Int.
     */
    internal val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(
        -295322635,
        false,
        SenderPickerErrorIcon.instance
    ) as (Composer, Int) -> Unit

    /**
     * Its key differs from lambda-1's, so the two stay distinct groups.
     */
    internal val `lambda-2`: (Composer, Int) -> Unit = composableLambdaInstance(
        2019822956,
        false,
        SenderPickerProgressIndicator.instance
    ) as (Composer, Int) -> Unit
}
