/*
 * Outcomes of the template picker: dismissal, a chosen template, or a failure carrying its
 * Throwable.
 */
package com.brarotro.conversations.sdk.views.chat.input.template

import com.brarotro.conversations.sdk.models.template.Template

sealed class TemplateEvent {
    object TemplatesDismissed : TemplateEvent()
    data class TemplateSelected(val template: Template) : TemplateEvent()
    data class TemplateError(val error: Throwable) : TemplateEvent()
}
