/*
 * Runs a fullscreen dialog where the user picks a location in one of three ways: their current
 * position, a search suggestion, or a tap on the map. Every chosen place goes into placeChannel.
 * Once the map is ready, a collector of that stream moves the map to the place. A share click
 * pairs with the latest place and is emitted as a Location event on eventChannel, and failures
 * become Error events on the same stream. onCreate sets up the map and the adapter, and init()
 * must be called to set up the buttons and the search.
 */
package com.brarotro.conversations.sdk.views.chat.input.location

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.R
import com.brarotro.conversations.sdk.exceptions.CMException
import com.brarotro.conversations.sdk.exceptions.UnknownErrorException
import com.brarotro.conversations.sdk.models.location.Place
import com.brarotro.conversations.sdk.ui.utils.clicksThrottled
import com.brarotro.conversations.sdk.utils.withLatestFrom
import com.brarotro.conversations.sdk.views.BaseFullscreenDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider
import com.brarotro.conversations.sdk.ui.databinding.DialogSelectLocationBinding

class SelectLocationDialog(
    context: Context,
    private val sdk: ConversationsMobile,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val permissionProvider: PermissionProvider,
) : BaseFullscreenDialog(context) {

    /**
     * Carries every chosen place, whatever its source. It keeps no replay, so a place emitted
     * while nothing collects is not kept.
     */
    private val placeChannel = MutableSharedFlow<Place>()
    /**
     * Events reach only collectors that are active when each event is emitted.
     */
    private val eventChannel = MutableSharedFlow<LocationDialogEvent>()
    private val locationDialogEvents: Flow<LocationDialogEvent> = eventChannel
    private var binding: DialogSelectLocationBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_location, null, false)
        binding = DialogSelectLocationBinding.bind(view)
        setContentView(binding.root)
    }

    private suspend fun emitError(ex: CMException) = eventChannel.emit(LocationDialogEvent.Error(ex))

    private suspend fun emitEvent(event: LocationDialogEvent) = eventChannel.emit(event)

    /**
     * Uses `!= true` so a missing LocationManager is treated like disabled GPS. In that case the
     * button is re-enabled and a prompt opens the location settings instead of starting a lookup.
     */
    private fun selectCurrentLocation() {
        binding.currentLocationButton.setLoading()
        if (ContextCompat.getSystemService(context, LocationManager::class.java)
                ?.isProviderEnabled(LocationManager.GPS_PROVIDER) != true
        ) {
            binding.currentLocationButton.setEnabled()
            MaterialAlertDialogBuilder(context, com.brarotro.conversations.sdk.ui.R.style.CM_AlertDialog)
                .setTitle(context.getString(R.string.location_disabled))
                .setMessage(context.getString(R.string.please_enable_location_tracking_to_share_your_location))
                .setPositiveButton(context.getString(R.string.open_settings)) { _, _ ->
                    // Lets the user switch location services on
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(context.getString(R.string.cancel), null)
                .show()
            return
        }
        lifecycleScope.launch {
            // A failure that is not a CMException is wrapped in UnknownErrorException. On success,
            // the renamed place is emitted before the button leaves its loading state.
            runCatching { sdk.location().getCurrent(permissionProvider) }
                .onFailure { ex ->
                    val castedException = ex as? CMException ?: UnknownErrorException(ex)
                    binding.currentLocationButton.setEnabled()
                    emitError(castedException)
                }
                .onSuccess { place ->
                    placeChannel.emit(improveLocationName(place))
                    binding.currentLocationButton.setEnabled()
                }
        }
    }

    /**
     * Builds a display name as "street, district, city-and-country". Each part falls back across
     * address fields, and runs of spaces left by missing fields are collapsed. For example, road
     * "Main St", house number "5", neighbourhood "Old Town", postcode "1000" and town
     * "Springfield" give "Main St 5, Old Town, 1000 Springfield".
     */
    private fun improveLocationName(place: Place): Place {
        val address = place.address
        val street: String = (address?.road.orEmpty() + " " +
                address?.houseNumber.orEmpty() + " " +
                (address?.building ?: address?.landuse).orEmpty()).trim().replace(" +".toRegex(), " ")
        val cityAndCountry = (address?.postcode.orEmpty() + " " +
                (address?.town ?: address?.cityDistrict ?: address?.city).orEmpty() + " " +
                (address?.state ?: address?.region).orEmpty() + " " +
                (address?.country ?: address?.countryCode).orEmpty()).trim().replace(" +".toRegex(), " ")
        val district = address?.neighbourhood ?: address?.suburb ?: ""

        // These lengths leave out the separators, so the final string can be up to four characters
        // longer than what is measured here.
        val streetAndCity = street + cityAndCountry
        val streetDistrictAndCity = street + district + cityAndCountry
        // Keeps the display name within 96 characters, shortening the district first
        var displayName = when {
            // If street and city alone exceed 96 characters, the district is dropped. The start of
            // the street and the end of the city part are kept. In the second case, with street at
            // 40 characters, city at 50 and district at 10, the district is cut to 96 - 90 = 6
            // characters.
            streetAndCity.length > 96 -> street.take(49) + ", " + cityAndCountry.takeLast(49)
            streetDistrictAndCity.length > 96 ->
                street + ", " + district.take(96 - streetAndCity.length) + ", " + cityAndCountry
            else -> "$street, $district, $cityAndCountry"
        }.replace(", , ", ", ")
        // An empty district yields ", , ", which was collapsed above. An empty street leaves a
        // leading ", " that this loop strips, so ", X" becomes "X".
        while (displayName.startsWith(", ")) {
            displayName = displayName.removePrefix(", ")
        }

        // Only displayName changes; the coordinates and the address are carried over.
        return place.copy(displayName = displayName)
    }

    /**
     * Places without both coordinates are ignored. Otherwise the previous marker is cleared and
     * the camera jumps to zoom 15. The share button is enabled only from here, so sharing requires
     * that a place with coordinates has been shown.
     */
    private fun zoomToPlace(place: Place, maps: GoogleMap) {
        if (place.lat != null && place.lon != null) {
            val position = LatLng(place.lat, place.lon)
            val markerOptions = MarkerOptions()
                .position(position)
                .title(place.displayName)
            maps.clear()
            maps.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
            maps.addMarker(markerOptions)?.showInfoWindow()
            binding.shareLocationButton.isEnabled = true
        }
    }

    /**
     * Emits Location events on share and Error events for failed lookups.
     */
    fun getLocationDialogEvents(): Flow<LocationDialogEvent> = locationDialogEvents

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    fun init() {
        // Each throttled share click is paired with the most recent place from placeChannel.
        binding.shareLocationButton.clicksThrottled()
            .withLatestFrom(placeChannel) { _, place ->
                emitEvent(LocationDialogEvent.Location(place))
            }
            .launchIn(lifecycleScope)
        binding.currentLocationButton.clicksThrottled()
            .onEach { selectCurrentLocation() }
            .launchIn(lifecycleScope)
        suggestionClicks()
            .onEach { place -> placeChannel.emit(place) }
            .launchIn(lifecycleScope)
        // Queries are debounced by 150 ms, and flatMapLatest cancels a search still running when a
        // newer query arrives. The inner catch turns one failed search into an Error event without
        // ending the stream. flowOn moves the searches to IO, while the adapter update runs in
        // lifecycleScope.
        submittedQuery()
            .debounce(150)
            .flatMapLatest {
                flow {
                    emit(sdk.location().search(it))
                }.catch { ex -> emitError(ex as? CMException ?: UnknownErrorException(ex)) }
            }
            .catch { ex -> emitError(ex as CMException) }
            .flowOn(Dispatchers.IO)
            .onEach { places ->
                (binding.searchView.suggestionsAdapter as LocationCursorAdapter)
                    .data = places.map(::improveLocationName)
            }
            .launchIn(lifecycleScope)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun submittedQuery(): Flow<String> = callbackFlow {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            private fun handleQuery(query: String): Boolean {
                if (query.length > 3 && isActive) {
                    trySend(query)
                }
                return true
            }

            override fun onQueryTextSubmit(newText: String): Boolean {
                return handleQuery(newText)
            }

            override fun onQueryTextChange(query: String): Boolean {
                return handleQuery(query)
            }
        })
        // Removes the listener when collection is cancelled.
        awaitClose {
            binding.searchView.setOnQueryTextListener(null)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun suggestionClicks(): Flow<Place> = callbackFlow {
        binding.searchView.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            // Keyboard selection is consumed without choosing a place.
            override fun onSuggestionSelect(position: Int): Boolean {
                return true
            }

            override fun onSuggestionClick(position: Int): Boolean {
                val place = (binding.searchView.suggestionsAdapter as LocationCursorAdapter).data[position]
                if (place != null) {
                    if (isActive) {
                        trySend(place)
                    }
                    binding.searchView.clearFocus()
                    // This empty query does not submit, and its text-change callback is filtered
                    // out by the length check in submittedQuery.
                    binding.searchView.setQuery("", false)
                }
                return true
            }
        })
        awaitClose {
            binding.searchView.setOnSuggestionListener(null)
        }
    }

    override fun onAttachedToWindow() {
        // Starts a current-location lookup as soon as the dialog is shown.
        selectCurrentLocation()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            closeIcon.setOnClickListener { dismiss() }
            // Must be set before the search and suggestion flows run, because both cast
            // suggestionsAdapter to LocationCursorAdapter.
            searchView.suggestionsAdapter = LocationCursorAdapter(context)
            // The MapView receives its lifecycle calls by hand here, using the dialog's own
            // saved-state bundle.
            mapView.onCreate(onSaveInstanceState())
            mapView.onResume()
            mapView.getMapAsync { maps ->
                // Tapping the map looks up the address of the tapped point
                callbackFlow<LatLng> {
                    maps.setOnMapClickListener { trySend(it) }
                    awaitClose { maps.setOnMapClickListener(null) }
                }
                    .flatMapLatest { position ->
                        flow {
                            emit(sdk.location().reverseSearch(position.latitude, position.longitude))
                        }.catch { ex -> emitError(ex as? CMException ?: UnknownErrorException(ex)) }
                    }
                    .onEach { place -> placeChannel.emit(improveLocationName(place)) }
                    .catch { ex -> emitError(ex as? CMException ?: UnknownErrorException(ex)) }
                    .launchIn(lifecycleScope)
                // Only this collector moves the map, and it starts only once the map is ready.
                placeChannel
                    .onEach { place -> zoomToPlace(place, maps) }
                    .launchIn(lifecycleScope)
            }
        }
    }
}
