/*
 * Server-type error that keeps the given cause and an optional list of error strings.
 */
package com.brarotro.conversations.sdk.exceptions

class GraphqlException(
    cause: Throwable? = null,
    val errors: List<String>? = null
) : CMException(
    code = CMExceptionCode.GRAPHQL_EXCEPTION.code,
    message = CMExceptionCode.GRAPHQL_EXCEPTION.message,
    cause = cause,
    type = Type.SERVER_ERROR
)
