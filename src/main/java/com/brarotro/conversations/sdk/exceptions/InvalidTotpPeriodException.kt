package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for an invalid 'period' parameter.
 */
class InvalidTotpPeriodException : InvalidTotpUriException()
