/*
 * Implemented by types that return a T built using a given HtmlSanitizer.
 */
package com.brarotro.conversations.sdk.models

interface HasHtmlContent<T> {
    fun sanitize(sanitizer: HtmlSanitizer): T
}
