/*
 * Lists where an identity can come from, each with a fixed GraphqlEnum index.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.GraphqlEnum
import kotlinx.parcelize.Parcelize

@Parcelize
enum class IdentitySource(override val graphqlEnumIndex: Int) : GraphqlEnum {
    PEOPLE(0),
    WEBHOOK(1),
    LIVE_CHAT(2),
}
