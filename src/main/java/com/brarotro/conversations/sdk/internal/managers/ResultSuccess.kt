/*
 * A success result holding a possibly null value; toString prints Success(value=...).
 */
package com.brarotro.conversations.sdk.internal.managers

internal data class ResultSuccess<T> (
  val value: T?,
) : BaseFlowHelper() {
  override fun toString(): String = "Success(value=$value)"
}
