/*
 * Serializes TokenRequest to a JSON object and parses it back. username, password and unsafe are
 * required: a JSON null for any of them throws at once, and a missing key throws after the object
 * has been read. The optional totpToken and totpLabel are tracked in a bitmask, so that absent
 * keys fall back to their declared defaults through a reflectively found constructor that is
 * cached for later calls. toJson writes all five keys in declaration order.
 */
package com.brarotro.conversations.sdk.internal.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TokenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenRequest>() {
    /**
     * selectName returns the position of a key in this list: 0 to 2 for the required fields and 3
     * to 4 for the optional ones.
     */
    private val options: JsonReader.Options =
        JsonReader.Options
            .of("username", "password", "unsafe", "totpToken", "totpLabel")

    /**
     * This adapter is non-null, so a JSON null arrives as a Kotlin null and is then rejected with
     * unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "username")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "unsafe")

    /**
     * The optional TOTP fields accept null as a value.
     */
    private val optionalStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "totpToken")

    @Volatile
    private var constructorRef: Constructor<TokenRequest>? = null

    override fun fromJson(reader: JsonReader): TokenRequest {
        var username: String? = null
        var password: String? = null
        var unsafe: Boolean? = null
        var totpToken: String? = null
        var totpLabel: String? = null
        // Only bits 3 and 4 are ever cleared, matching the constructor positions of totpToken and
        // totpLabel. The required fields have no defaults, so they need no bits.
        var mask = -1

        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }

                    0 -> {
                        // Unlike a missing key, an explicit null fails here while the object is
                        // still being read.
                        username =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                    }

                    1 -> {
                        password =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                    }

                    2 -> {
                        unsafe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unsafe", "unsafe", reader)
                    }

                    3 -> {
                        totpToken = optionalStringAdapter.fromJson(reader)
                        // 0x00000008 is bit 3, for totpToken.
                        mask = mask and 0x00000008.inv()
                    }

                    4 -> {
                        totpLabel = optionalStringAdapter.fromJson(reader)
                        // 0x00000010 is bit 4, for totpLabel.
                        mask = mask and 0x00000010.inv()
                    }
                }
            }
            endObject()
        }

        // 0xFFFFFFE7 means both TOTP keys appeared. With only totpToken present, the mask is -1
        // and ~8, which is 0xFFFFFFF7. The else branch then runs, and bit 4 defaults totpLabel.
        if (mask == 0xFFFFFFE7.toInt()) {
            return TokenRequest(
                username =
                    username ?: throw Util.missingProperty("username", "username", reader),
                password =
                    password ?: throw Util.missingProperty("password", "password", reader),
                unsafe =
                    unsafe ?: throw Util.missingProperty("unsafe", "unsafe", reader),
                totpToken = totpToken,
                totpLabel = totpLabel,
            )
        } else {
            // The parameter list mirrors the primary constructor, followed by the int mask and the
            // marker type.
            val constructor =
                constructorRef
                    ?: TokenRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                        .also { constructorRef = it }

            // The required fields are checked in this branch too, so a missing username throws
            // before any reflective call.
            return constructor.newInstance(
                username ?: throw Util.missingProperty("username", "username", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                unsafe ?: throw Util.missingProperty("unsafe", "unsafe", reader),
                totpToken,
                totpLabel,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: TokenRequest?,
    ) {
        // The adapter refuses a null value instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each key is written even when its value is null, and the keys come in declaration order.
        with(writer) {
            beginObject()
            name("username")
            stringAdapter.toJson(this, value.username)
            name("password")
            stringAdapter.toJson(this, value.password)
            name("unsafe")
            booleanAdapter.toJson(this, value.unsafe)
            name("totpToken")
            optionalStringAdapter.toJson(this, value.totpToken)
            name("totpLabel")
            optionalStringAdapter.toJson(this, value.totpLabel)
            endObject()
        }
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(TokenRequest)") }
}
