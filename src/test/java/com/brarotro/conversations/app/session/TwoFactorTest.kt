/*
 * Tests sign-in for an account that needs a second factor: the app's dialog leads to
 * TwoFactorActivity, where a device name and secret are entered. With the matching secret the flow
 * ends on the main screen with one session; with another secret the code is refused, and
 * cancelling leaves only the login screen.
 */
package com.brarotro.conversations.app.session

import android.content.DialogInterface
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.LoginActivity
import com.brarotro.conversations.app.ui.MainActivity
import com.brarotro.conversations.app.ui.compose.screens.twofactor.TwoFactorActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandIn

/** An account with two-factor: enrolment of the device, then sign-in with its code, to the main screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TwoFactorTest {

    @Test
    fun enrolledDeviceSignsInWithItsCode() {
        // signIn returns the login screen here, because the sign-in stops at the second-factor
        // dialog.
        val login = Device.signIn(Device.startApp(), "tom.kovac", "Tom-pass-1")
        // The platform asks for a second factor: the app offers to enrol this device.
        Device.tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        // The positive button starts TwoFactorActivity, and follow returns it.
        val enrolment = StartApp.follow(login)
        assertEquals(TwoFactorActivity::class.java, enrolment.javaClass)
        // The user enters the device's name and secret as the portal gave them (no camera to scan the QR code).
        Device.typeInField(enrolment, 0, "Pixel-7")
        Device.typeInField(enrolment, 1, "JBSWY3DPEHPK3PXPJBSWY3DPEHPK3PXP")
        Device.tapText(enrolment, "ENTER")
        Device.tapText(enrolment, "CONTINUE")
        assertEquals(MainActivity::class.java, StartApp.follow(enrolment).javaClass)
        // One session shows the code was accepted and the sign-in finished.
        assertEquals(1, StandIn.current!!.state.sessionsOf("agent-tom").size)
    }

    @Test
    fun cancelAfterARefusedCodeReturnsToLogin() {
        val login = Device.signIn(Device.startApp(), "tom.kovac", "Tom-pass-1")
        Device.tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        val enrolment = StartApp.follow(login)
        // A secret other than the portal's: the platform refuses the code made from it.
        Device.typeInField(enrolment, 0, "Pixel-7")
        Device.typeInField(enrolment, 1, "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ")
        Device.tapText(enrolment, "ENTER")
        Device.tapText(enrolment, "CONTINUE")
        // follow lets the refused code's result reach the enrolment screen before Cancel is
        // tapped.
        StartApp.follow(enrolment)
        Device.tapText(enrolment, "CANCEL")
        // The cancel is handled once the refusal's snackbar has closed.
        Device.waitFor(15) { enrolment.isFinishing }
        // The two-factor screen has closed: the login screen it was started from is the one left.
        assertEquals(listOf(LoginActivity::class.java), StartApp.controllers.keys.filterNot { it.isFinishing }.map { it.javaClass })
    }
}
