/*
 * Cleans HTML by passing it through one OWASP policy that unites the library's formatting, style,
 * link and table sanitizers with two local policies for div blocks and img tags, and builds that
 * combined policy once per instance.
 */
package com.brarotro.conversations.sdk.internal.utils

import com.brarotro.conversations.sdk.models.HtmlSanitizer

import org.owasp.html.HtmlPolicyBuilder
import org.owasp.html.PolicyFactory
import org.owasp.html.Sanitizers

internal class HtmlSanitizerImpl : HtmlSanitizer {
    private companion object {
        // Keeps only the leading digits of a value ("100.5" becomes "100"); anything else non-numeric is rejected.
        fun extractNumericPrefix(
            prefix: String,
            postfix: String,
            input: String,
        ): String? {
            if (input.isEmpty()) return null
            for (i in input.indices) {
                val ch = input[i]
                // A dot ends the number, so "10.x" yields "10", while a leading dot as in ".5"
                // rejects the value.
                if (ch == '.') return if (i == 0) null else input.substring(0, i)
                // Any other character before a dot, such as the "p" in "12px", drops the whole
                // attribute.
                if (ch !in '0'..'9') return null
            }
            return input
        }
    }

    /**
     * The matcher returns null to remove an attribute, so border, height and width survive only as
     * whole-number strings.
     */
    private val policy =
        HtmlPolicyBuilder().allowUrlProtocols("http", "https")
            .allowElements("img")
            .allowAttributes("alt", "src", "id")
            .onElements("img")
            .allowAttributes("border", "height", "width")
            .matching(::extractNumericPrefix)
            .onElements("img")
            .toFactory()

    private val div =
        HtmlPolicyBuilder()
            .allowCommonBlockElements()
            .allowAttributes("class", "id")
            .onElements("div")
            .toFactory()

    /**
     * Joining policies with "and" unions them, so an element or attribute allowed by any one of
     * them passes.
     */
    private val sanitizer: PolicyFactory =
        Sanitizers.FORMATTING
            .and(div)
            .and(Sanitizers.STYLES)
            .and(Sanitizers.LINKS)
            .and(Sanitizers.TABLES)
            .and(policy)

    override fun sanitize(html: String): String {
        return sanitizer.sanitize(html)
    }
}
