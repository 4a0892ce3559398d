/*
 * Holds one form field's settings, all optional with null defaults except the owning form, which
 * must always be passed.
 */
package unnamed

import com.brarotro.conversations.app.models.FormUi
import com.brarotro.conversations.sdk.models.forms.FieldType

data class FormFieldParams(
    val fieldId: String? = null,
    val fieldTitle: String? = null,
    val fieldType: FieldType? = null,
    val isRequired: Boolean? = null,
    val isEnabled: Boolean? = null,
    val options: List<Any?>? = null,
    val regex: String? = null,
    val conditions: List<Any?>? = null,
    val form: FormUi,
)
