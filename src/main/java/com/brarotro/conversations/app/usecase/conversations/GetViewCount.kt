/*
 * Declares the use case that maps each given view to its count, where a count may be null.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.models.conversations.View

interface GetViewCount {
    suspend operator fun invoke(views: List<View>): Map<View, Int?>
}
