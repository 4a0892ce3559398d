/*
 * Finishes a deferred ellipsize started by ClickableField.setText. On the EditText's next layout
 * it removes itself, so it runs only once. It then measures the field, writes the shortened text
 * into the shared Ref and sets that text on the EditText.
 */
package com.brarotro.conversations.app.ui.views

import android.text.TextUtils
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.brarotro.conversations.sdk.ui.utils.px
import kotlin.jvm.internal.Ref

class EllipsizeOnLayoutChangeListener : View.OnLayoutChangeListener {

    private val editText: TextInputEditText
    private val text: String?
    private val clickableField: ClickableField
    private val ref: Ref.ObjectRef<String?>

    constructor(editText: TextInputEditText, text: String?, clickableField: ClickableField, ref: Ref.ObjectRef<String?>) {
        this.editText = editText
        this.text = text
        this.clickableField = clickableField
        this.ref = ref
    }

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first, so the setText below, which can cause another layout, does not call this
        // again.
        view.removeOnLayoutChangeListener(this)
        val maxWidth: Int = editText.measuredWidth
        if (!text.isNullOrBlank() && maxWidth > 0) {
            val startMargin: Int
            if (clickableField.binding.inputLayout.k()) {
                startMargin = 44.px
            } else {
                startMargin = 0
            }
            // This is the same width formula as in ClickableField.setText: measured width minus
            // both paddings, minus 44px when inputLayout.k() is true, minus 10px.
            val padding = maxWidth - editText.paddingLeft - editText.paddingRight - startMargin - 10
            ref.element = TextUtils.ellipsize(text, editText.paint, padding.toFloat(), TextUtils.TruncateAt.END)
                .toString()
        }
        // For null or blank text or a zero width, ref still holds the original text stored by
        // ClickableField.
        editText.setText(ref.element)
    }
}
