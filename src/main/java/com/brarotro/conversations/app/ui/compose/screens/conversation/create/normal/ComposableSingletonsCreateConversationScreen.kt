/*
 * Holds one composable lambda, created once with tracking off, that wraps
 * CreateConversationScreenLambda.INSTANCE so every use shares this object.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal

import androidx.compose.runtime.internal.composableLambdaInstance

import unnamed.CreateConversationScreenLambda

// START OF ComposableSingletonsCreateConversationScreen.kt

object `ComposableSingletons$CreateConversationScreenKt` {
    /**
     * The fixed key identifies this lambda to Compose across recompositions.
     */
    internal val lambda_1 = composableLambdaInstance(
        key = -795471790,
        tracked = false,
        block = CreateConversationScreenLambda.INSTANCE,
    )
}

// END OF ComposableSingletonsCreateConversationScreen.kt
