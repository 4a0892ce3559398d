/*
 * Shows a conversation's details screen and edits it: the topic, the summary, the tags and a
 * dynamic form whose fields are built from the form spec and its stored values. onViewCreated
 * collects flows from the conversation view model, the details view model and the text-input view
 * model, and pushes each emission into the views. Edits go back through view-model calls. Topic,
 * summary and text form fields all use one shared text-input dialog, and its result comes back
 * keyed by "Summary", "Topic" or the form field id. The form container is rebuilt from scratch on
 * each form emission and on each permission change.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.children
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.checkbox.MaterialCheckBox
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.FragmentConversationDetailsBinding
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.models.FormUi
import com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel
import com.brarotro.conversations.app.ui.conversations.handling.details.form.FormDropDownSheet
import com.brarotro.conversations.app.ui.views.input.ClickableField
import com.brarotro.conversations.app.ui.views.input.TextInputType
import com.brarotro.conversations.app.ui.views.input.TextInputViewModel
import com.brarotro.conversations.app.ui.views.input.textInputViewModel
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.conversations.app.models.FormTitle
import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.forms.FieldType
import com.brarotro.conversations.sdk.models.forms.FormField
import com.brarotro.conversations.sdk.models.tag.Tag
import com.brarotro.conversations.sdk.ui.utils.getColorStateListCompat
import com.brarotro.conversations.sdk.ui.utils.px
import com.brarotro.conversations.sdk.ui.utils.visible
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.views.DateTimeField
import com.brarotro.conversations.sdk.utils.DateTimeFormats
import dagger.hilt.android.AndroidEntryPoint
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.onEach
import unnamed.FormFieldData
import unnamed.FormFieldViews

/**
 * Hilt injects this fragment's dependencies. The view models are resolved lazily through their
 * delegates, so the first access must happen once the fragment is attached.
 */
@AndroidEntryPoint
class ConversationDetailsFragment : Hilt_ConversationDetailsFragment() {

    companion object {
        /**
         * These limits are passed as the text-input dialog's max length. Integer, decimal and
         * regex fields pass none, which is sent on as -1.
         */
        private const val TOPIC_LENGTH = 255
        private const val SUMMARY_LENGTH = 4000
        private const val FORM_STRING_LENGTH = 5000
        private const val FORM_MULTILINE_LENGTH = 5000
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws.
     */
    private var _binding: FragmentConversationDetailsBinding? = null
    private val binding get() = _binding!!

    private val args: ConversationDetailsFragmentArgs by navArgs()
    /**
     * Scoped to the details nav graph, so every destination in that graph that asks for it shares
     * this instance while the graph is on the back stack.
     */
    private val viewModel: ConversationDetailsViewModel by hiltNavGraphViewModels(R.id.conversation_details_nav_graph)

    val conversationViewModel: CurrentConversationViewModel by hiltNavGraphViewModels(R.id.conversation_nav_graph)

    private val textInputViewModel: TextInputViewModel by textInputViewModel()

    /**
     * Lazy because requireContext needs an attached fragment. The first use is in the setup calls
     * at the end of onViewCreated.
     */
    private val buttonIconStateList by lazy {
        requireContext().getColorStateListCompat(CommonR.color.cm_brand_enabled_disabled_color_selector)
    }

    /**
     * Kept as a single lambda so the end icon, the field click and each tag's click all open the
     * same edit-tags destination.
     */
    private val showEditTagsDialog: () -> Unit = {
        findNavController().navigateSafely(ConversationDetailsFragmentDirections.goToEditTagsDialog())
    }

    /**
     * A null isRequired counts as optional. Optional fields wrap the title in optional_form, with
     * a null title becoming an empty string. A required field returns its title as is, even when
     * it is null.
     */
    private fun buildFieldTitle(isRequired: Boolean?, title: String?): String? {
        return if (isRequired == true) {
            title
        } else {
            getString(CommonR.string.optional_form, title ?: "")
        }
    }

    /**
     * Only the exact stored value "true" checks the box; a missing value or any other string
     * leaves it unchecked. The box can be edited only when isEnabled is explicitly true.
     */
    private fun createCheckboxInputField(
        fieldId: String?,
        fieldTitle: String?,
        isRequired: Boolean?,
        isEnabled: Boolean?,
        form: FormUi,
    ) = MaterialCheckBox(requireContext()).apply {
        text = buildFieldTitle(isRequired, fieldTitle)
        this.isEnabled = isEnabled == true
        fieldId?.let {
            val formField = form.fieldValues[it]
            val isChecked = formField?.dispositionValue == "true"
            // The initial state is set before the listener is attached, so restoring the stored
            // value does not send an update back to the view model.
            setChecked(isChecked)
            setOnCheckedChangeListener { _, checked ->
                viewModel.updateFormField(fieldId, checked)
            }
        }
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }

    private fun createDateTimeField(
        fieldId: String?,
        fieldTitle: String?,
        isRequired: Boolean?,
        isEnabled: Boolean?,
        form: FormUi,
    ): DateTimeField {
        val formField = form.fieldValues[fieldId]
        val date =
            runCatching {
                formField?.dispositionValue?.let { OffsetDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME) }
            }.getOrNull()

        val attributes =
            DateTimeField.Attributes(
                isEnabled == true,
                false,
                date,
                buildFieldTitle(isRequired, fieldTitle) ?: "",
                ZoneId.of("Z"),
            )

        // The picker callback returns the result of updateFormFieldWithResult. When the field has
        // no id, no update is made and the callback returns false.
        return DateTimeField(
            requireContext(),
            attributes,
            childFragmentManager,
            viewLifecycleOwner.lifecycleScope,
        ) { offsetDateTime ->
            fieldId?.let { id ->
                viewModel.updateFormFieldWithResult(id, DateTimeFormats.FORMS_DATE_TIME.formatter.format(offsetDateTime))
            } ?: false
        }
    }

