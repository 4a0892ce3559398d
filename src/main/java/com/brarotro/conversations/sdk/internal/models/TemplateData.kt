/*
 * Holds the conversation parameters and a map of extra values, marked Inspectable so the liqp
 * template engine can read their fields.
 */
package com.brarotro.conversations.sdk.internal.models

import com.brarotro.conversations.sdk.models.contextcards.CustomContextCardConversationParameters
import liqp.parser.Inspectable

internal data class TemplateData(
    val conversation: CustomContextCardConversationParameters,
    val data: Map<String, Any?>,
) : Inspectable
