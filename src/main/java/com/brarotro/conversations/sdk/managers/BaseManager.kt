/*
 * Shared base for SDK managers that runs their suspend calls and flows on a background dispatcher
 * under a coroutine name taken from the concrete class. Every failure is funnelled through
 * mapException, so callers see only CMException subclasses.
 */
package com.brarotro.conversations.sdk.managers

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.brarotro.conversations.sdk.exceptions.CMException
import com.brarotro.conversations.sdk.exceptions.GraphqlException
import com.brarotro.conversations.sdk.exceptions.InternetNotReachableException
import com.brarotro.conversations.sdk.exceptions.RequestManuallyCanceledException
import com.brarotro.conversations.sdk.exceptions.UnknownErrorException
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

abstract class BaseManager {

    protected val dispatcher = Dispatchers.Default
    protected val tag: String = this::class.simpleName.orEmpty()
    protected val logger = CoroutineName(javaClass.simpleName)

    /**
     * Runs the call on the default dispatcher and rethrows every failure other than cancellation
     * as a CMException.
     */
    protected suspend fun <T> wrapSuspend(suspendCall: suspend () -> T): T =
        withContext(dispatcher + logger) {
            try {
                suspendCall()
            } catch (e: CancellationException) {
                // Rethrown untouched so coroutine cancellation keeps propagating as cancellation
                // instead of becoming an SDK error.
                throw e
            } catch (e: Throwable) {
                throw mapException(e)
            }
        }

    /**
     * catch sees only upstream failures, and flowOn moves only upstream work onto the given
     * dispatcher, so collectors keep their own context.
     */
    protected fun <T> Flow<T>.wrapFlow(flowOn: CoroutineDispatcher = dispatcher): Flow<T> = this
        .catch {
            throw mapException(it)
        }.flowOn(flowOn + logger)

    // Translates any failure into the SDK's own exception types
    fun mapException(e: Throwable): CMException = when {
        // Checked first, so any IOException whose message is exactly Canceled maps here, even if
        // it is also a CMException.
        e is IOException && e.message == "Canceled" -> {
            RequestManuallyCanceledException(e)
        }

        // && binds tighter than ||, so this matches a bare UnknownHostException, or an Apollo
        // network error whose cause is one.
        e is UnknownHostException || e is ApolloNetworkException && e.cause is UnknownHostException -> {
            InternetNotReachableException(e)
        }

        e is ApolloException -> {
            // A two-line message gives a two-item errors list; a null message gives null errors.
            GraphqlException(errors = e.message?.lines())
        }

        e is CMException -> {
            e
        }

        else -> {
            UnknownErrorException(e)
        }
    }

}
