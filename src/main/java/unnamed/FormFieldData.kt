package unnamed

import com.brarotro.conversations.app.models.FormUi
import com.brarotro.conversations.sdk.models.forms.FieldType
import com.brarotro.conversations.sdk.models.forms.FormCondition

/**
 * One field of the disposition form as the conversation details screen builds it: the field's
 * specification, whether it is required, the conditions that reveal nested fields (drop-downs
 * only) and the form whose values fill it.
 */
data class FormFieldData(
    val id: String? = null,
    val title: String? = null,
    val type: FieldType? = null,
    val isRequired: Boolean? = null,
    val isEnabled: Boolean? = null,
    val options: List<String>? = null,
    val regex: String? = null,
    val conditions: List<FormCondition>? = null,
    val form: FormUi,
)
