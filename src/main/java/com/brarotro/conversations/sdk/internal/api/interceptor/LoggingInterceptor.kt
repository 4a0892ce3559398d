/*
 * Logs each HTTP exchange as one text block built in a StringBuilder: request headers with
 * credentials redacted, method and decoded URL, request body size, then response status and body.
 * The request is forwarded unchanged and the same response is returned. If proceeding throws, the
 * partial block is logged as an error and the exception is rethrown. The response body is buffered
 * in full and printed from a copy, so the caller can still read it.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor

import com.brarotro.conversations.sdk.internal.LogHelper
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.io.EOFException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

internal class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val builder = StringBuilder()
        val request = chain.request()

        builder.append("----> HTTP START").append('\n')
        appendHeaders(request.headers, builder)
        val url = request.url
        val urlDouble = url.toString()
        // Percent-encoded URLs are decoded for readability, so a%20b is logged as "a b".
        val final = if (urlDouble.contains("%")) {
            URLDecoder.decode(url.toString(), Charsets.UTF_8.name())
        } else {
            url.toString()
        }

        builder.append("${request.method} $final").append('\n')

        // Only sizes are logged. Upload paths use contentLength, which OkHttp reports as -1 when
        // unknown; other bodies are written into a buffer to measure them.
        request.body?.let { body ->
            if (request.url.encodedPath == "/ccaas/1/content/upload" ||
                request.url.encodedPath == "/ccaas/1/portal/email/content/upload") {
                builder.append("(request body of size ${body.contentLength()} omitted)").append('\n')
            } else {
                val buffer = Buffer()
                body.writeTo(buffer)
                builder.append("(request body of size ${buffer.size} omitted)").append('\n')
            }
        }

        val response = try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            builder.append("Request failed: ${e.message}").append('\n')
            LogHelper.withTag("Http").error(builder.toString())
            throw e
        }

        builder.append("Response status code: ${response.code}").append('\n')

        val body = response.body

        if (body != null) {
            val contentType = body.contentType()
            val charset = contentType?.charset(StandardCharsets.UTF_8)
                ?: StandardCharsets.UTF_8

            val source = body.source()
            // Pulls the whole body into the source's buffer without consuming it.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer

            // Treat the body as binary if one of its first 16 code points is a non-whitespace control character
            val hasNonTextBytes = try {
                val peek = Buffer()
                // Sixteen code points take at most 64 UTF-8 bytes; a multi-byte code point cut off
                // at that limit throws EOFException, which counts as binary.
                buffer.copyTo(peek, 0, buffer.size.coerceAtMost(64L))
                var controlFound = false
                for (i in 0 until 16) {
                    if (peek.exhausted()) break
                    val cp = peek.readUtf8CodePoint()
                    if (Character.isISOControl(cp) && !Character.isWhitespace(cp)) {
                        controlFound = true
                        break
                    }
                }
                controlFound
            } catch (e: EOFException) {
                true
            }

            if (hasNonTextBytes) {
                builder.append("(binary ${buffer.size}-byte body omitted)").append('\n')
            } else if (request.url.encodedPath != "/ccaas/1/portal/templates") {
                // Reads a clone so the original buffer, and with it the body handed to the caller,
                // stays intact.
                val clonedBuffer = buffer.clone()
                builder.append(clonedBuffer.readString(charset).formatBody()).append('\n')
            } else {
                builder.append("(response body of size ${buffer.size} omitted)").append('\n')
            }

        }

        builder.append("<---- HTTP END").append('\n')

        LogHelper.withTag("Http").debug(builder.toString())

        return response
    }

    companion object {

        /**
         * Compared case-insensitively against each header name.
         */
        private val SENSITIVE_HEADERS = setOf("Authorization", "Proxy-Authorization", "Cookie", "Set-Cookie")

        private fun appendHeaders(headers: Headers, builder: StringBuilder) {
            val headersBuilder = StringBuilder()
            headersBuilder.append("Headers").append('\n')
            headers.forEach { (name, value) ->
                val shown = if (SENSITIVE_HEADERS.any { it.equals(name, ignoreCase = true) }) "(redacted)" else value
                headersBuilder.append("$name: $shown").append('\n')
            }
            builder.append(headersBuilder.toString())
        }

        /**
         * Pretty-prints a JSON object with a four-space indent; text that is not a JSON object is
         * kept as is, and if the formatted text exceeds 20 lines the compact original is used
         * instead.
         */
        private fun String.formatBody(): String {
            val result = runCatching {
                JSONObject(this).toString(4)
            }.getOrDefault(this)

            return if (result.lines().size <= 20) {
                result
            } else {
              this
            }
        }
    }
}
