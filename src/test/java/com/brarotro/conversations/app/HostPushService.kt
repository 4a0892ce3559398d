/*
 * Hands firebase-messaging a push token and delivers pushes to the app's messaging service.
 * handToken writes the token into firebase-messaging's own store through reflection, then delivers
 * a NEW_TOKEN intent. push builds a RECEIVE intent from the data. Both go through deliver, which
 * creates, runs and destroys the app's declared service for each intent. Both read the default
 * FirebaseApp, so it must be initialised first.
 */
package com.brarotro.conversations.app

import android.app.Application
import android.content.Context
import android.content.Intent
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import org.robolectric.Robolectric
import java.util.UUID

/**
 * Stand-in for the device's push service (host's part, README): Robolectric has no Google Play services, so
 * firebase-messaging can neither get this installation's push token nor receive pushes. As the push service
 * does on a device, this hands the installation its token (firebase-messaging keeps it in its store, where
 * getToken() finds it, and the app's messaging service hears of it through onNewToken), and it delivers pushes
 * to the app's messaging service, each as the intent that the push service sends.
 */
object HostPushService {

    /** The push token of this device's installation. */
    const val TOKEN = "host-push-token-7Hc2kQ"

    private const val STORE = "com.google.firebase.messaging.Store"
    private const val METADATA = "com.google.firebase.messaging.Metadata"

    /** Hands the installation its push token, as the push service does once the app has started. */
    fun handToken(app: Application, token: String = TOKEN) {
        // What firebase-messaging keeps once the push service gave it a token: subtype "" (the default app),
        // the default sender and the app's version.
        val metadata = METADATA.type().getDeclaredConstructor(Context::class.java).open().newInstance(app)
        // The firebase-messaging classes and members used here are not public, so each is opened
        // first. getDefaultSenderId is static, hence the null receiver.
        val senderId = METADATA.type().getDeclaredMethod("getDefaultSenderId", FirebaseApp::class.java).open()
            .invoke(null, FirebaseApp.getInstance())
        val appVersion = METADATA.type().getDeclaredMethod("getAppVersionCode").open().invoke(metadata)
        val store = STORE.type().getDeclaredConstructor(Context::class.java).open().newInstance(app)
        // The token is saved before NEW_TOKEN goes out, so a getToken() made from onNewToken
        // already finds it.
        STORE.type().getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .open().invoke(store, "", senderId, token, appVersion)
        deliver(app, Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))
    }

    /** Delivers a data push with [data], sent with high priority, as the push service hands it to the app. */
    fun push(app: Application, data: Map<String, String>) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
        // Each data entry becomes a string extra, beside the fields added below.
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // A random UUID gives every push its own message id. The sender is the one in
        // FirebaseApp's options.
        intent.putExtra("google.message_id", "0:" + UUID.randomUUID())
            .putExtra("google.sent_time", System.currentTimeMillis())
            .putExtra("google.delivered_priority", "high")
            .putExtra("google.original_priority", "high")
            .putExtra("from", FirebaseApp.getInstance().options.gcmSenderId)
        deliver(app, intent)
    }

    /**
     * Starts the service that the app declares for messaging events and lets it handle [intent] on a thread of
     * its own, as firebase-messaging's service does, then stops it.
     */
    private fun deliver(app: Application, intent: Intent) {
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // Takes the first service the app declares for MESSAGING_EVENT in its own package. With
        // none declared, first() throws NoSuchElementException.
        val name = app.packageManager.queryIntentServices(event, 0).first().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<FirebaseMessagingService>, event).create()
        // An exception there reaches the default handler, as a crash of the app's thread does.
        Thread({ service.get().handleIntent(intent) }, "Firebase-Messaging-Intent-Handle").apply { start() }.join()
        // Destroying after each delivery means every intent meets a freshly created service.
        service.destroy()
    }

    private fun String.type(): Class<*> = Class.forName(this)

    private fun <T : java.lang.reflect.AccessibleObject> T.open(): T = apply { isAccessible = true }
}
