/*
 * Supplies a shared no-argument Kotlin function that builds a new ActiveConversationCountGraphql
 * with a null argument each time it is invoked.
 */
package com.brarotro.conversations.sdk.internal.managers;

import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationCountGraphql;

import kotlin.jvm.functions.Function0;

public final class ActiveConversationCountProvider implements Function0 {
    public static final ActiveConversationCountProvider instance = new ActiveConversationCountProvider();

    @Override
    public final Object invoke() {
        return new ActiveConversationCountGraphql(null);
    }
}
