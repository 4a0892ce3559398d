/*
 * Button subtype with no fields, tagged UNKNOWN, Parcelable, and marked for a generated Moshi
 * adapter.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook.template.button

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class UnknownFacebookButton : FacebookButton(FacebookButtonType.UNKNOWN)