    private fun createDropDownInputField(formFieldData: FormFieldData): FormFieldViews {
        val formField = formFieldData.form.fieldValues[formFieldData.id.orEmpty()]
        // Only the text after the last "::" is displayed; for example "Reasons::Billing" shows
        // "Billing", and a value without "::" is shown whole. The full value is kept in
        // initialSelection for matching conditions.
        val selectedValue = formField?.dispositionValue?.substringAfterLast("::")
        val initialSelection = formField?.dispositionValue

        val views =
            createInputField(formFieldData, CommonR.drawable.cm_ic_chevron).apply {
                formFieldData.id?.let { fieldId ->
                    setText(selectedValue)

                    setOnClickListener {
                        // A fresh sheet is built on every click, with the displayed short value
                        // passed as the current selection.
                        val bottomSheet = FormDropDownSheet(requireContext())

                        bottomSheet.init(
                            title = getString(CommonR.string.select_value),
                            options = formFieldData.options.orEmpty(),
                            selected = selectedValue,
                        )

                        val dialog = bottomSheet.createDialog()

                        (bottomSheet.selectedRow.onEach { selectedRow ->
                                dialog.dismiss()
                                // A null row means the selection was cleared, so the stored
                                // disposition is deleted by its id instead of being updated.
                                if (selectedRow != null) {
                                    viewModel.updateFormField(fieldId, selectedRow)
                                } else {
                                    viewModel.deleteDisposition(formField?.dispositionId)
                                }
                            }).launchWithLifecycle()

                        dialog.show()
                    }
                }
            }

        // Nested fields come only from the condition whose value equals the full stored selection.
        // They reflect that stored value until the next render, not the choice just made in the
        // sheet.
        val nestedViews =
            if (initialSelection != null) {
                val condition = formFieldData.conditions?.find { it.value == initialSelection }
                condition?.fields?.mapNotNull { formField ->
                    val nestedFormFieldData =
                        formField.field?.run {
                            FormFieldData(
                                id = id,
                                title = title,
                                type = type,
                                isRequired = formField.isRequired,
                                isEnabled = isEnabled,
                                options = options,
                                regex = regex,
                                form = formFieldData.form,
                            )
                        } ?: FormFieldData(form = formFieldData.form)

                    // Only the primary view of each nested field is kept. The nested views of a
                    // nested dropdown are dropped, so conditions go just one level deep.
                    createFormField(nestedFormFieldData)?.view
                }
            } else {
                null
            } ?: emptyList()

        return FormFieldViews(views, nestedViews)
    }

