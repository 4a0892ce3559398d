/*
 * Subtype of UnsafeTotpUriException with no state of its own; code, message and type come from the
 * parent.
 */
package com.brarotro.conversations.sdk.exceptions

class UnsafeTotpAlgorithmException : UnsafeTotpUriException()
