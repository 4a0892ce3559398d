/*
 * Checks the TOTP path from enrolment URI to code. parseAndValidate turns the URI into a token or
 * throws a specific exception, EncryptedSdkStorage saves and loads the token under a user name,
 * and the loaded token generates the current code. The expected code is computed separately by
 * rfc6238 with the same algorithm, digit count and period as the URI, so the two must agree.
 */
package com.brarotro.conversations.sdk.internal.totp

import org.robolectric.RuntimeEnvironment
import com.brarotro.conversations.app.HostKeyStore
import com.brarotro.conversations.sdk.exceptions.InvalidTotpSchemeException
import com.brarotro.conversations.sdk.internal.storage.EncryptedSdkStorage
import com.squareup.moshi.Moshi
import com.brarotro.conversations.sdk.exceptions.UnsafeTotpDigitsException
import com.brarotro.conversations.sdk.exceptions.UnsafeTotpSecretException
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Two-factor: an enrolment URI is parsed, stored per user in the SDK's encrypted storage and read back to
 * give RFC 6238 codes (the steps of ApiRequestManager.enrolTotp / getTotp / removeTotp).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TotpUriParserTest {

    // Base32 of the RFC 6238 SHA256 test key "12345678901234567890123456789012".
    private val secret = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZA"

    /**
     * Computes HMAC-SHA256 over the step as 8 big-endian bytes, then truncates. The low 4 bits of
     * the last byte give an offset o from 0 to 15. The four bytes from o form a 31-bit number,
     * with the top bit masked. The last eight decimal digits of that number are the code:
     * 2147483647 gives "47483647", and 1234 is padded to "00001234".
     */
    private fun rfc6238(step: Long): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec("12345678901234567890123456789012".toByteArray(), "HmacSHA256"))
        val h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array())
        val o = h[h.size - 1].toInt() and 15
        val bin = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or
            ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
        return (bin % 100_000_000).toString().padStart(8, '0')
    }

    @Test
    fun enrolledTokenIsStoredPerUserAndGivesTheRfc6238CodeForTheCurrentStep() {
        // The key store is installed before the storage is created.
        HostKeyStore.install()
        val storage = EncryptedSdkStorage(RuntimeEnvironment.getApplication(), Moshi.Builder().build())
        // The secret is passed in lower case, so parsing must accept either case; the
        // percent-encoded label must come back decoded.
        val parsed = TotpUriParser.parseAndValidate(
            "otpauth://totp/Acme:alice?secret=${secret.lowercase()}&algorithm=SHA256&digits=8&period=60&totpLabel=Work%20phone"
        )
        assertTrue(storage.saveTotpToken(parsed, "alice"))
        // Tokens are kept per user: another user name finds nothing.
        assertNull(storage.loadTotpToken("bob"))
        val token = storage.loadTotpToken("alice")!!
        assertEquals("Acme", token.issuer)
        assertEquals("Work phone", token.totpLabel)

        // A step is whole minutes since the epoch, matching period=60. The clock is read before
        // and after generateCode so a minute boundary crossed during the call still passes: 59.9 s
        // and 60.0 s give steps 0 and 1.
        val before = System.currentTimeMillis() / 1000 / 60
        val code = token.generateCode()
        val after = System.currentTimeMillis() / 1000 / 60
        assertTrue(code.code, code.code == rfc6238(before) || code.code == rfc6238(after))
        assertEquals(60L, code.period)

        // Saving null for a user removes that user's token.
        assertTrue(storage.saveTotpToken(null, "alice"))
        assertNull(storage.loadTotpToken("alice"))
    }

    @Test
    fun unsafeOrMalformedUrisAreRefused() {
        assertThrows(InvalidTotpSchemeException::class.java) {
            // Only the scheme differs from a valid URI here, since the secret is the full one.
            TotpUriParser.parseAndValidate("https://totp/alice?secret=$secret")
        }
        // 10 bytes of secret: below the 128-bit floor.
        assertThrows(UnsafeTotpSecretException::class.java) {
            TotpUriParser.parseAndValidate("otpauth://totp/alice?secret=GEZDGNBVGY3TQOJQ")
        }
        assertThrows(UnsafeTotpDigitsException::class.java) {
            // A digit count of 5 is refused even though the secret is valid.
            TotpUriParser.parseAndValidate("otpauth://totp/alice?secret=$secret&digits=5")
        }
    }
}
