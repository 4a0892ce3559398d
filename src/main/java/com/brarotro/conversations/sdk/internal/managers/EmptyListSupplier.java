/*
 * Supplies Kotlin's shared empty read-only list through one stateless function instance, so
 * callers need no new lambda object.
 */
package com.brarotro.conversations.sdk.internal.managers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class EmptyListSupplier implements Function0 {
    public static final EmptyListSupplier instance = new EmptyListSupplier();

    @Override
    public final Object invoke() {
        return CollectionsKt.emptyList();
    }
}
