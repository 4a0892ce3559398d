/*
 * Reports whether the device has internet right now. It uses the capabilities API on Android M and
 * above and the older NetworkInfo API below it, and it treats any missing data as unavailable.
 */
package com.brarotro.conversations.app.usecase

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.brarotro.conversations.common.utils.BuildVersion
import com.brarotro.conversations.sdk.models.NetworkState
import javax.inject.Inject

class GetNetworkStateImpl
@Inject internal constructor(
    private val connectivityManager: ConnectivityManager,
    private val buildVersion: BuildVersion,
) : GetNetworkState {

    // activeNetwork needs API 23, and lint cannot see that the buildVersion check guards it.
    @SuppressLint("NewApi")
    override fun invoke(): NetworkState {
        return if (buildVersion.isAtLeast(Build.VERSION_CODES.M)) {
            // A null active network or null capabilities falls through to UNAVAILABLE. Only the
            // INTERNET capability is checked, not whether it is validated.
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let { capabilities ->
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    return NetworkState.AVAILABLE
                }
            }

            NetworkState.UNAVAILABLE
        } else {
            // A null NetworkInfo gives null, which the else branch maps to UNAVAILABLE.
            when (connectivityManager.activeNetworkInfo?.isConnected) {
                true -> NetworkState.AVAILABLE
                else -> NetworkState.UNAVAILABLE
            }
        }
    }
}
