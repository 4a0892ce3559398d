/*
 * Bundles two coroutine scopes with a mutable listener list; sessionScope is a var and can be
 * replaced, while mobileScope cannot.
 */
package com.brarotro.conversations.sdk.internal.providers

import kotlinx.coroutines.CoroutineScope

/**
 * Provides the SDK coroutine scopes and the listeners told when the session scope is cancelled.
 */
interface ProviderListener {
    val mobileScope: CoroutineScope
    var sessionScope: CoroutineScope
    val listeners: MutableList<ScopeCancelListener>
}
