package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for an invalid 'label' parameter.
 */
class InvalidTotpLabelException : InvalidTotpUriException()
