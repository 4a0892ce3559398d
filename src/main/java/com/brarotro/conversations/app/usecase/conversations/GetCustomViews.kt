/*
 * Contract for loading the available custom views; the result may be null.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.models.conversations.views.CustomView

interface GetCustomViews {
    suspend operator fun invoke(): List<CustomView>?
}
