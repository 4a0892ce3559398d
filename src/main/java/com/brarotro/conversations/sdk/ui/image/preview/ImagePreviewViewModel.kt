/*
 * Fetches the content type of a URL off the main thread for the preview dialog's save action.
 * getContentType switches to the IO dispatcher for the FileDownloader call and returns its
 * ContentType to the suspended caller.
 */
package com.brarotro.conversations.sdk.ui.image.preview

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ContentType
import unnamed.FileDownloader

@StabilityInferred(parameters = 1)
internal class ImagePreviewViewModel : ViewModel() {

    suspend fun getContentType(url: String): ContentType {
        return withContext(Dispatchers.IO) {
            // A HEAD request is enough to read the content headers
            FileDownloader.getContentType(url) {
                method("HEAD", null)
            }
        }
    }
}
