/*
 * A plain function object that empties a TextView's text.
 */
package com.brarotro.conversations.app.ui.views.autocomplete

import android.widget.TextView

object ClearTextAction : (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        textView.text = ""
    }
}
