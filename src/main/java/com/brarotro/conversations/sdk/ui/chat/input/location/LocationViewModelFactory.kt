package com.brarotro.conversations.sdk.ui.chat.input.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarotro.conversations.sdk.internal.di.ServiceModule
import com.brarotro.conversations.sdk.managers.LocationManager

@Suppress("UNCHECKED_CAST")
internal object LocationViewModelFactory : ViewModelProvider.Factory {

    /**
     * Set when the dialog is opened. A dialog that the framework recreates with the no-argument
     * constructor, for example after process death, finds it unset and create takes the SDK's own;
     * with neither, create throws IllegalStateException.
     */
    var locationManager: LocationManager? = null

    fun clear() {
        locationManager = null
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only LocationViewModel or one of its supertypes can be created.
        if (!modelClass.isAssignableFrom(LocationViewModel::class.java)) {
            throw IllegalStateException("Unknown ViewModel class")
        }
        return LocationViewModel(
            locationManager = locationManager ?: ServiceModule.conversationsMobile?.location() ?: throw IllegalStateException("Location manager is null")
        ) as T
    }
}
