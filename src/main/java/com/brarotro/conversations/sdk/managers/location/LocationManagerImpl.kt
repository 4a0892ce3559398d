/*
 * Resolves places: getCurrent asks the permission provider for fine location, takes one
 * high-accuracy fix from the fused location client and passes its coordinates to reverseSearch.
 * reverseSearch and search hand their arguments, together with the fixed companion constants, to
 * the communicator's location service. getCurrent runs through BaseManager's wrapFlow and the
 * other two through wrapSuspend. The location client is built lazily on the first getCurrent call.
 */
package com.brarotro.conversations.sdk.managers.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.brarotro.conversations.sdk.exceptions.NoLocationException
import com.brarotro.conversations.sdk.exceptions.PermissionsNotGrantedException
import com.brarotro.conversations.sdk.managers.BaseManager
import com.brarotro.conversations.sdk.models.location.Place
import com.brarotro.conversations.sdk.utils.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import unnamed.Communicator
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider

internal class LocationManagerImpl(
        private val communicator: Communicator,
        private val context: Context,
) : BaseManager(), LocationManager {
    private val fusedLocationClient by lazy { FusedLocationProviderClient(context) }

    /**
     * The lint suppression relies on the onEach check below, which throws before
     * getCurrentLocation runs unless the permission was granted.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getCurrent(permissionProvider: PermissionProvider, language: String): Place {
        // The permission request runs in the caller's context while the flowOf argument is
        // evaluated, so flowOn(IO) moves only the grant check.
        return flowOf(permissionProvider.requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION))
                .onEach { isGranted ->
                    if (!isGranted) throw PermissionsNotGrantedException(Manifest.permission.ACCESS_FINE_LOCATION)
                }
                .flowOn(Dispatchers.IO)
                .flatMapLatest {
                    fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token).asFlow()
                }
                .map { location ->
                    location ?: throw NoLocationException()
                    reverseSearch(location.latitude, location.longitude, language)
                }
                .wrapFlow()
                .first()
    }

    override suspend fun reverseSearch(lat: Double, lon: Double, language: String): Place {
        return wrapSuspend {
            communicator.locationService().reverse(lat, lon, RESPONSE_FORMAT, language)
        }
    }

    override suspend fun search(query: String, language: String): List<Place> {
        return wrapSuspend {
            communicator.locationService().search(query, RESPONSE_LIMIT, RESPONSE_FORMAT, RESPONSE_POLYGON_THRESHOLD, language)
        }
    }

    /**
     * These values go with every request; search passes RESPONSE_LIMIT, so a query sends a limit
     * of 5.
     */
    private companion object {
        const val RESPONSE_LIMIT = 5
        const val RESPONSE_FORMAT = "json"
        const val RESPONSE_POLYGON_THRESHOLD = 1
    }
}
