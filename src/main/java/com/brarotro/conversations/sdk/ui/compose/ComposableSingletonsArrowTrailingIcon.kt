package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the composable lambda singletons used by the arrow trailing icon.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ArrowTrailingIconKt` {
    /**
     * The int is the composition key for this lambda group and must not change or collide with
     * another key, or Compose loses the state tied to it. False marks it untracked, since it
     * captures nothing.
     */
    internal val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(
        1124877372,
        false,
        ArrowTrailingIconLambda.instance
    ) as (Composer, Int) -> Unit
}
