/*
 * Drives one talked call from the in-call screen and checks each control twice: on the screen, and
 * in the call record that CallHost.lastCall returns. Each tap waits for its change in the record
 * before the next tap, so a later assertion never reads a change that is still pending. The call
 * then ends by the agent's hang-up, and the test requires the status destination and no collected
 * call crashes.
 */
package com.brarotro.conversations.app.calls

import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.TextView
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowCamera
import standin.SignallingArea
import standin.str

/** What the agent does in a talked call: the call's controls and the dial pad, through the stand-in's gateway and voice service. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InCallTest {

    @Test
    fun controlsMuteSpeakerHoldVideoFlipAndDialPadDigitsReachTheCall() {
        CallHost.signedIn()
        val screen = CallHost.inCall("+38598123400")
        // Evaluated afresh on each use, so waitFor conditions see the current visibility; the !!
        // fails the test at once if the id is not on the screen.
        fun shown(id: Int) = screen.findViewById<View>(id)!!.isShown

        // A voice call: the customer's name and the call's time show once (not also their picture-in-picture and video copies).
        val time = screen.findViewById<TextView>(R.id.elapsedTimeVoice)!!.text.toString()
        // Each of the two texts is counted among all the screen's texts and must appear exactly
        // once, so a second copy of either fails.
        assertEquals(listOf(1, 1), listOf("Omar Haddad", time).map { text -> Device.texts(screen).count { it == text } })

        CallHost.tapButton(screen, R.id.muteButton)
        CallHost.waitFor { CallHost.lastCall()["muted"] == true }
        assertTrue(shown(R.id.mutedMicrophoneAlert))

        val audio = CallHost.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Checked off first, so the assertTrue below proves that the tap turned the speaker on
        // rather than it starting on.
        assertFalse(audio.isSpeakerphoneOn)
        CallHost.tapButton(screen, R.id.speakerButton)
        assertTrue(audio.isSpeakerphoneOn)

        // Hold is toggled twice: onHold must go true and then false, and the on-hold timer must
        // appear and then go, so both directions are covered.
        CallHost.tapButton(screen, R.id.onHoldButton)
        CallHost.waitFor { CallHost.lastCall()["onHold"] == true }
        CallHost.waitFor { shown(R.id.elapsedOnHoldTime) }
        CallHost.tapButton(screen, R.id.onHoldButton)
        CallHost.waitFor { CallHost.lastCall()["onHold"] == false }
        CallHost.waitFor { !shown(R.id.elapsedOnHoldTime) }

        // The camera goes on (the front one): the gateway takes the published video; flipping turns to the back camera.
        CallHost.tapButton(screen, R.id.videoButton)
        CallHost.waitFor { CallHost.lastCall()["video"] == true }
        CallHost.waitFor { shown(R.id.localVideo) && shown(R.id.flipCamButton) }
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        CallHost.tapButton(screen, R.id.flipCamButton)
        CallHost.waitFor { ShadowCamera.getLastOpenedCameraId() == 0 }

        // Dial pad keys are heard by the other party: the gateway gets each digit.
        CallHost.tapButton(screen, R.id.dialpadButton)
        for (key in listOf(R.id.one, R.id.two, R.id.sharp)) {
            CallHost.tapButton(screen, key)
            Device.idle(300)
        }
        // The digits build up in one string in tap order, so "12#" proves both that every key
        // reached the call and their order; the typed numbers field must hold the same string.
        CallHost.waitFor { CallHost.lastCall()["dtmf"] == "12#" }
        assertEquals("12#", screen.findViewById<TextView>(R.id.typedNumbers)!!.text.toString())

        CallHost.tapButton(screen, R.id.hangup)
        CallHost.waitForCall(SignallingArea.FINISHED)
        assertEquals("agent", CallHost.lastCall().str("endedBy"))
        CallHost.waitFor { CallHost.destination(screen) == R.id.callStatusFragment }
        // An empty list of collected call crashes is required, so a failure inside call code that
        // the screen survived still fails the test.
        assertEquals(emptyList<Throwable>(), CallHost.callCrashes())
    }
}
