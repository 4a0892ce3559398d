package com.brarotro.conversations.sdk.ui.compose

import android.util.Log
import android.webkit.JavascriptInterface
import unnamed.Logger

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
        Logger.tag("FroalaEditor")
        Logger.log(Log.ERROR, null, "Froala editor was initialized.", null)
        // A null listener means the event is only logged.
        initializedListener?.invoke()
    }

    @JavascriptInterface
    fun onContentChanged(content: String) {
        Logger.tag("FroalaEditor")
        // Logs the whole content on every change, so large documents produce large log entries.
        Logger.log(Log.ERROR, null, "Froala content changed: \n $content", null)
        contentListener?.invoke(content)
    }

    @JavascriptInterface
    fun onImageRemoved(imageId: String) {
        Logger.tag("FroalaEditor")
        Logger.log(Log.ERROR, null, "Inline image removed. ID: $imageId", null)
        imageRemovedListener?.invoke(imageId)
    }
}
