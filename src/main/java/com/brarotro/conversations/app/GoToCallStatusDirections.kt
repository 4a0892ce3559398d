/*
 * Navigation action to the call status destination; its one status value travels in the arguments
 * Bundle, and both equality and hashing depend only on that value.
 */
package com.brarotro.conversations.app

import android.os.Bundle
import androidx.navigation.NavDirections

class GoToCallStatusDirections(
  public val status: String
) : NavDirections {
  override val actionId: Int = R.id.goToCallStatus

  /**
   * Built fresh on each read, so callers never share or mutate one Bundle.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("status", this.status)
      return result
    }

  override fun toString(): String = "GoToCallStatus(status=$status)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) {
      return false
    }
    other as GoToCallStatusDirections
    if (status != other.status) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = status.hashCode()
}