    /**
     * Field types with no case here return null, and renderForm's mapNotNull drops them without
     * adding a view.
     */
    private fun createFormField(formField: FormFieldData): FormFieldViews? {
        return when (formField.type) {
            FieldType.TEXT -> FormFieldViews(createTextInputField(formField, TextInputType.TEXT, FORM_STRING_LENGTH))
            FieldType.MULTILINE -> FormFieldViews(createTextInputField(formField, TextInputType.MULTILINE, FORM_MULTILINE_LENGTH))
            FieldType.INTNUMBER -> FormFieldViews(createTextInputField(formField, TextInputType.INTEGER_WITH_NEGATIVE))
            FieldType.DECIMALNUMBER -> FormFieldViews(createTextInputField(formField, TextInputType.DECIMAL_WITH_NEGATIVE))
            FieldType.REGEX -> FormFieldViews(createTextInputField(formField, TextInputType.TEXT))
            FieldType.CHECKBOX -> FormFieldViews(createCheckboxInputField(formField.id, formField.title, formField.isRequired, formField.isEnabled, formField.form))
            FieldType.DROPDOWN -> createDropDownInputField(formField)
            FieldType.DATE -> FormFieldViews(createDateTimeField(formField.id, formField.title, formField.isRequired, formField.isEnabled, formField.form))
            else -> null
        }
    }

    /**
     * All setup is skipped when the field has no id, which leaves a bare field with no text, hint
     * or title set.
     */
    private fun createInputField(
        formFieldData: FormFieldData,
        @DrawableRes endIcon: Int? = null,
    ): ClickableField =
        ClickableField(requireContext()).apply {
            formFieldData.id?.let { id ->
                val title = formFieldData.title.orEmpty()
                val formField = formFieldData.form.fieldValues[id]
                if (formFieldData.type == FieldType.MULTILINE) {
                    makeEditTextMultiline()
                }
                // Multiline fields are not ellipsized, so their whole text stays shown.
                setText(formField?.dispositionValue, ellipsize = formFieldData.type != FieldType.MULTILINE)
                setEditTextHint(
                    getString(
                        if (formFieldData.type == FieldType.DROPDOWN) {
                            CommonR.string.select_value
                        } else {
                            CommonR.string.enter_value
                        },
                    ),
                )
                hint = buildFieldTitle(formFieldData.isRequired, title)
                endIcon?.let {
                    setEndIcon(it, buttonIconStateList)
                }
                // The spec's enabled flag decides whether the field is editable; only an explicit
                // true enables it.
                isEnabled = formFieldData.isEnabled == true
            }
        }

    /**
     * Clicking opens the shared text-input dialog, keyed by the field id. The result arrives
     * through textInputViewModel.result and reaches updateFormField, because the id is neither
     * "Summary" nor "Topic".
     */
    private fun createTextInputField(
        formFieldData: FormFieldData,
        type: TextInputType,
        maxLength: Int? = null,
    ): ClickableField =
        createInputField(formFieldData, R.drawable.ic_edit).apply {
            formFieldData.id?.let { id ->
                setOnClickListener {
                    findNavController().navigateSafely(
                        ConversationDetailsFragmentDirections.detailsFragmentToTextInputDialog(
                            type,
                            getString(CommonR.string.edit_dialog, hint ?: ""),
                            id,
                            formFieldData.form.fieldValues[id]?.dispositionValue,
                            hint?.toString().orEmpty(),
                            maxLength ?: -1,
                            formFieldData.regex,
                        ),
                    )
                }
            }
        }

