/*
 * Contract for fetching counts of the custom views whose ids are given; the result may be null.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.models.conversations.views.CustomViewCount

interface GetCustomViewCounts {
    suspend operator fun invoke(viewIds: Array<String>): List<CustomViewCount>?
}
