/*
 * Sends analytics events and user identification to a BrasarioPX client, adding location and
 * locale data. identify looks up the current place and stores it in currentPlace. track later
 * reads that place to add country and city to location-aware events, so those events carry no
 * location until identify has stored a place. identify builds a User and an Account from the agent
 * and optional account, then passes both to brasarioPX.identify.
 */
package com.brarotro.conversations.app.managers.analytics

import com.brasario.px.mobile.BrasarioPX
import com.brasario.px.mobile.User
import com.brarotro.conversations.sdk.managers.location.LocationManager
import com.brarotro.conversations.sdk.models.agent.Account
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.location.Place
import com.brarotro.conversations.sdk.utils.TimeZone

import java.util.Locale

import unnamed.GetAgentLocale
import unnamed.NoOpCallback
import unnamed.PermissionProvider

class BrasarioAnalyticsManager(
    private val brasarioPX: BrasarioPX,
    private val locationManager: LocationManager,
    private val permissionProvider: PermissionProvider,
    private val getAgentLocale: GetAgentLocale
): AnalyticsManager {

    /**
     * Written only by identify and read by track; null before identify runs or after a failed
     * lookup.
     */
    private var currentPlace: Place? = null

    override fun track(builder: AnalyticsManager.ConversationAttributeEvent) {
        val address = currentPlace?.address
        // Location is added only when the builder accepts it and an address is known; a missing
        // country or city is sent as an empty string.
        if (builder is AnalyticsManager.LocationSegmentBuilder && address != null) {
            builder.addLocation(address.country.orEmpty(), address.city.orEmpty())
        }
        if (builder is AnalyticsManager.LocaleAwareBuilder) {
            builder.addLocale(getAgentLocale())
        }
        brasarioPX.custom(builder.name, builder.params + emptyMap())
    }

    override suspend fun identify(agent: Agent, account: Account?) {
        try {
            // Any throwable from the location lookup only clears the place, so identify still
            // reaches brasarioPX.identify.
            currentPlace = locationManager.getCurrent(permissionProvider)
        } catch (e: Throwable) {
            currentPlace = null
        }

        // The country code comes from the device's default locale, not from the looked-up place.
        val country = Locale.getDefault().country
        val user = User(agent.userId).apply {
            putFirstName(agent.userProfile?.firstName)
            putLastName(agent.userProfile?.lastName)
            putPhone(agent.userProfile?.phone)
            putEmail(agent.userProfile?.email)
            putTimeZone(agent.userProfile?.timeZoneId?.let { TimeZone.timeZoneById(it.toLong()) })
            putRole(agent.role?.name)
            putCountryCode(country)
            // Entries whose value is null or empty are dropped, so a null role removes both
            // CcaaSRole and UserRole.
            putCustomAttributes(
                listOf(
                    "CcaaSRole" to agent.role?.name,
                    "UserFirstName" to agent.userProfile?.firstName,
                    "UserLastName" to agent.userProfile?.lastName,
                    "UserLanguage" to getAgentLocale(),
                    "UserRole" to agent.role?.name,
                    "Username" to agent.displayName,
                ).toMap().filterValues { !it.isNullOrEmpty() }
            )
            currentPlace?.lon?.let { putLongitude(it.toDouble()) }
            currentPlace?.lat?.let { putLatitude(it.toDouble()) }
        }

        val accountObj = com.brasario.px.mobile.Account(agent.accountKey).apply {
            putName(account?.name)
            // When countryCode is null, the numeric country id is sent as text instead.
            putCountryCode(account?.countryCode ?: account?.countryId?.toString())
            putTimeZone(account?.timeZoneId.toString())
            putCity(account?.city)
            putStreet(account?.street)
            putPostalCode(account?.zipCode)
        }

        brasarioPX.identify(user, accountObj, NoOpCallback)
    }

    override fun reset() {
        brasarioPX.reset()
    }
}
