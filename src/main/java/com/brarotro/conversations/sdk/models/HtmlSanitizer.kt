/*
 * Maps an HTML string to a sanitized string; HasHtmlContent.sanitize receives one.
 */
package com.brarotro.conversations.sdk.models

interface HtmlSanitizer {
    fun sanitize(html: String): String
}
