/*
 * Sets a full-screen, title-less dialog style in onCreate, before any subclass builds its dialog.
 */
package com.brarotro.conversations.sdk.ui.views

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.brarotro.conversations.sdk.ui.R

abstract class BaseFullScreenDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CM_Dialog_FullScreen)
    }
}
