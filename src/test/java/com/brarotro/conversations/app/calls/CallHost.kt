/*
 * Plays the system's and the user's part in calls around the app. prepare sets up telephony and
 * two cameras before the app starts, and signedIn signs in and waits for the push registration.
 * customerCalls has SignallingArea route a call and delivers its push; inCall then opens the
 * started call screen, answers its permission dialogs and accepts. Robolectric runs no started
 * services, so runServices starts them, and idle and waitFor call it on every step. running and
 * answered last through one test and are cleared by prepare.
 */
package com.brarotro.conversations.app.calls

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.HostPushService
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.notifications.CallNotificationHelperImpl
import com.brarotro.conversations.app.ui.LoginActivity
import com.brarotro.conversations.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowCamera
import standin.SignallingArea
import standin.StandIn
import standin.Obj
import standin.objs
import standin.str

/**
 * The device's part in calls, and what an agent does on its call screens: the cameras, the permission dialogs the
 * user answers, the services the app starts (the system runs them; under Robolectric the host does), the call
 * notification, and the round buttons of the call screens.
 */
object CallHost {

    /**
     * One controller per service class, reused until its service stops itself.
     */
    private val running = HashMap<Class<*>, ServiceController<out Service>>()
    /**
     * Permission requests already answered, compared by identity, so a request still reported as
     * the last one is not answered twice.
     */
    private val answered = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())

    /**
     * Read on every use, because each test has a new application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** Starts the app on the phone and signs the agent in; returns the main screen once calls can come. */
    fun signedIn(): Activity {
        prepare()
        var main = Device.signIn(Device.startApp(), "anna.berg", "Anna-pass-1")
        // When sign-in lands on LoginActivity, the host follows the app's next started activity,
        // up to five times; the assert below then requires MainActivity.
        repeat(5) { if (main is LoginActivity) main = StartApp.follow(main) }
        assertEquals(MainActivity::class.java, main.javaClass)
        allowCalls()
        return main
    }

    /** The phone, before the app starts: it has an earpiece (telephony, which calls use until the speaker is chosen) and two cameras. */
    fun prepare() {
        // prepare starts each test without services or answers left from the previous one.
        running.clear()
        answered.clear()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        // Index 0 is the back camera and index 1 the front one, both with orientation 90.
        listOf(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT).forEachIndexed { index, facing ->
            ShadowCamera.addCameraInfo(index, Camera.CameraInfo().also { it.facing = facing; it.orientation = 90 })
        }
    }

    /**
     * Once signed in: the agent allows notifications when the app asks, the camera was allowed earlier (the call
     * screens never ask for it), and the device is registered for call pushes.
     */
    fun allowCalls() {
        // Granting directly means no dialog is needed for these two permissions.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
        val state = StandIn.current!!.state
        // Up to 30 s, until StandIn lists a push registration, read under the state's lock.
        Device.waitFor(30) { synchronized(state) { state.list("webrtcPushRegistrations").isNotEmpty() } }
    }

    /** A customer's call is routed to the agent: the platform pushes it, the device's push service delivers it. */
    fun customerCalls(from: String, queueId: String = "queue-support"): String {
        val state = StandIn.current!!.state
        // The push is delivered only when callAgent's result holds an entry for the host's token.
        SignallingArea.callAgent(state, "agent-anna", from, queueId)[HostPushService.TOKEN]?.let { HostPushService.push(app, it) }
        idle(1000)
        // The id of the latest call record, as text.
        return lastCall()["id"].toString()
    }

    /** A customer's call that the agent accepts on the call screen; returns that screen once the call is talked. */
    fun inCall(from: String, queueId: String = "queue-support"): Activity {
        customerCalls(from, queueId)
        // notification()!! throws when no call notification shows; sending its content intent
        // opens the call screen.
        notification()!!.contentIntent.send()
        val screen = openStartedActivity()
        // Dialogs are answered before the accept tap, so the call can use the granted permissions.
        answerPermissions(screen)
        tapButton(screen, R.id.accept)
        waitForCall(SignallingArea.ESTABLISHED)
        waitFor { destination(screen) == R.id.inCallFragment }
        return screen
    }

    /** The stand-in's latest call record. */
    fun lastCall(): Obj = StandIn.current!!.state.let { synchronized(it) { it.list("calls").objs().last() } }

    /** Runs the main looper for [millis] and the services the app started meanwhile. */
    fun idle(millis: Long = 500) {
        Device.idle(millis)
        runServices()
    }

    /** Waits until [condition] holds, running the app's services meanwhile. */
    fun waitFor(seconds: Int = 20, condition: () -> Boolean) = Device.waitFor(seconds) { runServices(); condition() }

    /** Waits until the stand-in's latest call has [status]. */
    fun waitForCall(status: String) = waitFor {
        // lastOrNull: with no call yet the status is null and the wait goes on.
        StandIn.current!!.state.let { synchronized(it) { it.list("calls").objs().lastOrNull() } }?.str("status") == status
    }

    /** Answers the permission dialogs that [activity] shows, as the user would ([grant] or deny). */
    fun answerPermissions(activity: Activity, grant: Boolean = true) {
        // Up to three rounds, one per dialog; return@repeat ends only the round when the last
        // request is missing or already answered.
        repeat(3) {
            Device.idle(300)
            val request = shadowOf(activity).lastRequestedPermission?.takeIf { answered.add(it) } ?: return@repeat
            if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
            // Every permission gets the same answer: two permissions granted give [GRANTED,
            // GRANTED].
            val results = IntArray(request.requestedPermissions.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
            // The permission controller's answer, as the system hands it back to the activity.
            val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
            // The reply is dispatched under the request's code, so the activity's permission
            // callback receives it.
            shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer)
        }
        idle()
    }

    /** Opens the app's activity that was started last (from a notification, a banner or a screen). */
    fun openStartedActivity(): Activity {
        var started: Intent? = null
        // nextStartedActivity takes the intent from the application's queue, so each started
        // activity is opened once.
        Device.waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        // StartApp.start registers its controller, so follow and moveTo can handle this screen
        // later.
        return StartApp.start(started!!)
    }

    /** Runs the services that the app started since the last look (one instance per service class, as the system keeps it). */
    fun runServices() {
        while (true) {
            // Drains the queue of started services; each intent is taken once.
            val intent: Intent = shadowOf(app).nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            // A controller whose service stopped itself is replaced by a newly created one.
            val controller = running[type]?.takeIf { !shadowOf(it.get()).isStoppedBySelf }
                ?: Robolectric.buildService(type, intent).create().also { running[type] = it }
            // Every start is delivered with flags 0 and start id 1.
            controller.withIntent(intent).startCommand(0, 1)
        }
    }

    /** The call notification that shows (ringing, calling or in call), if any. */
    fun notification(): Notification? = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .getNotification(CallNotificationHelperImpl.NOTIFICATION_ID)

    /** Taps the notification's action [title]. */
    fun tapAction(notification: Notification, title: String) {
        // single throws unless exactly one action has that title.
        notification.actions.single { it.title.toString() == title }.actionIntent.send()
        idle()
    }

    /** The destination that the call screen's navigation host shows. */
    fun destination(activity: Activity): Int? =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? NavHostFragment)
            ?.navController?.currentDestination?.id

    /** Taps the round button [id] of a call screen (its circle takes the taps). */
    fun tapButton(activity: Activity, id: Int) = tapButton(activity.window.decorView, id)

    fun tapButton(screen: View, id: Int) {
        val button = screen.findViewById<View>(id)!!
        // The circle inside the button takes the tap; a button without one is tapped itself.
        Device.tap(button.findViewById(R.id.circleBackground) ?: button)
        idle()
    }

    /** The crashes of the app's call code (its call SDK and call screens and services). */
    fun callCrashes(): List<Throwable> = StartApp.crashes.filter { crash ->
        crash.stackTrace.any { frame -> CALL_CODE.any { frame.className.startsWith(it) } }
    }

    /**
     * A crash counts when any stack frame's class starts with one of these prefixes, the call
     * SDK's packages or the call parts under the app's package.
     */
    private val CALL_CODE = listOf("com.brarotro.webrtc.", "org.webrtc.") + listOf("ui.call.", "services.calls.", "models.calls.", "managers.CallManager", "receivers.CallActions")
        .map { "com.brarotro.conversations.app.$it" }
}
