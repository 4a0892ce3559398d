/*
 * Moshi JSON helpers that return null instead of throwing, plus a retry operator for network
 * errors. Every conversion returns null for a null receiver and for any exception caught by
 * runCatching. The retry operator uses isGraphqlConnectionError to decide which failures to retry,
 * and waits on the network state flow before each retry.
 */
package com.brarotro.conversations.sdk.utils

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.brarotro.conversations.sdk.exceptions.InternetNotReachableException
import com.brarotro.conversations.sdk.models.NetworkState
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.net.SocketException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.retry

internal fun <T> String?.fromJson(moshi: Moshi, type: ParameterizedType): T? =
    this?.let {
        // Malformed JSON or a missing adapter ends up as null rather than an exception.
        runCatching {
            val adapter = moshi.adapter<T>(type)
            adapter.fromJson(it)
        }.getOrNull()
    }

internal inline fun <reified T> String?.fromJson(moshi: Moshi): T? =
    this?.let {
        runCatching {
            // T::class.java drops type arguments, so generic types need the ParameterizedType
            // overload.
            val adapter = moshi.adapter(T::class.java)
            adapter.fromJson(it)
        }.getOrNull()
    }

internal inline fun <reified T> T.toJson(moshi: Moshi): String? =
    this?.let {
        runCatching {
            val adapter = moshi.adapter(T::class.java)
            adapter.toJson(this)
        }.getOrNull()
    }

internal inline fun <reified T> String?.fromJsonValue(moshi: Moshi): T? =
    this?.let {
        runCatching {
            val adapter = moshi.adapter(T::class.java)
            // The raw string itself is passed as the JSON value, not parsed as JSON text.
            adapter.fromJsonValue(it)
        }.getOrNull()
    }

internal inline fun <reified T> T.toJsonValue(moshi: Moshi): String? =
    this?.let {
        runCatching {
            val adapter = moshi.adapter(T::class.java)
            // Only a value encoded as a String survives; objects, numbers and other values become
            // null through as?.
            adapter.toJsonValue(it) as? String
        }.getOrNull()
    }

/**
 * True for unknown host, socket, Apollo network and unreachable-internet failures; any other
 * throwable is not treated as a connection error.
 */
internal fun Throwable.isGraphqlConnectionError() =
    this is UnknownHostException || this is ApolloNetworkException || this is InternetNotReachableException || this is SocketException

internal fun <T> Flow<T>.retryWhenConnectionAvailable(networkStateFlowProvider: NetworkStateFlowProvider): Flow<T> =
    retry { cause ->
        if (cause.isGraphqlConnectionError()) {
            // Suspend until the network is reported as available again before retrying
            networkStateFlowProvider.flow().first { it == NetworkState.AVAILABLE }
            // Returning true re-collects the upstream flow. retry is given no attempt limit, so
            // connection errors can repeat many times.
            true
        } else {
            // Any other error stops retrying and is rethrown downstream.
            false
        }
    }
