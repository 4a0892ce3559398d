package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for a failure reported in the People API's own error format (errorCode and
 * errorMessage), e.g. a person that does not exist.
 */
class PeopleApiException(
    httpCode: Int,
    val errorCode: String,
    val errorMessage: String
) : BaseApiIOException(httpCode, errorCode, errorMessage)
