/*
 * Single shared implementation: initializeFirebase starts Firebase, writes fixed version labels to
 * the Crashlytics log, turns on collection and sends pending reports, and log forwards text to
 * Crashlytics.
 */
package com.brarotro.conversations.app.managers

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

object FirebaseManagerImpl : FirebaseManager {

    override fun initializeFirebase(context: Context) {
        // Must run before the Crashlytics calls below, which need an initialized Firebase app.
        FirebaseApp.initializeApp(context)
        Firebase.crashlytics.log("SDK Version: 2.8.0")
        Firebase.crashlytics.log("APP Version: 2.8.0")
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
        Firebase.crashlytics.sendUnsentReports()
    }

    override fun log(message: String) {
        Firebase.crashlytics.log(message)
    }
}
