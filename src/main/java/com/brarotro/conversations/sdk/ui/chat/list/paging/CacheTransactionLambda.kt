/*
 * Defers a transaction block, running it through the cache's createTransaction when invoked.
 */
package com.brarotro.conversations.sdk.ui.chat.list.paging

class CacheTransactionLambda(private val cache: InMemoryChatItemCache, private val block: (InMemoryChatItemCache.Transaction) -> Unit) {

    fun invoke() = cache.createTransaction(block)
}
