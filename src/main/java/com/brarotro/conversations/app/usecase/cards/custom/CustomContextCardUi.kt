/*
 * Display data for a custom context card, with empty or null defaults.
 */
package com.brarotro.conversations.app.usecase.cards.custom

data class CustomContextCardUi(
  val html: String = "",
  val buttonName: String = "",
  val httpMethod: String? = null
)
