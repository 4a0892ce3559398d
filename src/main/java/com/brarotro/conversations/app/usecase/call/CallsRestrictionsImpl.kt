/*
 * Reports whether call notifications are turned off and builds a dialog that can send the user to
 * the system settings. areNotificationsDisabled negates CallNotificationHelper's check.
 * createNotificationsDialog returns a Dialog that is created but not shown. Its positive button
 * builds a settings Intent, picked by the BuildVersion check, and starts it from the given
 * context.
 */
package com.brarotro.conversations.app.usecase.call

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brarotro.conversations.app.notifications.CallNotificationHelper
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.BuildVersion

import javax.inject.Inject

internal class CallsRestrictionsImpl @Inject constructor(
  private val callNotificationHelper: CallNotificationHelper,
  private val buildVersion: BuildVersion,
) : CallsRestrictions {

  override fun areNotificationsDisabled(): Boolean = !callNotificationHelper.callsNotificationsEnabled()

  override fun createNotificationsDialog(context: Context): Dialog {
    return MaterialAlertDialogBuilder(context)
      .setMessage(context.getString(R.string.disabled_notifications_dialog_message))
      .setPositiveButton(context.getString(R.string.open_settings)) { _, _ ->
        val intent = Intent()
        // The app notification settings screen is only available from API 26; older versions open app details.
        if (buildVersion.isAtLeast(Build.VERSION_CODES.O)) {
          // On API 26 and above, the app is named by a package extra rather than by intent data.
          intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
          intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
          intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
          // Older versions identify the app through a package: URI set as the intent data.
          intent.data = Uri.parse("package:${context.packageName}")
        }
        // The activity is started from the context passed to createNotificationsDialog, with no
        // extra flags added to the intent.
        context.startActivity(intent)
      }
      .setNegativeButton(R.string.cancel) { dialog, _ ->
        dialog.cancel()
      }
      .create()
  }

}
