package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.brarotro.conversations.sdk.exceptions.CMException
import com.brarotro.conversations.sdk.exceptions.GraphqlException
import com.brarotro.conversations.sdk.exceptions.InternetNotReachableException
import com.brarotro.conversations.sdk.exceptions.InvalidTokenException
import com.brarotro.conversations.sdk.exceptions.RequestManuallyCanceledException
import com.brarotro.conversations.sdk.exceptions.UnknownErrorException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.UnknownHostException

/**
 * Base class for all managers. It wraps all requests with [dispatcher] specified in [getDispatcher].
 */
internal abstract class BaseManager {

    /**
     * Default dispatcher, used only when a subclass does not override getDispatcher.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Names coroutines after the concrete subclass, for example "MessagesManagerImpl".
     */
    private val coroutineName = CoroutineName(javaClass.simpleName)

    protected open fun getDispatcher() = dispatcher

    /**
     * Wraps [block] into try catch block and catches exceptions. Uses dispatcher specified in [getDispatcher] for running [block].
     * Transforms throwable to custom exception and re-throws it.
     *
     * @param block code to run in coroutine
     */
    protected suspend fun <T> withDispatcher(block: suspend () -> T): T {
        val coroutineContext = getDispatcher() + coroutineName
        return withContext(coroutineContext) {
            try {
                block()
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (expected: Throwable) {
                // Every other failure is rethrown as a CMException subtype.
                throw expected.toCMException()
            }
        }
    }

    /**
     * Runs the flow returned by [block] on the dispatcher from [getDispatcher], passing its errors to [FlowErrorHandler].
     */
    protected fun <T> flowWithErrorHandling(block: () -> Flow<T>): Flow<T> {
        // Only exceptions thrown while building the flow are caught here; errors during collection
        // go to FlowErrorHandler.
        try {
            return block()
                .catch { FlowErrorHandler(this@BaseManager)(this, it) }
                .flowOn(getDispatcher() + coroutineName)
        } catch (throwable: Throwable) {
            throw throwable.toCMException()
        }
    }

    /**
     * Throws on GraphQL errors, otherwise maps the response data with [success], falling back to [failure]
     * when there is no data or the mapping returns null.
     */
    suspend fun <T> ApolloResponse<*>.handleResponse(
        success: suspend (Operation.Data) -> T?,
        failure: () -> T,
    ): T {
        if (this.hasErrors()) {
            val operationName = operation.name()
            val errorMessages = errors?.map { it.message }.orEmpty()
            // This exact server message is treated as an expired or invalid token; any other
            // GraphQL error becomes GraphqlException.
            throw if (errorMessages.contains("Authentication hook unauthorized this request")) {
                InvalidTokenException(operationName)
            } else {
                GraphqlException(null, errorMessages)
            }
        } else if (data != null) {
            // A null result from success also falls back to failure.
            return success(data!!) ?: failure()
        } else {
            return failure()
        }
    }

    /**
     * Same as [ApolloResponse.handleResponse], for callers that hold the manager rather than run
     * inside it. Its JVM name differs from the extension's, whose JVM signature is the same.
     */
    @JvmName("handleResponseOf")
    suspend fun <T> handleResponse(
        response: ApolloResponse<*>,
        success: suspend (Operation.Data) -> T?,
        failure: () -> T,
    ): T = response.handleResponse(success, failure)

    internal companion object {

        fun Throwable.toCMException(): CMException {
            return when {
                // An IOException with message "Canceled" is treated as a manual cancellation; this
                // check must stay before the generic cases.
                this is IOException && message == "Canceled" -> RequestManuallyCanceledException(this)

                // Checked before the generic ApolloException branch so a wrapped host lookup
                // failure maps to InternetNotReachableException.
                this is UnknownHostException ||
                    this is ApolloNetworkException && cause is UnknownHostException -> InternetNotReachableException(
                    this
                )

                this is ApolloException -> {
                    // A CMException wrapped by Apollo is unwrapped so callers see the original
                    // type.
                    when (cause) {
                        is CMException -> cause as CMException
                        else -> GraphqlException(this)
                    }
                }

                this is CMException -> this
                else -> UnknownErrorException(this)
            }
        }
    }
}
