/*
 * The sealed root of every restriction kind, which allows an exhaustive when over them.
 */
package com.brarotro.conversations.sdk.ui.utils

internal sealed interface ConversationRestriction
