package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for an invalid 'scheme' parameter.
 */
class InvalidTotpSchemeException : InvalidTotpUriException()
