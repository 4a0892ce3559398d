/*
 * Converts Address values to and from JSON objects with Moshi, mapping the snake_case keys to
 * fourteen string properties. fromJson walks the object once. It stores each recognised value in a
 * local and clears that property's bit in an Int mask. After the object closes, the mask decides
 * whether Address is built by calling its constructor directly or through the default-argument
 * constructor, which is looked up by reflection once and cached. toJson writes all fourteen keys
 * in a fixed order through one shared nullable-string adapter.
 */
package com.brarotro.conversations.sdk.models.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {

    /**
     * The position of each name here is both the index selectName returns and the bit number
     * cleared in fromJson. Reordering or inserting a name means renumbering the when branches and
     * their masks to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "building", "city", "city_district", "country", "country_code",
        "house_number", "neighbourhood", "postcode", "region", "road",
        "state", "suburb", "landuse", "town"
    )
    /**
     * One adapter serves every property, since all fourteen are String?; a JSON null is stored as
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "building")
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    /**
     * When a key is absent, its bit stays set and the property later takes its declared default.
     * When a key is present with a null value, its bit is cleared and null is stored, overriding
     * the default. If a key repeats, the later value replaces the earlier one and clearing the bit
     * again changes nothing.
     */
    override fun fromJson(reader: JsonReader): Address {
        var building: String? = null
        var city: String? = null
        var cityDistrict: String? = null
        var country: String? = null
        var countryCode: String? = null
        var houseNumber: String? = null
        var neighbourhood: String? = null
        var postcode: String? = null
        var region: String? = null
        var road: String? = null
        var state: String? = null
        var suburb: String? = null
        var landuse: String? = null
        var town: String? = null
        // Each cleared bit marks a property present in the JSON; the rest get their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    building = nullableStringAdapter.fromJson(reader)
                    // Each branch clears the bit whose number equals its options index; here it is
                    // bit 0, since 0xfffffffe is -1 with only bit 0 off.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cityDistrict = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    houseNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    neighbourhood = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    postcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    road = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    suburb = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    landuse = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    town = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                -1 -> {
                    // selectName returned -1 because the name is not in options, so both the name
                    // and its whole value, nested structures included, are skipped and the loop
                    // continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffc000 has bits 0 to 13 clear, so equality means all fourteen keys appeared and no
        // default is needed. For example, an object holding only city and road leaves mask0 at
        // 0xfffffdfd, which fails this test and takes the reflective path.
        if (mask0 == 0xffffc000.toInt()) {
            return Address(
                building = building,
                city = city,
                cityDistrict = cityDistrict,
                country = country,
                countryCode = countryCode,
                houseNumber = houseNumber,
                neighbourhood = neighbourhood,
                postcode = postcode,
                region = region,
                road = road,
                state = state,
                suburb = suburb,
                landuse = landuse,
                town = town,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Kotlin's default-argument constructor takes the fourteen values, then the Int
                // mask, then a marker parameter passed as null. In the mask, a set bit makes the
                // constructor ignore that argument and use the property's default.
                localConstructor = Address::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor!!.newInstance(
                building,
                city,
                cityDistrict,
                country,
                countryCode,
                houseNumber,
                neighbourhood,
                postcode,
                region,
                road,
                state,
                suburb,
                landuse,
                town,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every property under its JSON key in a fixed order, null ones included as null
     * values; whether those keys appear in the output depends on the writer's serializeNulls
     * setting. A null Address throws, so callers must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("building")
        nullableStringAdapter.toJson(writer, value_.building)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("city_district")
        nullableStringAdapter.toJson(writer, value_.cityDistrict)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("house_number")
        nullableStringAdapter.toJson(writer, value_.houseNumber)
        writer.name("neighbourhood")
        nullableStringAdapter.toJson(writer, value_.neighbourhood)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postcode)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("road")
        nullableStringAdapter.toJson(writer, value_.road)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("suburb")
        nullableStringAdapter.toJson(writer, value_.suburb)
        writer.name("landuse")
        nullableStringAdapter.toJson(writer, value_.landuse)
        writer.name("town")
        nullableStringAdapter.toJson(writer, value_.town)
        writer.endObject()
    }

    /**
     * Only labels the adapter in debug output and has no effect on reading or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Address)"
    }
}
