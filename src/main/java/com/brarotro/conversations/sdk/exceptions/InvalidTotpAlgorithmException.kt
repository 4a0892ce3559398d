package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for an invalid 'algorithm' parameter.
 */
class InvalidTotpAlgorithmException : InvalidTotpUriException()
