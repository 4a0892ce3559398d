/*
 * Outcomes the template picker reports: a chosen template, an error, or dismissal without a
 * choice.
 */
package com.brarotro.conversations.sdk.ui.chat.input.template

import com.brarotro.conversations.sdk.models.template.Template

sealed class TemplateDialogEvent {
    data class TemplateSelected(val template: Template) : TemplateDialogEvent()
    data class TemplateError(val error: Throwable) : TemplateDialogEvent()
    object TemplatesDismissed : TemplateDialogEvent()
}
