// Stand-in for an outside service that the app calls (host side, not built into the app): the location search
// of nominatim.openstreetmap.org (stubs/server/hosts points the name at this machine). It answers the search
// and the reverse lookup from the "places" of the data file, in the service's own JSON form (lat and lon are
// strings there): {"place_id", "display_name", "lat", "lon", "address": {"road", "house_number", "city",
// "postcode", "country", "country_code", ...}}.
package standin

object LocationArea : Area {

    private const val HOST = "nominatim.openstreetmap.org"

    override fun register(router: Router) {
        // Every word of the query must occur in the place's display name; the best matches first, up to limit.
        router.get(HOST, "/search") {
            val words = query("q").orEmpty().lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
            val limit = query("limit")?.toIntOrNull() ?: 10
            if (words.isEmpty()) return@get ArrayList<Any?>()
            // Matching places keep the data file's order and are not ranked, unlike Nominatim,
            // which orders its results by relevance.
            places().filter { place -> words.all { place.str("display_name").orEmpty().lowercase().contains(it) } }.take(limit)
        }
        // The place nearest to the point, as the service gives the object at a coordinate.
        router.get(HOST, "/reverse") {
            val lat = query("lat")?.toDoubleOrNull()
            val lon = query("lon")?.toDoubleOrNull()
            if (lat == null || lon == null) throw Reply(400, obj("error" to obj("code" to 400, "message" to "Parameter 'lat' and 'lon' required")))
            // Any point gets the nearest place however far away it is, and "Unable to geocode"
            // comes only when there are no places; Nominatim gives that error when nothing lies
            // near the point.
            places().minByOrNull { place ->
                val dLat = place.str("lat")!!.toDouble() - lat
                val dLon = place.str("lon")!!.toDouble() - lon
                dLat * dLat + dLon * dLon
            } ?: obj("error" to "Unable to geocode")
        }
    }

    private fun Call.places(): List<Obj> = state.list("places").objs()
}
