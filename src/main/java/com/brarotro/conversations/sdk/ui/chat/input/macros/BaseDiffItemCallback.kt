/*
 * Gives the macro lists' DiffUtil callbacks one rule, in which subclasses only say how to read an
 * item's identifier. DiffUtil asks whether contents changed only for pairs that it has already
 * judged to be the same item.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for the macro lists: two items are the same item when their identifiers match,
 * and their contents are the same when the items are equal.
 */
internal abstract class BaseDiffItemCallback<T : Any, K> : DiffUtil.ItemCallback<T>() {

    /**
     * Two items whose identifiers are both null count as the same item, because null == null here.
     */
    abstract fun getItemIdentifier(item: T): K?

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        getItemIdentifier(oldItem) == getItemIdentifier(newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
