/*
 * Holds one TOTP entry's settings and computes its current code. generateCode turns the wall clock
 * into a period counter and signs its 8 big-endian bytes with an HMAC keyed by the Base32 secret,
 * taken from TotpUriParser.secretKeyOf. It then applies dynamic truncation and hands the 31-bit
 * result to TotpCodeFormatter together with digits and period.
 */
package com.brarotro.conversations.sdk.internal.totp

import com.brarotro.conversations.sdk.exceptions.InvalidTotpAlgorithmException
import com.brarotro.conversations.sdk.models.auth.TotpCode
import com.squareup.moshi.JsonClass
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern
import javax.crypto.Mac

@JsonClass(generateAdapter = true)
data class TotpToken(
    val algorithm: String = "SHA1",
    val issuer: String? = null,
    val label: String? = null,
    val lock: Boolean = false,
    val period: Int = 30,
    val digits: Int = 6,
    val uuid: String? = null,
    val totpLabel: String? = null,
    val secret: String? = null
) {
    fun generateCode(): TotpCode {
        val buffer: ByteBuffer = getByteBufferWithBytes()
        val macAlgorithm = getMacAlgorithm()
        macAlgorithm.init(TotpUriParser.secretKeyOf(this))
        val bytes = macAlgorithm.doFinal(buffer.array())
        val code = bytes.truncateBytesWithHashAlgorithm()
        return TotpCodeFormatter().formatCode(code, digits, period)
    }

    /**
     * A JCA lookup failure for "Hmac" plus the algorithm surfaces as
     * InvalidTotpAlgorithmException.
     */
    private fun getMacAlgorithm(): Mac {
        try {
            return Mac.getInstance("Hmac$algorithm")
        } catch (e: NoSuchAlgorithmException) {
            throw InvalidTotpAlgorithmException()
        }
    }

    private fun getByteBufferWithBytes(): ByteBuffer {
        val result = ByteBuffer.allocate(Long.SIZE_BYTES)
        result.order(ByteOrder.BIG_ENDIAN)
        // The counter is whole periods since the Unix epoch: at 95 s with period 30 it is 3. A
        // period of 0 would throw ArithmeticException, but parseAndValidate only admits periods of
        // 5 or more.
        result.putLong(System.currentTimeMillis() / 1000 / period)
        return result
    }

    override fun toString(): String {
        return "TotpToken(algorithm=$algorithm, issuer=$issuer, label=$label, lock=$lock, period=$period, digits=$digits, uuid=$uuid, totpLabel=$totpLabel, secret=$secret)"
    }

    companion object {
        val ALGORITHMS = arrayOf("SHA1", "SHA224", "SHA256", "SHA384", "SHA512")
        /**
         * Group 1 is an optional "issuer:" prefix and group 2 the label, and neither may contain a
         * colon: "/Bank:alice" gives Bank and alice, while "/alice" leaves group 1 null.
         */
        val PATH_PATTERN: Pattern = Pattern.compile("^/(?:([^:]+):)?([^:]+)$")

        // Dynamic truncation: the low nibble of the last byte selects where a 31-bit value is read.
        @SuppressWarnings("MagicNumber")
        private fun ByteArray.truncateBytesWithHashAlgorithm(): Int {
            // The offset is 0..15, so reading four bytes needs a MAC of at least 19 bytes, and
            // each listed algorithm yields 20 or more. A last byte of 0x5A gives offset 10,
            // reading bytes 10 to 13 with the top bit cleared.
            val offset = this[this.size - 1].toInt() and 0x0000000F
            return ((this[offset].toInt() and 0x7f) shl 24) +
                    ((this[offset + 1].toInt() and 0xff) shl 16) +
                    ((this[offset + 2].toInt() and 0xff) shl 8) +
                    (this[offset + 3].toInt() and 0xff)
        }
    }
}
