/*
 * Wraps any non-null value in an ImmutableHolder; Java callers find it on class ImmutableHolderKt.
 */
@file:JvmName("ImmutableHolderKt")

package com.brarotro.conversations.sdk.ui.compose

fun <T : Any> T.immutable(): ImmutableHolder<T> = ImmutableHolder(this)
