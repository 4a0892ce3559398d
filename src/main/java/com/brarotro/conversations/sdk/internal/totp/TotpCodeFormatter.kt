/*
 * Renders a truncated HMAC integer as a fixed-width decimal string and pairs it with the token
 * period in a TotpCode.
 */
package com.brarotro.conversations.sdk.internal.totp

import com.brarotro.conversations.sdk.models.auth.TotpCode
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.pow

class TotpCodeFormatter {
    val digitChars: CharArray
    /**
     * Read by TotpUriParser to derive the smallest digits count it accepts.
     */
    val modulus: Double

    init {
        digitChars = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
        modulus =
            10.0.pow(6.0)
        val requiredDigitsForModulus: Double = ceil(ln(modulus) / ln(digitChars.size.toDouble()))
    }

    constructor() {}

    /**
     * Fills characters from the right, one base-10 digit per pass, so the result is code modulo
     * 10^digits with leading zeros: code 1234567 with 6 digits gives "234567", and code 42 gives
     * "000042".
     */
    fun formatCode(code: Int, digits: Int, period: Int): TotpCode {
        var code = code
        val sb = CharArray(digits)
        for (i in 0 until digits) {
            val newPartition = code
            code /= digitChars.size
            val newChar: Char = digitChars[(newPartition % digitChars.size).toInt()]
            sb[digits - i - 1] = newChar
        }
        return TotpCode(String(sb), period.toLong())
    }
}
