/*
 * Shows a full-screen dialog with a map and a search box where the user picks a place to share.
 * Search text longer than three characters is debounced and passed to viewModel.search, and the
 * results go to SuggestionsUpdateLambda. Suggestion clicks, map long presses and the
 * current-location button each feed a handler lambda, while every value of
 * viewModel.selectedLocation goes with the map to ZoomToPlaceLambda. Results and errors leave
 * through locationDialogEvents. The MapView must receive the fragment's lifecycle calls, and the
 * map flows start only after getMapAsync delivers the map.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import android.app.Dialog
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.withLatestFrom
import com.brarotro.conversations.sdk.exceptions.CMException
import com.brarotro.conversations.sdk.models.location.Place
import com.brarotro.conversations.sdk.ui.databinding.DialogSelectLocationBinding
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider
import com.brarotro.conversations.sdk.ui.providers.PermissionProviderImpl
import com.brarotro.conversations.sdk.ui.utils.clicksThrottled
import com.brarotro.conversations.sdk.ui.utils.getActivity
import com.brarotro.conversations.sdk.ui.views.BaseFullScreenDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class SelectLocationDialogFragment() :
    BaseFullScreenDialogFragment() {

    companion object {
        const val TAG = "Locations"
    }

    private var _binding: DialogSelectLocationBinding? = null
    /**
     * Non-null only after onCreateView has assigned _binding; reading it earlier throws from the
     * !! operator.
     */
    internal val binding: DialogSelectLocationBinding
        get() = _binding!!

    /**
     * Resolved once, on first use. If the view is null at that moment, the provider is built with
     * whatever getActivity gives for null, and lazy keeps that instance.
     */
    internal val permissionProvider: PermissionProvider by lazy { PermissionProviderImpl(view?.getActivity()) }

    internal val viewModel: LocationViewModel by viewModels { LocationViewModelFactory }

    /**
     * Stores the manager on the shared factory object, so it must run before viewModel is first
     * read. The no-argument constructor leaves whatever the factory already holds.
     */
    constructor(locationManager: com.brarotro.conversations.sdk.managers.LocationManager): this() {
        LocationViewModelFactory.locationManager = locationManager
    }

    /**
     * With no subscriber, tryEmit drops the event. With a slow subscriber, only the newest pending
     * event is kept. In both cases tryEmit never suspends.
     */
    private val _locationDialogEvents = MutableSharedFlow<LocationDialogEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val locationDialogEvents: Flow<LocationDialogEvent> = _locationDialogEvents

    private fun closeDialog() {
        // The close icon and the back press both come here, so Dismissed is emitted before the
        // dialog goes away.
        emitEvent(LocationDialogEvent.Dismissed)
        dismiss()
    }

    internal fun emitError(error: CMException) {
        _locationDialogEvents.tryEmit(LocationDialogEvent.Error(error))
    }

    internal fun emitEvent(event: LocationDialogEvent) {
        _locationDialogEvents.tryEmit(event)
    }

    /**
     * Checks only the GPS provider. A missing LocationManager counts as disabled. When disabled,
     * it shows an alert with a shortcut to the system location settings and returns false, so the
     * caller skips the lookup.
     */
    private fun locationEnabled() : Boolean {
        val locationManager = ContextCompat.getSystemService(requireContext(), LocationManager::class.java)
        val locationEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false

        if (!locationEnabled) {
            // Undoes the loading state that selectCurrentLocation set before calling here.
            binding.currentLocationButton.setEnabled()
            MaterialAlertDialogBuilder(requireContext(), com.brarotro.conversations.sdk.ui.R.style.CM_AlertDialog)
                .setTitle(getString(R.string.location_disabled))
                .setMessage(getString(R.string.please_enable_location_tracking_to_share_your_location))
                .setPositiveButton(getString(R.string.open_settings)) { _, _ ->
                    ContextCompat.startActivity(requireContext(), Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), null)
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
        }
        return locationEnabled
    }

    internal fun selectCurrentLocation() {
        binding.currentLocationButton.setLoading()
        if (locationEnabled()) {
            // The lookup re-enables the button on both success and failure.
            (viewLifecycleOwner.lifecycleScope).launch {
                // Runs in the view lifecycle scope, so the lookup is cancelled when the view is
                // destroyed. The lambda receives that coroutine scope.
                CurrentPlaceLookupLambda(this@SelectLocationDialogFragment)(this)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overrides back so that it goes through closeDialog and the Dismissed event is emitted.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                closeDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSelectLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // MapView needs each host lifecycle call forwarded to it. The forwards below follow the
        // same pattern.
        binding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * Only text longer than three characters is sent: "Rome" passes, "Rom" does not. Returning
     * true marks the event as handled. awaitClose removes the listener when collection stops.
     */
    private fun submittedQuery(): Flow<String> = callbackFlow {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            private fun processQuery(query: String): Boolean {
                if (query.length > 3) { trySend(query) }
                return true
            }

            override fun onQueryTextSubmit(newText: String): Boolean {
                return processQuery(newText)
            }

            override fun onQueryTextChange(query: String): Boolean {
                return processQuery(query)
            }
        })
        awaitClose { binding.searchView.setOnQueryTextListener(null) }
    }

    /**
     * If lat or lon is null, it returns without touching the map. Otherwise it clears the old
     * markers, animates to zoom 15 on the point, shows a marker titled with displayName with its
     * info window open, and enables sharing.
     */
    internal fun zoomToPlace(place: Place, map: GoogleMap) {
        with (place) {
            val latitude = lat ?: return
            val longitude = lon ?: return
            val marker = MarkerOptions()
                .position(LatLng(latitude, longitude))
                .title(displayName)
            map.clear()
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                marker.position,
                15F
            ))
            map.addMarker(marker)?.showInfoWindow()
            binding.shareLocationButton.isEnabled = true
        }
    }

    private fun suggestionClicks(): Flow<Place> = callbackFlow {
        binding.searchView.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            override fun onSuggestionSelect(position: Int): Boolean {
                return true
            }

            override fun onSuggestionClick(position: Int): Boolean {
                // The cast needs the LocationCursorAdapter set in onViewCreated. Null entries are
                // ignored.
                val placeSelected = (binding.searchView.suggestionsAdapter as LocationCursorAdapter)
                    .data[position]
                if (placeSelected != null) {
                    trySend(placeSelected)
                    binding.searchView.clearFocus()
                    // Clears without submitting. The resulting change to empty text is shorter
                    // than four characters, so no new search is sent.
                    binding.searchView.setQuery("", false)
                }
                return true
            }
        })
        awaitClose { binding.searchView.setOnSuggestionListener(null) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Long-press, zoom and dialog listeners are installed only once the async map arrives.
        // Button, suggestion and search flows start at once in the view lifecycle scope.
        with(binding) {
            closeIcon.setOnClickListener {
                closeDialog()
            }

            searchView.suggestionsAdapter = LocationCursorAdapter(requireContext())

            // Passes the saved state to the MapView. This must come before getMapAsync.
            mapView.onCreate(savedInstanceState)
            mapView.getMapAsync { map ->
                dialog?.setOnShowListener {
                    shareLocationButton.isEnabled = false
                }

                // On dismiss, the map is cleared and reset to a world view centred at 0,0 at zoom
                // 2.
                dialog?.setOnDismissListener {
                    map.clear()
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        LatLng(0.0,0.0),
                        2F
                    ))
                }

                // Each long press emits its position. mapLatest cancels an unfinished reverse
                // geocode when a newer press arrives.
                callbackFlow {
                    map.setOnMapLongClickListener(null)
                    map.setOnMapLongClickListener { position ->
                        trySend(position)
                    }
                    awaitClose { map.setOnMapLongClickListener(null) }
                }
                .mapLatest(ReverseGeocodeLambda(this@SelectLocationDialogFragment))
                .onEach(PlaceSelectedLambda(this@SelectLocationDialogFragment))
                .retryWhen { cause, _ ->
                    emitError(CMException.LocationException(cause.message))
                    // Always retries: the error is reported, and then the flow resubscribes and
                    // registers a new long-press listener, so one failure does not end long-press
                    // handling.
                    true
                }
                .flowOn(Dispatchers.Main)
                .launchIn(viewLifecycleOwner.lifecycleScope)

                (viewModel.selectedLocation)
                    .onEach(ZoomToPlaceLambda(this@SelectLocationDialogFragment, map))
                    .flowOn(Dispatchers.Main)
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }

            // Each throttled click is paired with the latest selected location. filterNotNull
            // keeps cleared (null) selections from being shared.
            shareLocationButton.clicksThrottled()
                .withLatestFrom((viewModel.selectedLocation).filterNotNull()) { unit, selectedLocation ->
                    LocationEventLambda(this@SelectLocationDialogFragment)(unit, selectedLocation)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            currentLocationButton.clicksThrottled().onEach {
                selectCurrentLocation()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            suggestionClicks().onEach(LocationSelectedLambda(this@SelectLocationDialogFragment)).launchIn(viewLifecycleOwner.lifecycleScope)

            // debounce(150) forwards a query only after 150 ms with no newer text. Typing "Paris"
            // quickly searches once for "Paris", not for "Pari".
            submittedQuery()
                .debounce(150)
                .map { viewModel.search(it) }
                .retryWhen { cause, _ ->
                    emitError(CMException.LocationException(cause.message))
                    // Always retries, as with long presses: the error is emitted and the search
                    // listener is registered again.
                    true
                }
                .flowOn(Dispatchers.Main)
                .onEach(SuggestionsUpdateLambda(this@SelectLocationDialogFragment)).launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }
}
