/*
 * Declares app-wide string constants; JvmName fixes the generated Java class name to ConstantsKt.
 */
@file:JvmName("ConstantsKt")

package com.brarotro.conversations.app.utils

const val NOT_FOUND_CODE = "NOT_FOUND"
const val MACRO_FORM_FIELD_EMPTY_ERROR = "FORM_FIELD_EMPTY"
const val INTERNAL_VIEW_ID = "Internal"

const val AGENT_PROFILE_PICTURE_URL = "https://cdn.example/profile-pictures/%s"
const val DEFAULT_QUEUE_ID = "default"

const val EXTERNAL_NUMBER_TAG = "external_number"
const val CONVERSATIONS_CALL_APP_ID = "conversations"
