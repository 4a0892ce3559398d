package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for an invalid 'lock' parameter.
 */
class InvalidTotpLockException : InvalidTotpUriException()
