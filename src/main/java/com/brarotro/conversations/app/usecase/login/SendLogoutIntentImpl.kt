/*
 * Broadcasts a logout action inside this app and attaches the current result of HasIbssoToken as
 * an extra.
 */
package com.brarotro.conversations.app.usecase.login

import android.content.Context
import android.content.Intent

import com.brarotro.conversations.app.usecase.agent.HasIbssoToken

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class SendLogoutIntentImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val hasIbssoToken: HasIbssoToken,
) : SendLogoutIntent {

    override fun invoke() {
        val intent = Intent("com.brarotro.conversations.common.Constants.LOGOUT_INTENT").apply {
            // Setting the package limits delivery to receivers in this app.
            `package` = context.packageName
            // hasIbssoToken is evaluated at send time, so the extra reflects the token state at
            // that moment.
            putExtra("com.brarotro.conversations.common.Constants.TOKEN_EXPIRED_EXTRA", hasIbssoToken())
        }
        context.sendBroadcast(intent)
    }
}
