package com.brarotro.conversations.sdk.models.messages.content.facebook.template

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.content.facebook.template.button.FacebookButton
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * An element of a Facebook generic template.
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class FacebookTemplateGenericElement(
  public val title: String? = null,
  public val subtitle: String? = null,
  public val imageUrl: String? = null,
  public val defaultAction: FacebookDefaultAction? = null,
  public val buttons: List<FacebookButton>? = null,
) : SdkModel
