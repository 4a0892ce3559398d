/*
 * Implementations decide how openUrl hands the given string to an outside app.
 */
package unnamed

/**
 * A screen that can open a URL in an outside app (the browser).
 */
interface UrlOpener {
    fun openUrl(url: String)
}
