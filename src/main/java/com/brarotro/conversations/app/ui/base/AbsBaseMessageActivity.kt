/*
 * Adds message display and URL opening to the base activity. openUrl hands the URL to whichever
 * app handles ACTION_VIEW, and showSnackbar builds its snackbar through the overridable
 * makeSnackbar before showing it.
 */
package com.brarotro.conversations.app.ui.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.android.material.shape.MaterialShapeUtils
import com.google.android.material.snackbar.Snackbar
import com.brarotro.conversations.common.R
import com.brarotro.conversations.app.R as AppR
import com.google.android.material.R as MaterialR
import unnamed.MessageView
import unnamed.SnackbarActionListener
import unnamed.UrlOpener

abstract class AbsBaseMessageActivity : AbsBaseActivity(),
    MessageView,
    UrlOpener {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    override fun openUrl(url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            val message = getString(R.string.unable_to_open_browser)
            MaterialShapeUtils.i0(this, message, null, 0, 6, null)
        }
    }

    override fun showSnackbar(msg: String, anchor: View?, duration: Int) {
        makeSnackbar(msg, anchor, duration).show()
    }

    open fun makeSnackbar(msg: String, anchor: View?, duration: Int): Snackbar {
        // Subclass layouts must contain coordinatorLayout, because Snackbar.make needs a non-null
        // parent view.
        val snackbar: Snackbar = Snackbar
            .make(findViewById(AppR.id.coordinatorLayout), msg, duration)
            .setAnchorView(anchor)

        // Lets long messages wrap over several lines instead of being cut to one.
        snackbar.view.findViewById<TextView>(MaterialR.id.snackbar_text).isSingleLine = false

        // An indefinite snackbar never dismisses itself, so it gets an OK action.
        if (duration == Snackbar.LENGTH_INDEFINITE) {
            snackbar.setAction(R.string.dialog_ok, SnackbarActionListener(snackbar))
        }

        return snackbar
    }
}
