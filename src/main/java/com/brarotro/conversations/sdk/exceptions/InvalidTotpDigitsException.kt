package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for an invalid 'digits' parameter.
 */
class InvalidTotpDigitsException : InvalidTotpUriException()
