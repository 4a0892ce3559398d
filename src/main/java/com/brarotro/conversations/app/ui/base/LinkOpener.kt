/*
 * Contract for opening a URL. BaseFragment forwards openLink to its host through it.
 */
package com.brarotro.conversations.app.ui.base

interface LinkOpener {
    fun openLink(url: String)
}
