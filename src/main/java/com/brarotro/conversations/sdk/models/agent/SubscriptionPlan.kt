/*
 * Holds a subscription's licence counts, type, flavor, state and account flags, each nullable with
 * a null default. Moshi reads and writes it through a dedicated adapter, and Parcelize lets it
 * travel in a Parcel.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class SubscriptionPlan(
    public val usedLicencesAccountCount: Int? = null,
    public val usedLicencesTotalCount: Int? = null,
    public val subscriptionType: SubscriptionType? = null,
    public val subscribedLicencesCount: Int? = null,
    public val subscriptionFlavor: SubscriptionFlavor? = null,
    public val subscriptionState: SubscriptionState? = null,
    public val mainAccount: Boolean? = null,
    public val trial: Boolean? = null
) : SdkModel
