package unnamed

import android.view.View

/**
 * The view built for one form field and the views of the nested fields it reveals, added to the
 * form container in that order.
 */
data class FormFieldViews(
    val view: View,
    val views: List<View> = emptyList(),
)
