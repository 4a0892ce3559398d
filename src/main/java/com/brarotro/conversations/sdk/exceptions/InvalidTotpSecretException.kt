package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for an invalid 'secret' parameter.
 */
class InvalidTotpSecretException : InvalidTotpUriException()
