/*
 * Downloads tags by passing limit to TagRepo.fetchAndStoreTags. Calls that omit it get the
 * interface's default of 999.
 */
package com.brarotro.conversations.app.usecase.tags

import com.brarotro.conversations.app.repositories.TagRepo
import javax.inject.Inject

class DownloadTagsImpl @Inject constructor(
    private val tagRepo: TagRepo,
) : DownloadTags {

    override suspend operator fun invoke(limit: Long) {
        tagRepo.fetchAndStoreTags(limit)
    }
}
