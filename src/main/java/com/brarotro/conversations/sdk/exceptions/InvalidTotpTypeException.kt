package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for an invalid 'type' parameter.
 */
class InvalidTotpTypeException : InvalidTotpUriException()
