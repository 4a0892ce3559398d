package com.brarotro.conversations.sdk.ui.compose

import android.util.Log
import unnamed.AppLogger
import android.webkit.JavascriptInterface
import timber.log.Timber

/**
 * Object is used to provide callbacks from JavaScript.
 */
internal object FroalaJsBridge {
    /**
     * Function called after the editor is initialized.
     */
    var initializedListener: (() -> Unit)? = null

    /**
     * Used to pass the editor's content every time it changes.
     */
    var contentListener: ((html: String) -> Unit)? = null

    /**
     * Used to notify that some inline image with specified
     * [imageId] was removed from html content.
     */
    var imageRemovedListener: ((imageId: String) -> Unit)? = null

    /**
     * Called from JavaScript, which needs this annotation to see the method. Each callback tags
     * the logger, logs the event, then calls the listener if one is set.
     */
    @JavascriptInterface
    fun onInitialized() {
        Timber.tag("FroalaEditor")
        Timber.log(Log.ERROR, "Froala editor was initialized.")
        // A null listener means the event is only logged.
        initializedListener?.invoke()
    }

    @JavascriptInterface
    fun onContentChanged(content: String) {
        AppLogger.setTag("FroalaEditor")
        // Logs the whole content on every change, so large documents produce large log entries.
        Timber.log(Log.ERROR, "Froala content changed: \n $content")
        contentListener?.invoke(content)
    }

    @JavascriptInterface
    fun onImageRemoved(imageId: String) {
        Timber.tag("FroalaEditor")
        Timber.log(Log.ERROR, "Inline image removed. ID: $imageId")
        imageRemovedListener?.invoke(imageId)
    }
}
