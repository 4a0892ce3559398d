/*
 * Builds and holds one process-wide MobileMessaging instance. init sets the application code and
 * API base URL, turns off notification display and remote-notification registration, and stores
 * the result in sdk, which is null until init runs.
 */
package com.brarotro.conversations.app.managers

import android.annotation.SuppressLint
import android.app.Application
import org.brarotro.mobile.messaging.MobileMessaging

object MmSdkProvider {

    var sdk: MobileMessaging? = null
        private set

    @SuppressLint("MissingFirebaseInstanceTokenRefresh")
    fun init(appCode: String, application: Application, baseUrl: String): MobileMessaging {
        val mmSdk = MobileMessaging.Builder(application)
            .withApplicationCode(appCode)
            .withoutDisplayNotification()
            .withoutRegisteringForRemoteNotifications()
            .withApiUri(baseUrl)
            .build()
        // A second init call replaces the stored instance.
        sdk = mmSdk
        return mmSdk
    }
}
