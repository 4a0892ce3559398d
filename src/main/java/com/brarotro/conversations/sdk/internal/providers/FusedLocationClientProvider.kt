/*
 * Gives the SDK a fused location client for the Context passed in, built on first use.
 */
package com.brarotro.conversations.sdk.internal.providers

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

internal class FusedLocationClientProvider(context: Context) : ProviderEvents {

    /**
     * Lazy, so the Google Play services client is only created when something first reads it.
     */
    internal val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

}