    private fun enableFields(
        topicTagsSummary: Boolean,
        form: Boolean,
    ) {
        // Topic, summary and tags share the topicTagsSummary permission; the forms picker and the
        // form fields follow the forms permission.
        binding.topicField.isEnabled = topicTagsSummary
        binding.summaryField.isEnabled = topicTagsSummary

        binding.tags.isEnabled = topicTagsSummary
        // Tags are dimmed to 0.6 alpha when disabled, since disabling alone may not change how
        // they look.
        binding.tags.alpha = if (topicTagsSummary) 1f else 0.6f

        binding.forms.isEnabled = form

        // The form is rebuilt so that fields the spec disabled stay disabled; renderForm applies
        // the current forms permission to the others.
        renderForm(viewModel.conversationForm.value)
    }

    /**
     * The forms permission is read when the form renders. Calls from the form collector and from
     * enableFields therefore both use the latest permission.
     */
    private fun renderForm(formUi: FormUi?) {
        val selectedForm = viewModel.enabled.value.forms
        // Clearing first makes each render start empty, so repeated emissions do not stack
        // duplicate fields.
        binding.formsContainer.removeAllViews()

        formUi?.fieldSpecs?.mapNotNull { formField: FormField ->
            formField.field?.run {
                FormFieldData(
                    id = id,
                    title = title,
                    type = type,
                    isRequired = formField.isRequired,
                    isEnabled = isEnabled,
                    options = options,
                    regex = regex,
                    conditions = formField.conditions,
                    form = formUi,
                )
            }?.let(::createFormField)
        }?.forEach { formFieldViews: FormFieldViews ->
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // One layout-params object with a 16 px top margin is reused for every added view.
            layoutParams.topMargin = 16.px
            binding.formsContainer.addView(formFieldViews.view, layoutParams)
            // Nested dropdown fields are added right after their parent as siblings. This places
            // them in the container's children, so the enable pass below covers them too.
            formFieldViews.views.forEach { binding.formsContainer.addView(it, layoutParams) }
        }
        // This re-applies the current forms permission after every rebuild, keeping fields that
        // the spec disabled as they are. The views were just recreated, so the state set earlier
        // in enableFields no longer covers them.
        binding.formsContainer.children.forEach { it.isEnabled = it.isEnabled && selectedForm }
    }

    /**
     * Tags without a name are left out of the displayed list.
     */
    private fun setTags(tags: List<Tag>) {
        binding.tags.setTags(
            tags = tags.mapNotNull { it.name },
            onClick = { showEditTagsDialog() },
            onCloseClick = { viewModel.removeTag(it) },
        )
    }

    /**
     * Only the icon is set here; the click listener is attached in the conversationForm collector,
     * where the current form is known.
     */
    private fun setUpFormsInput(binding: FragmentConversationDetailsBinding) {
        binding.forms.setEndIcon(CommonR.drawable.cm_ic_chevron, buttonIconStateList)
    }

    private fun setUpSummaryInput(binding: FragmentConversationDetailsBinding) {
        binding.summaryField.apply {
            makeEditTextMultiline()
            setEndIcon(R.drawable.ic_edit, buttonIconStateList)

            // The key "Summary" must match the branch in the text-input result collector, or the
            // edit is sent to updateFormField as a form field.
            setOnClickListener {
                findNavController().navigateSafely(
                    ConversationDetailsFragmentDirections.detailsFragmentToTextInputDialog(
                        TextInputType.TEXT,
                        requireContext().getString(CommonR.string.edit_dialog, requireContext().getString(CommonR.string.summary)),
                        "Summary",
                        conversationViewModel.conversation.summary,
                        requireContext().getString(CommonR.string.summary),
                        SUMMARY_LENGTH,
                    ),
                )
            }
        }
    }

