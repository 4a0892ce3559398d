/*
 * Holds a one-time code and its period in seconds, and tracks when it expires using wall-clock
 * milliseconds. The `start` timestamp places the code inside its period. Validity, time left and
 * progress all count down to that period's end. JSON omits `start`, but the custom parceler keeps
 * it.
 */
package com.brarotro.conversations.sdk.models.auth

import android.os.Parcel
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlin.math.max

@JsonClass(generateAdapter = true)
@Parcelize
data class TotpCode(
    val code: String,
    val period: Long
) : SdkModel {

    @Json(ignore = true)
    private val periodMillis = period * 1000

    @Json(ignore = true)
    var start: Long = System.currentTimeMillis()

    @Json(ignore = true)
    val timeRemaining: Long
        get() = this.periodMillis - this.start % this.periodMillis

    /**
     * Scales the remaining share of the period to `max`; for example, 9000 of 30000 ms left with
     * `max` = 100 gives 30.
     */
    fun getProgress(max: Int) = (timeLeft() * max / timeValid()).toInt()

    fun isValid(): Boolean = timeLeft() > 0

    fun timeLeft(): Long {
        val now = System.currentTimeMillis()
        // `timeRemaining + start` is the period's end, so this is the time until the end, floored
        // at zero.
        return max(
            0L,
            timeRemaining + start - now
        )
    }

    fun timeValid() = periodMillis

    // Parcels the start time as well, so the remaining validity survives a round trip.
    private companion object : Parceler<TotpCode> {
        override fun TotpCode.write(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeLong(period)
            parcel.writeLong(start)
        }

        override fun create(parcel: Parcel): TotpCode {
            val totpCode = TotpCode(parcel.readString() ?: "", parcel.readLong())
            totpCode.start = parcel.readLong()
            return totpCode
        }
    }
}
