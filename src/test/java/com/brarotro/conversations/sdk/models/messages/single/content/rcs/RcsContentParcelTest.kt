/*
 * Writes an RcsContent.Location with a null latitude and a set longitude into an Android Parcel
 * under Robolectric. It then reads the location back through its CREATOR and expects an equal
 * object.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.rcs

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The hand-written Location parcel keeps each coordinate's presence flag in step with its value. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RcsContentParcelTest {

    @Test
    fun locationWithOneMissingCoordinateSurvivesParcel() {
        // A null latitude beside a set longitude catches a read that pairs a coordinate with the
        // wrong presence flag.
        val location = RcsContent.Location(name = "Office", address = null, latitude = null, longitude = 4.35)
        val parcel = Parcel.obtain()
        location.writeToParcel(parcel, 0)
        // The parcel must be rewound before reading, because after the write its position is at
        // the end of the data.
        parcel.setDataPosition(0)

        assertEquals(location, RcsContent.Location.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
