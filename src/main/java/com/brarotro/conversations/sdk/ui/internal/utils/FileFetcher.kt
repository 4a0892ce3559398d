/*
 * Fetches a URL with a caller-configured OkHttp request and reports the response's content type
 * and a file name taken from its content-disposition header, falling back to text/html with no
 * name on any failure.
 */
package com.brarotro.conversations.sdk.ui.internal.utils

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import okhttp3.Request

import unnamed.AppLogger
import unnamed.ContentType
import unnamed.HttpClientProvider

class FileFetcher(private val url: String, private val requestConfigurer: (Request.Builder) -> Request.Builder) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun fetch(): ContentType {
        var contentType = ContentType("text/html", null)

        try {
            val request = requestConfigurer(Request.Builder().url(url)).build()
            val response = HttpClientProvider.okHttpClient.newCall(request).execute()
            val contentTypeHeader = response.header("content-type") ?: "text/html"
            val contentDisposition = response.header("content-disposition")

            // Only a 200 response replaces the default; any other status, a thrown error or a
            // missing header yields text/html, and the whole content-disposition value is
            // URL-decoded as UTF-8 rather than parsed.
            if (response.code == 200) {
                val fileName = contentDisposition?.let {
                    URLDecoder.decode(
                        contentDisposition,
                        StandardCharsets.UTF_8.name()
                    )
                }
                contentType = ContentType(contentTypeHeader, fileName)
            }
        } catch (e: Throwable) {
            AppLogger.error(e = e, message = "Failed to fetch file.")
        }

        return contentType
    }
}
