/*
 * Reads and writes BlockableCustomer as a JSON object with the keys displayName, identitySource,
 * identitySourceId and destinations, handing each value to a Moshi adapter for its type. fromJson
 * walks the object's keys and stores each known value in a local. For each key it finds, it clears
 * that key's bit in mask0; unknown keys are skipped. Once the object closes, the mask decides
 * between the plain constructor and a reflective default-argument constructor cached in
 * constructorRef. toJson first rejects a null customer, then writes the four keys in a fixed
 * order.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockableCustomerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlockableCustomer>() {
    /**
     * selectName maps displayName to 0, identitySource to 1, identitySourceId to 2 and
     * destinations to 3, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayName",
        "identitySource",
        "identitySourceId",
        "destinations"
    )

    /**
     * One adapter serves both displayName and identitySourceId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "displayName"
    )

    private val nullableIdentitySourceAdapter: JsonAdapter<IdentitySource?> =
        moshi.adapter(
            IdentitySource::class.java,
            emptySet(),
            "identitySource"
        )

    /**
     * Types.newParameterizedType describes List<BlockableDestination>, so Moshi picks a list
     * adapter that decodes each element as a BlockableDestination.
     */
    private val nullableListOfBlockableDestinationAdapter: JsonAdapter<List<BlockableDestination>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BlockableDestination::class.java
            ),
            emptySet(),
            "destinations"
        )

    @Volatile
    private var constructorRef: Constructor<BlockableCustomer>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BlockableCustomer)"

    override fun fromJson(reader: JsonReader): BlockableCustomer {
        var displayName: String? = null
        var identitySource: IdentitySource? = null
        var identitySourceId: String? = null
        var destinations: List<BlockableDestination>? = null
        // Each bit still set marks a property that was absent and takes its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is present with a JSON null still clears its bit, so null and absent are
            // told apart only by the mask.
            when (reader.selectName(options)) {
                0 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    identitySource = nullableIdentitySourceAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    identitySourceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    destinations = nullableListOfBlockableDestinationAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means the four low bits are cleared. For {"displayName":"A","destinations":[]} the
        // mask is -1 with bits 1 and 8 cleared, which gives -10. That takes the reflective path,
        // so identitySource and identitySourceId get their defaults.
        if (mask0 == -16) {
            return BlockableCustomer(
                displayName = displayName,
                identitySource = identitySource,
                identitySourceId = identitySourceId,
                destinations = destinations
            )
        }
        // The parameter list must match the default-argument constructor exactly: the four
        // property types, then an Int mask, then the marker type. Otherwise getDeclaredConstructor
        // throws.
        val localConstructor: Constructor<BlockableCustomer> = this.constructorRef
            ?: BlockableCustomer::class.java.getDeclaredConstructor(
                String::class.java,
                IdentitySource::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; mask0 selects which arguments get their
        // defaults.
        return localConstructor.newInstance(displayName, identitySource, identitySourceId, destinations, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BlockableCustomer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("identitySource")
        nullableIdentitySourceAdapter.toJson(writer, value_.identitySource)
        writer.name("identitySourceId")
        nullableStringAdapter.toJson(writer, value_.identitySourceId)
        writer.name("destinations")
        // A null destinations list is passed to the writer as null, like every other property
        // here.
        nullableListOfBlockableDestinationAdapter.toJson(writer, value_.destinations)
        writer.endObject()
    }
}