    private fun setUpTopicInput(binding: FragmentConversationDetailsBinding) {
        binding.topicField.apply {
            setEditTextHint(getString(CommonR.string.talking_with, args.customerName))

            setEndIcon(R.drawable.ic_edit, buttonIconStateList)

            setOnClickListener {
                // Internal-channel conversations pass 1 and the internal_topic_empty_error message
                // as the last two dialog arguments; other channels pass 0 and null. The channel is
                // read at click time.
                val isRequiredField = conversationViewModel.conversation.channel == ConversationChannel.INTERNAL

                findNavController().navigateSafely(
                    ConversationDetailsFragmentDirections.detailsFragmentToTextInputDialog(
                        TextInputType.TEXT,
                        getString(CommonR.string.edit_dialog, getString(CommonR.string.topic)),
                        "Topic",
                        conversationViewModel.conversation.topic,
                        getString(CommonR.string.topic),
                        TOPIC_LENGTH,
                        null,
                        if (isRequiredField) 1 else 0,
                        if (isRequiredField) getString(CommonR.string.internal_topic_empty_error) else null,
                    ),
                )
            }
        }
    }

    private fun setupTagsInput(binding: FragmentConversationDetailsBinding) {
        binding.tags.setEndIconColorList(buttonIconStateList)
        binding.tags.setEndIconOnClick(showEditTagsDialog)
        binding.tags.setOnFieldClickListener(showEditTagsDialog)
    }

    /**
     * The error's title is shown when present; otherwise its detail is shown.
     */
    private fun showError(error: CmError) {
        messageFactory().showMessage(error.title ?: error.detail)
    }

    private fun updateConversationValues(conversation: CurrentConversation) {
        binding.apply {
            // Both fields are refreshed from every emission of the conversation flow.
            topicField.setText(conversation.topic)
            summaryField.setText(conversation.summary, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentConversationDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, which does not live as long as the
        // fragment.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val conversationId = args.conversationId
        // The id is set on the shared conversation view model before any flow is collected or data
        // is fetched.
        conversationViewModel.conversationId = conversationId

        (conversationViewModel.conversationFlow.onEach { conversation: CurrentConversation ->
                updateConversationValues(conversation)
                // Each conversation emission is also handed to the details view model.
                viewModel.setConversation(conversation)
            }).launchWithLifecycle()

        (viewModel.conversationTags.onEach { setTags(it) }).launchWithLifecycle()

        (viewModel.errors.onEach { showError(it) }).launchWithLifecycle()

        (viewModel.loading.onEach { binding.loading.visible(it) }).launchWithLifecycle()

        (viewModel.enabled.onEach { permissions ->
                enableFields(permissions.topicTagsSummary, permissions.forms)
            }).launchWithLifecycle()

        (viewModel.formsVisible.onEach { binding.forms.show(it) }).launchWithLifecycle()

        (viewModel.conversationForm.onEach { formUi ->
                binding.forms.apply {
                    // The click listener is replaced on each emission, so the autocomplete dialog
                    // always gets the current form's id and title.
                    setText(formUi?.title)
                    setOnClickListener {
                        // The dialog title is edit_dialog with the section title as its argument;
                        // a null conversation id is passed on as an empty string.
                        val title = getString(CommonR.string.forms)
                        findNavController().navigateSafely(
                            ConversationDetailsFragmentDirections.goToFormsAutocompleteDialog(
                                getString(CommonR.string.edit_dialog, title),
                                title,
                                conversationViewModel.conversation.id ?: "",
                                FormTitle(formUi?.id, formUi?.title),
                            ),
                        )
                    }
                }

                // Re-rendering on each emission keeps the fields in step with the form's stored
                // values.
                renderForm(formUi)
            }).launchWithLifecycle()

        (textInputViewModel.result.onEach { result ->
                when (result.field) {
                    "Summary" -> viewModel.changeSummary(result.value)
                    "Topic" -> viewModel.changeTopic(result.value)
                    else -> viewModel.updateFormField(result.field, result.value)
                }
            }).launchWithLifecycle()

        // These setup steps run after the collectors are registered. Their listeners read the
        // conversation at click time rather than at setup.
        setUpTopicInput(binding)
        setUpSummaryInput(binding)
        setupTagsInput(binding)
        setUpFormsInput(binding)

        // The fetch comes last, once every collector is registered to receive its results.
        viewModel.fetchDetailsScreenData(conversationId)
    }
}
