/*
 * Factory for the call graph's single navigation action, carrying a status string.
 */
package com.brarotro.conversations.app

import androidx.navigation.NavDirections

class CallNavGraphDirections private constructor() {
  companion object {
    public fun goToCallStatus(status: String): NavDirections = GoToCallStatusDirections(status)
  }
}
