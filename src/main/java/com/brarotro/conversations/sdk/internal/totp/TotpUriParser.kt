package com.brarotro.conversations.sdk.internal.totp

import android.net.Uri
import com.brarotro.conversations.sdk.exceptions.InvalidTotpAlgorithmException
import com.brarotro.conversations.sdk.exceptions.InvalidTotpDigitsException
import com.brarotro.conversations.sdk.exceptions.InvalidTotpIssuerException
import com.brarotro.conversations.sdk.exceptions.InvalidTotpLabelException
import com.brarotro.conversations.sdk.exceptions.InvalidTotpLockException
import com.brarotro.conversations.sdk.exceptions.InvalidTotpPeriodException
import com.brarotro.conversations.sdk.exceptions.InvalidTotpSchemeException
import com.brarotro.conversations.sdk.exceptions.InvalidTotpSecretException
import com.brarotro.conversations.sdk.exceptions.InvalidTotpTypeException
import com.brarotro.conversations.sdk.exceptions.UnsafeTotpAlgorithmException
import com.brarotro.conversations.sdk.exceptions.UnsafeTotpDigitsException
import com.brarotro.conversations.sdk.exceptions.UnsafeTotpSecretException
import org.apache.commons.codec.binary.Base32
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.ln

object TotpUriParser {
    @SuppressWarnings("MagicNumber")
    fun parseAndValidate(uriString: String): TotpToken {
        val uri = Uri.parse(uriString)
        // A new UUID is made per call, so parsing the same URI twice yields tokens with different
        // uuid values.
        val randomUuid = UUID.randomUUID().toString()
        val token = parseToken(uri, randomUuid)
        val secretKey = try {
            buildSecretKey(token)
        } catch (e: Throwable) {
            throw InvalidTotpSecretException()
        }
        // 128 bits divided by 8 bits per byte means the decoded secret needs at least 16 bytes.
        if (secretKey.encoded.size < 128 / java.lang.Byte.SIZE) {
            throw UnsafeTotpSecretException()
        }
        // Case-insensitive match; parseToken has already required that Mac.getInstance accepts
        // "Hmac" plus the name.
        val validAlgorithm = TotpToken.ALGORITHMS.any {
            token.algorithm.equals(it, ignoreCase = true)
        }

        if (!validAlgorithm) {
            throw UnsafeTotpAlgorithmException()
        }
        val charset = TotpCodeFormatter()
        // The lower bound is the count of base-10 digits needed to spell the modulus 10^6, i.e.
        // its log10 rounded up.
        val requiredDigitsForLargestString =
            ceil(
                ln(charset.modulus) / ln(charset.digitChars.size.toDouble())
            ).toInt()
        // The upper bound is floor(log10(2147483647)) = floor(9.33) = 9, the largest count for
        // which every digit string of that length fits in an Int.
        val requiredDigitsForLargestIntValue =
            floor(
                ln(Integer.MAX_VALUE.toDouble()) / ln(charset.digitChars.size.toDouble())
            ).toInt()
        val isValidDigitsLength =
            (requiredDigitsForLargestString <= token.digits) &&
                    (token.digits <= requiredDigitsForLargestIntValue)
        if (!isValidDigitsLength) {
            throw UnsafeTotpDigitsException()
        }
        return token
    }

    @SuppressWarnings("TooGenericExceptionCaught", "ThrowsCount")
    private fun parseToken(uri: Uri, randomUuid: String): TotpToken {
        val scheme: String? = uri.scheme
        // The scheme must match exactly, whereas the authority is uppercased first, so "totp" and
        // "TOTP" both pass.
        if (scheme == null || scheme != "otpauth") {
            throw InvalidTotpSchemeException()
        }
        val authorityType: String? = uri.authority?.uppercase()
        if (authorityType != "TOTP") {
            throw InvalidTotpTypeException()
        }

        var pathIssuer: String? = null
        var pathLabel: String? = null
        try {
            // A null path throws at the !! and, like a path that does not match, is reported as
            // InvalidTotpIssuerException. On success pathLabel is always set, since group 2 is
            // mandatory.
            val matcher = TotpToken.PATH_PATTERN.matcher(uri.path!!)
            if (matcher.find()) {
                pathIssuer = matcher.group(1)
                pathLabel = matcher.group(2)
            } else {
                throw InvalidTotpIssuerException()
            }
        } catch (th: Throwable) {
            throw InvalidTotpIssuerException()
        }
        var issuer: String? = null
        try {
            // The issuer query parameter wins unless it is missing or blank; then the path prefix
            // is used, which may itself be null.
            issuer = uri.getQueryParameter("issuer")
            if (issuer == null || issuer.isBlank()) {
                issuer = pathIssuer
            }
        } catch (th2: Throwable) {
            throw InvalidTotpIssuerException()
        }

        var algorithm: String
        try {
            algorithm = uri.getQueryParameter("algorithm") ?: "SHA1"
            // Probes the JCA name only to validate it; the Mac instance is discarded.
            Mac.getInstance("Hmac$algorithm")
        } catch (th3: Throwable) {
            throw InvalidTotpAlgorithmException()
        }

        var period = 30
        try {
            val periodStr = uri.getQueryParameter("period")
            if (periodStr != null) {
                period = periodStr.toInt()
            }
            // Periods under 5 seconds and non-numeric values both end as
            // InvalidTotpPeriodException, because the inner throw is caught and rethrown.
            if (period < 5) {
                throw InvalidTotpPeriodException()
            }
        } catch (th4: Throwable) {
            throw InvalidTotpPeriodException()
        }

        var digits = 6
        try {
            val digitsStr = uri.getQueryParameter("digits")
            if (digitsStr != null) {
                digits = digitsStr.toInt()
            }
            // Only negatives are rejected here; parseAndValidate then applies the narrower digits
            // range.
            if (digits < 0) {
                throw InvalidTotpDigitsException()
            }
        } catch (th5: Throwable) {
            throw InvalidTotpDigitsException()
        }

        var lock: Boolean
        try {
            lock = uri.getBooleanQueryParameter("lock", false)
        } catch (th6: Throwable) {
            throw InvalidTotpLockException()
        }
        var totpLabel: String? = null
        try {
            // Query values are decoded once, so "%2520" arrives as "%20" and is turned into a
            // space here.
            totpLabel = uri.getQueryParameter("totpLabel")?.replace("%20", " ")
        } catch (th7: Throwable) {
            throw InvalidTotpLabelException()
        }

        var secret: String? = null

        try {
            // Uppercased before storage; buildSecretKey later decodes this stored form.
            secret = uri.getQueryParameter("secret")?.uppercase()
        } catch (th8: Throwable) {
            throw InvalidTotpSecretException()
        }

        return TotpToken(algorithm, issuer, pathLabel, lock, period, digits, randomUuid, totpLabel, secret)
    }

    fun buildSecretKey(token: TotpToken): SecretKeySpec {
        // Any exception while decoding the secret or constructing the key becomes
        // InvalidTotpSecretException; the key's algorithm name is "Hmac" plus token.algorithm.
        return runCatching {
            SecretKeySpec(
                Base32().decode(token.secret),
                "Hmac${token.algorithm}"
            )
        }.getOrNull() ?: throw InvalidTotpSecretException()
    }

    /**
     * Applies no length or algorithm checks beyond those in buildSecretKey.
     */
    fun secretKeyOf(token: TotpToken): SecretKeySpec {
        return buildSecretKey(token)
    }
}
