/*
 * Starts the app under Robolectric the way a device does, and drives it until it settles.
 * prepareHost clears the process-wide statics that Robolectric's shared class loader would carry
 * from one test to the next, installs the host's hooks and a crash handler. launch then puts the
 * device online, creates the content providers, hands over the push token, turns animations off
 * and starts the launcher intent. follow and settle alternate: the looper runs until the app
 * starts another of its activities or StandIn's request count stops changing. controllers keeps
 * each started activity's handle so moveTo can pause, stop or destroy it, and prepareHost must
 * come before launch.
 */
package com.brarotro.conversations.app

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.ConversationsMobile
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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
        // prepareHost comes first, so no static state or running activity of an earlier test is
        // left when StandIn starts and the app launches.
        prepareHost()
        val standIn = StandIn.start()
        println("Stand-in: https://${StandIn.API_HOST} and https://${StandIn.PORTAL_HOST} on 127.0.0.1:${StandIn.PORT}, data ${standIn.state.dataFile}")
        val activity = launch()
        println("Showing: ${activity.javaClass.name}")
        val window = activity.window.decorView
        // The decor view's laid-out size after launch; Bitmap.createBitmap throws when either side
        // is 0.
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        // A relative path, resolved against the JVM's working directory; the target directory has
        // to exist for the stream to open.
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start.png")
    }

    /**
     * Shared with the other test classes, which call prepareHost, launch, follow and start and
     * read crashes.
     */
    companion object {
        /**
         * The process-wide singletons of the app and its libraries: the SDK's instance (with its session and
         * credentials), the call SDK's, androidx.startup's (which starts each initializer once a process) and
         * WorkManager's (bound to the process's application).
         */
        private val PROCESS_STATE = listOf(
            "com.brarotro.conversations.sdk.internal.di.ServiceModule" to "conversationsMobile",
            "unnamed.ConversationsMobileUiHolder" to "instance",
            "com.brarotro.webrtc.sdk.impl.DefaultBrarotroRTC" to "instance",
            "androidx.startup.AppInitializer" to "sInstance",
            "androidx.work.impl.WorkManagerImpl" to "sDefaultInstance",
            "androidx.work.impl.WorkManagerImpl" to "sDelegatedInstance",
        )

        /**
         * Looks the field up by class name and opens it; get(null) and set(null, …) work only on
         * static fields, and a missing class or field throws.
         */
        private fun staticField(field: Pair<String, String>) =
            Class.forName(field.first).getDeclaredField(field.second).apply { isAccessible = true }

        /** The host's handles on the activities it started (to stop and restart them as the system does). */
        val controllers = java.util.WeakHashMap<Activity, ActivityController<out Activity>>()

        /** The app's crashes since [prepareHost]. */
        val crashes: MutableList<Throwable> = java.util.Collections.synchronizedList(ArrayList())

        /**
         * The device's part, done before the app starts (so a test class that calls it loads the app lazily):
         * the key store, and Android's refusal to bind a service that the manifest does not declare (Firebase
         * sessions' own service is not in the app's manifest), where Robolectric would hand over a null binder.
         */
        fun prepareHost() {
            // Each test is a new process of the app: what the process held in static fields goes with it (Robolectric
            // keeps its class loader, and so these fields, from one test to the next).
            // The previous test's app is still running in this JVM: its session ends (a device would have ended its
            // process), so that it sends nothing more to the stand-in.
            (staticField(PROCESS_STATE.first()).get(null) as ConversationsMobile?)?.let { runCatching { it.auth().reset() } }
            // Each leftover activity goes to DESTROYED, and runCatching keeps one failing activity
            // from stopping the others; the key copy lets the map be cleared afterwards.
            controllers.keys.toList().forEach { runCatching { moveTo(it, Lifecycle.State.DESTROYED) } }
            controllers.clear()
            // The SDK's session was reset above, before its field goes to null; after this line
            // that instance can no longer be reached.
            for (field in PROCESS_STATE) staticField(field).set(null, null)
            // The process lifecycle's owner, a static of the library, starts anew too: no activity started, no observer.
            val processOwner = androidx.lifecycle.ProcessLifecycleOwner.get()
            // Private fields of the process lifecycle owner are set by name. Counters of 0 and
            // both "sent" flags true leave the owner as if nothing were started, so the next
            // started activity starts it again. A fresh LifecycleRegistry drops the previous
            // test's observers.
            for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true,
                "registry" to androidx.lifecycle.LifecycleRegistry(processOwner))) {
                processOwner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(processOwner, value)
            }
            // Both are installed before the application is first asked for in launch.
            HostKeyStore.install()
            HostProcess.install()
            // A crash is logged as the device logs it (Crashlytics hands it on to this handler after recording it).
            crashes.clear()
            // Replacing the default handler each time keeps only this test's list in play.
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                if (error is HostProcess.Exit) return@setDefaultUncaughtExceptionHandler
                System.err.println("FATAL EXCEPTION: ${thread.name}")
                error.printStackTrace()
                // callCrashes and the tests read this list to check that the app did not crash.
                crashes += error
            }
            // The instrumentation's list is shared, so any Application's shadow can add to it before the app exists.
            shadowOf(Application()).declareComponentUnbindable(
                ComponentName(R::class.java.packageName, "com.google.firebase.sessions.SessionLifecycleService")
            )
        }

        /** Starts the launcher activity and follows the app's own starts; returns the activity that shows. */
        fun launch(): Activity {
            // The first use of the application in a lazy test class creates it here, after
            // prepareHost.
            val app = RuntimeEnvironment.getApplication()
            // Network, providers and push token are ready before the launcher activity is created,
            // so its first screen sees them.
            connectToNetwork(app)
            createProviders(app)
            HostPushService.handToken(app)
            // The device runs with animations off (its developer setting), as test devices do: endless animations,
            // such as a progress spinner, would otherwise keep the main looper busy for as long as they run.
            for (scale in listOf(Settings.Global.ANIMATOR_DURATION_SCALE, Settings.Global.TRANSITION_ANIMATION_SCALE, Settings.Global.WINDOW_ANIMATION_SCALE)) {
                // A scale of 0 makes animators finish at once, so idling the looper does not spin
                // through them.
                Settings.Global.putFloat(app.contentResolver, scale, 0f)
            }
            // getLaunchIntentForPackage is null when the manifest has no launcher entry, and the
            // !! then throws.
            return follow(start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        }

        /**
         * The app's content providers run, as a device starts them with the app's process (Robolectric starts one
         * only when it is first asked for): among them androidx.startup's, which makes the process lifecycle follow
         * the app's activities.
         */
        private fun createProviders(app: Application) {
            // providers is null for a package without any, hence orEmpty.
            val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            for (provider in providers) {
                // An authority attribute may list several names split by ';'; the first one, "a"
                // for "a;b", suffices to create the provider. The client is closed at once because
                // only the creation matters.
                app.contentResolver.acquireContentProviderClient(provider.authority.split(';').first())?.close()
            }
        }

        /** The device is online: its active network has internet, as a phone's data connection has. */
        private fun connectToNetwork(app: Application) {
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // The capabilities are set on the active network, so queries about that network report
            // cellular, internet and validated.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }

        /** Lets [activity] run and follows the app's own activities that it starts, to the one that stays. */
        fun follow(activity: Activity): Activity {
            // For example, a first screen that starts the login with CLEAR_TASK is paused, the
            // login is started, and the first screen is destroyed and dropped. The loop then
            // settles the login screen, and returns it when it starts nothing more.
            var showing = activity
            while (true) {
                val next = settle(showing) ?: return showing
                // Infix and binds tighter than !=, so this reads as (flags and CLEAR_TASK) != 0.
                val clearTask = next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
                // The showing activity is paused before the next one is created, as the system
                // orders it.
                moveTo(showing, Lifecycle.State.STARTED)
                val started = start(next)
                // As the system does: the one that was showing stops, and finished ones (or a cleared task's) are destroyed.
                for ((other, _) in controllers.entries.toList()) {
                    when {
                        other === started -> Unit
                        // With a cleared task every other activity goes, not only the finished
                        // ones.
                        clearTask || other.isFinishing -> moveTo(other, Lifecycle.State.DESTROYED).also { controllers.remove(other) }
                        // The one that was showing stays alive but stopped, ready to come back.
                        other === showing -> moveTo(other, Lifecycle.State.CREATED)
                    }
                }
                showing = started
            }
        }

        /** Takes [activity] down its lifecycle to [state] (paused = STARTED, stopped = CREATED). */
        private fun moveTo(activity: Activity, state: Lifecycle.State) {
            // Activities without a controller, which were not started here, are left as they are.
            val controller = controllers[activity] ?: return
            val current = (activity as LifecycleOwner).lifecycle.currentState
            // Steps run one by one downwards: RESUMED to DESTROYED calls pause, stop and destroy,
            // while STARTED to CREATED calls only stop. A target above the current state does
            // nothing.
            if (current == Lifecycle.State.RESUMED && state < Lifecycle.State.RESUMED) controller.pause()
            if (current >= Lifecycle.State.STARTED && state < Lifecycle.State.STARTED) controller.stop()
            if (current >= Lifecycle.State.CREATED && state == Lifecycle.State.DESTROYED) controller.destroy()
        }

        /**
         * The intent must name its component explicitly (component!!); setup takes the activity
         * through create, start and resume to visible.
         */
        fun start(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(type, intent).setup()
            // The app runs in its own default process, whose name its ApplicationInfo holds (WorkManager schedules only
            // there); Robolectric's copy loses the name when Play services' availability check reads the manifest.
            controller.get().application.applicationInfo.let { if (it.processName == null) it.processName = it.packageName }
            // Registered so that moveTo and follow can later pause, stop or destroy it.
            controllers[controller.get()] = controller
            return controller.get()
        }

        /**
         * Runs the main looper (and gives background work time) until the activity starts another of the app's, or
         * until the app has settled: no request to the stand-in for 3 s (at most a minute).
         */
        private fun settle(activity: Activity): Intent? {
            // Wall-clock time bounds the wait, while idleFor moves the looper's own clock 200 ms
            // per round.
            val start = System.currentTimeMillis()
            // Starting at -1 makes the first count, even 0, register as a change and set
            // quietSince.
            var requests = -1
            var quietSince = start
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                // The app's own activities are followed; a system screen (such as the permission dialog) is not.
                shadowOf(activity).nextStartedActivity?.takeIf { it.component?.packageName == activity.packageName }?.let { return it }
                // The short real sleep gives the app's background threads time to run between
                // looper steps.
                Thread.sleep(20)
                val now = System.currentTimeMillis()
                val count = StandIn.current?.requests?.size ?: 0
                if (count != requests) {
                    requests = count
                    quietSince = now
                }
                // Requests at 0.5 s and 1.2 s and then none end the wait near 4.2 s; requests
                // every second keep it going until the 60 s cap.
                if (now - start > 60_000 || (now - start > 3000 && now - quietSince > 3000)) return null
            }
        }
    }
}
