package com.brarotro.conversations.app

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandIn
import java.io.File
import java.time.Duration

/**
 * The start command's launcher (README): Robolectric is the app's host here, and this does the host's
 * part only. It starts the stand-in of the platform's servers (stubs/server) and prints where it listens
 * and which data file it loaded; then, like a tap on the app's icon, it starts the activity that the
 * manifest names as the launcher, lets the main looper run, follows the activities that the app starts,
 * prints the one that shows and saves a picture of its window to target/start.png. Not a test: `mvn test`
 * leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {

    @Test
    fun start() {
        prepareHost()
        val standIn = StandIn.start()
        println("Stand-in: https://${StandIn.API_HOST} and https://${StandIn.PORTAL_HOST} on 127.0.0.1:${StandIn.PORT}, data ${standIn.state.dataFile}")
        val activity = launch()
        println("Showing: ${activity.javaClass.name}")
        val window = activity.window.decorView
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start.png")
    }

    companion object {
        /** The app's crashes since [prepareHost]. */
        val crashes: MutableList<Throwable> = java.util.Collections.synchronizedList(ArrayList())

        /**
         * The device's part, done before the app starts (so a test class that calls it loads the app lazily):
         * the key store, and Android's refusal to bind a service that the manifest does not declare (Firebase
         * sessions' own service is not in the app's manifest), where Robolectric would hand over a null binder.
         */
        fun prepareHost() {
            HostKeyStore.install()
            HostProcess.install()
            // A crash is logged as the device logs it (Crashlytics hands it on to this handler after recording it).
            crashes.clear()
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                if (error is HostProcess.Exit) return@setDefaultUncaughtExceptionHandler
                System.err.println("FATAL EXCEPTION: ${thread.name}")
                error.printStackTrace()
                crashes += error
            }
            // The instrumentation's list is shared, so any Application's shadow can add to it before the app exists.
            shadowOf(Application()).declareComponentUnbindable(
                ComponentName(R::class.java.packageName, "com.google.firebase.sessions.SessionLifecycleService")
            )
        }

        /** Starts the launcher activity and follows the app's own starts; returns the activity that shows. */
        fun launch(): Activity {
            val app = RuntimeEnvironment.getApplication()
            connectToNetwork(app)
            HostPushService.handToken(app)
            return follow(start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        }

        /** The device is online: its active network has internet, as a phone's data connection has. */
        private fun connectToNetwork(app: Application) {
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }

        /** Lets [activity] run and follows the app's own activities that it starts, to the one that stays. */
        fun follow(activity: Activity): Activity {
            var showing = activity
            while (true) {
                val next = settle(showing) ?: return showing
                showing = start(next)
            }
        }

        fun start(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /** Runs the main looper (and gives background work time) until the activity starts another of the app's. */
        private fun settle(activity: Activity): Intent? {
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                // The app's own activities are followed; a system screen (such as the permission dialog) is not.
                shadowOf(activity).nextStartedActivity?.takeIf { it.component?.packageName == activity.packageName }?.let { return it }
                Thread.sleep(20)
            }
            return null
        }
    }
}
