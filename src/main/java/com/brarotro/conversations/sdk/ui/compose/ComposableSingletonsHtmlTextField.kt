package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the composable lambda singletons used by the HTML text field.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$HtmlTextFieldKt` {
    /**
     * The key must stay stable across builds for state to stay matched to this lambda.
     */
    internal val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1092589351,
        false,
        HtmlTextFieldLambda.instance
    ) as (Composer, Int) -> Unit
}
