/*
 * Contract for checking whether call notifications are off and for building a dialog about it.
 */
package com.brarotro.conversations.app.usecase.call

import android.app.Dialog
import android.content.Context

interface CallsRestrictions {
  fun areNotificationsDisabled(): Boolean

  fun createNotificationsDialog(context: Context): Dialog
}
