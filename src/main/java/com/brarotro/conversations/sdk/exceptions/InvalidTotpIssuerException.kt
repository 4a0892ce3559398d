package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for an invalid 'issuer' parameter.
 */
class InvalidTotpIssuerException : InvalidTotpUriException()
