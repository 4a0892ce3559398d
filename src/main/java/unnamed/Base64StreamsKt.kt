package unnamed

import java.io.InputStream
import java.io.OutputStream

import kotlin.SinceKotlin
import kotlin.io.encoding.Base64
import kotlin.io.encoding.EncodeOutputStream
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Creates a base64 decoding input stream wrapping the original input stream.
 *
 * @param base64 the [Base64] instance to use for decoding.
 */
@SinceKotlin("1.8")
@ExperimentalEncodingApi
public fun InputStream.decodingWith(base64: Base64): InputStream = Base64InputStream(this, base64)

/**
 * Creates a base64 encoding output stream wrapping the original output stream.
 *
 * @param base64 the [Base64] instance to use for encoding.
 */
@SinceKotlin("1.8")
@ExperimentalEncodingApi
public fun OutputStream.encodingWith(base64: Base64): OutputStream = EncodeOutputStream(this, base64)
