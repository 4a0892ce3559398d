/*
 * Builds the five composable lambdas for the destination text field once, on first access to the
 * object, and reuses them afterwards. Each one wraps a shared instance, is created with its own
 * key and is cast to a function that takes a Composer and an Int.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the composable lambda singletons used by the destination text field.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$DestinationTextFieldKt` {
    /**
     * Passing false as the second argument creates the lambda untracked, and every other lambda in
     * this object does the same.
     */
    internal val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(
        912081085,
        false,
        DestinationTextFieldErrorIconLambda.instance
    ) as (Composer, Int) -> Unit

    internal val `lambda-2`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1019876196,
        false,
        DestinationTextFieldProgressLambda.instance
    ) as (Composer, Int) -> Unit

    internal val `lambda-3`: (Composer, Int) -> Unit = composableLambdaInstance(
        1343133819,
        false,
        DestinationTextFieldDoneIconLambda.instance
    ) as (Composer, Int) -> Unit

    internal val `lambda-4`: (Composer, Int) -> Unit = composableLambdaInstance(
        -588823462,
        false,
        DestinationTextFieldTrailingIconLambda.instance
    ) as (Composer, Int) -> Unit

    /**
     * Like the four lambdas above, its key is distinct within this object, so no two of these
     * lambdas share a composition key.
     */
    internal val `lambda-5`: (Composer, Int) -> Unit = composableLambdaInstance(
        -361587297,
        false,
        DestinationTextFieldSearchIconLambda.instance
    ) as (Composer, Int) -> Unit
}
