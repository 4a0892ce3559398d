package com.brarotro.conversations.sdk.models.location

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Data model which represents an location address data.
 *
 * @property building is a name of an building (optional).
 * @property city is a name of an city.
 * @property cityDistrict is a name of an city district.
 * @property country is a name of an country.
 * @property countryCode is a code of a country.
 * @property houseNumber is a number of an house/building.
 * @property neighbourhood is a name of an neighbourhood.
 * @property postcode is a postcode.
 * @property region is a name of an region.
 * @property road is a name of an road.
 * @property state is a name of an state.
 * @property suburb is a name of an suburb.
 * @property landuse is a used land for an location e.g. residential.
 * @property town is a name of an town.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Address(
    val building: String? = null,
    val city: String? = null,
    @Json(name = "city_district")
    val cityDistrict: String? = null,
    val country: String? = null,
    @Json(name = "country_code")
    val countryCode: String? = null,
    @Json(name = "house_number")
    val houseNumber: String? = null,
    val neighbourhood: String? = null,
    val postcode: String? = null,
    val region: String? = null,
    val road: String? = null,
    val state: String? = null,
    val suburb: String? = null,
    val landuse: String? = null,
    val town: String? = null,
) : SdkModel, Parcelable
