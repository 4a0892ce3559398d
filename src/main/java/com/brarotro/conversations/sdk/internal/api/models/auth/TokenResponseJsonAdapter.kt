/*
 * Converts between a JSON object with an optional token field and a TokenResponse. fromJson
 * records in an Int bitmask whether token appeared, then builds the result through the plain
 * constructor or, if token was absent, through a reflected defaults constructor that is cached in
 * a volatile field. toJson writes the token name for every non-null value.
 */
package com.brarotro.conversations.sdk.internal.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi JsonAdapter for [TokenResponse].
 */
class TokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenResponse>() {
    /**
     * The capacity 35 is the exact length of the text: 20 characters for the prefix plus 15 for
     * "(TokenResponse)".
     */
    public override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter"); append('(').append("TokenResponse").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val tokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * Looked up by reflection only on first need and then reused; threads racing here at worst
     * each look it up and store the same constructor.
     */
    @Volatile private var constructor: Constructor<TokenResponse>? = null

    public override fun fromJson(reader: JsonReader): TokenResponse {
        var token: String? = null

        reader.beginObject()
        // All bits set means every parameter still takes its default; reading a field clears that
        // parameter's bit.
        var mask = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // A name outside options yields -1, and its value is skipped so unknown JSON fields
            // are ignored.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    token = tokenAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
            }
        }
        reader.endObject()

        // -2 is -1 with bit 0 cleared, so token was read and the plain constructor fits; otherwise
        // the mask tells the defaults constructor to apply token's declared default.
        return if (mask == -2) {
            TokenResponse(token)
        } else {
            var localConstructor = constructor
            if (localConstructor == null) {
                localConstructor = TokenResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructor = localConstructor
            }
            localConstructor.newInstance(token, mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
