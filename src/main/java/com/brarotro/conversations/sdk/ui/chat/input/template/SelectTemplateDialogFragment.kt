/*
 * Shows a dialog list of message templates with a search field and reports the user's choice as a
 * TemplateDialogEvent through sendResult. The secondary constructor writes its arguments into
 * TemplateViewModelFactory, and the lazily created TemplateViewModel is built from them, so they
 * must be set before viewModel is first read. TemplateViewHolder renders each row: content text,
 * highlighted placeholders, channel icon and a tag summary. TemplateDiff lets the paging adapter
 * match rows by id. Text and template content is returned at once, media, document and location
 * content first asks for confirmation, and unknown or missing content only shows a notice.
 */
package com.brarotro.conversations.sdk.ui.chat.input.template

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.description
import com.brarotro.conversations.sdk.managers.TemplatesManager
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.models.template.TemplateContent
import com.brarotro.conversations.sdk.ui.databinding.RowTemplateBinding
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.textChanges
import com.brarotro.conversations.sdk.ui.views.AbsSelectOptionDialogFragment
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

private const val TEMPLATE_PER_PAGE = 2000

/**
 * The no-argument constructor sets nothing on TemplateViewModelFactory.
 */
class SelectTemplateDialogFragment() :
    AbsSelectOptionDialogFragment<Template, TemplateDialogEvent>() {

    companion object {
        const val TAG = "templates"
    }

    override fun getTitle(): Int = R.string.select_template

    constructor(
        templatesManager: TemplatesManager,
        channel: MessageChannel?,
        sender: String,
        showOnlyRegisteredTemplates: Boolean,
        selectedTemplate: Template?
    ) : this() {
        // These values live in the shared factory object rather than in the fragment, so a later
        // instance built with this constructor overwrites them.
        TemplateViewModelFactory.templatesManager = templatesManager
        TemplateViewModelFactory.sender = sender
        TemplateViewModelFactory.channel = channel
        TemplateViewModelFactory.showOnlyRegisteredTemplates = showOnlyRegisteredTemplates
        TemplateViewModelFactory.selectedTemplate = selectedTemplate
    }

    /**
     * A row is marked selected when its template equals selected, compared with ==.
     */
    class TemplateAdapter(
        private val selected: Template?,
        private val onClick: (Template) -> Unit
    ) : PagingDataAdapter<Template, TemplateViewHolder>(TemplateDiff) {
        override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
            val template = getItem(position)
            // getItem returns null for placeholders that have not loaded yet; those rows are reset
            // instead of bound.
            if (template == null) holder.clear() else holder.bind(template, template == selected, onClick)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
            return TemplateViewHolder(parent)
        }
    }

    class TemplateViewHolder(
        parent: ViewGroup,
        private val binding: RowTemplateBinding = RowTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context

        /**
         * Collects the start offset of each non-overlapping occurrence of search, scanning on from
         * the end of the last match until indexOf returns -1. For example, "ab" in "abxab" gives 0
         * and 3.
         */
        private fun findValueIndices(template: String, search: String): List<Int> {
            val indices = mutableListOf<Int>()
            var lastIndex = 0
            do {
                lastIndex = template.indexOf(search, startIndex = lastIndex)
                if (lastIndex >= 0) {
                    indices.add(lastIndex)
                    lastIndex += search.length
                }
            } while (lastIndex >= 0)
            return indices
        }

        /**
         * WhatsApp templates with external set to true show the registered label instead of tags.
         * Otherwise no tags give an empty string, one tag gives its name, and several give the
         * first name plus the remaining count: three tags give the first name and 2.
         */
        private fun formatTags(template: Template): String {
            val tags = template.tags
            if (template.channel == MessageChannel.WHATSAPP && template.external == true) {
                return context.getString(R.string.registered_by_whatsapp)
            }
            return if (tags.isNullOrEmpty()) {
                ""
            } else if (tags.size == 1) {
                tags.first().name ?: ""
            } else {
                context.getString(R.string.more, tags.first().name, tags.size - 1)
            }
        }

        /**
         * Replaces every {{n}} placeholder, such as {{1}}, with the localized value word, then
         * colours each occurrence of that word. Occurrences of the same word already present in
         * the template text are coloured as well.
         */
        private fun formatTemplate(template: String): Spannable {
            val value = context.getString(R.string.value)
            val templateArguments = Regex("\\{\\{\\d+\\}\\}")
            val newTemplate = templateArguments.replace(template, value)
            val indices = findValueIndices(newTemplate, value)

            return SpannableString(newTemplate).apply {
                // A new span object is created for each occurrence because setting the same span
                // instance again would move it rather than add a second one.
                indices.asReversed().forEach { startIndex ->
                    setSpan(
                        BackgroundColorSpan(context.getColorCompat(R.color.cm_color_background_secondary)),
                        startIndex,
                        startIndex + value.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    setSpan(
                        ForegroundColorSpan(context.getColorCompat(R.color.cm_color_gray)),
                        startIndex,
                        startIndex + value.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

            }
        }

        /**
         * Text content is described through its content type together with its text, and template
         * content gets placeholder highlighting. Any other content shows only its type
         * description, and missing content or a missing type shows nothing.
         */
        private fun formatText(template: Template): CharSequence {
            return when (val content = template.content) {
                is TemplateContent.Text -> content.type.description(
                    context,
                    content.text ?: ""
                )

                null -> ""
                is TemplateContent.Template -> formatTemplate(content.template ?: "")
                else -> {
                    content.type?.let { it.description(context) } ?: ""
                }
            }
        }

        fun bind(
            template: Template,
            isSelected: Boolean,
            onClick: (Template) -> Unit,
        ) {
            binding.root.setOnClickListener { onClick(template) }
            binding.templateName.text = template.name
            binding.templateText.text = formatText(template)
            val content = template.content
            // Missing or unknown content is dimmed to half opacity; templateSelected shows a
            // not-supported notice for these rows.
            when (content) {
                null, is TemplateContent.Unknown -> {
                    binding.constraintLayout.alpha = .5f
                }

                else -> {
                    binding.constraintLayout.alpha = 1f
                }
            }

            // The checked state is set only for text and template content, while the radio
            // button's visibility below follows isSelected for every row.
            when (content) {
                is TemplateContent.Text, is TemplateContent.Template -> binding.radioButton.isChecked =
                    isSelected

                else -> {}
            }
            binding.radioButton.visibility = if (isSelected) View.VISIBLE else View.GONE
            if (template.channel == MessageChannel.WHATSAPP) {
                binding.templateIcon.setImageResource(com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_whatsapp_color_40)
            } else {
                binding.templateIcon.setImageResource(com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_icon_text_template)
            }
            // An empty tag summary hides both the tag label and its divider.
            val tags = formatTags(template).takeIf { it.isNotEmpty() }
            if (tags != null) {
                binding.templateTags.text = tags
                binding.templateTags.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.templateTags.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
        }

        /**
         * Blanks a row bound to a placeholder: no text, no icon, full opacity and no divider.
         */
        fun clear() {
            binding.root.setOnCheckedChangeListener(null)
            binding.root.alpha = 1f
            binding.templateName.text = ""
            binding.templateText.text = ""
            binding.templateIcon.setImageDrawable(null)
            binding.templateTags.text = ""
            binding.divider.visibility = View.GONE
        }
    }

    /**
     * Rows are the same item when their ids match and unchanged when the templates are equal.
     */
    object TemplateDiff : DiffUtil.ItemCallback<Template>() {
        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The factory object is the producer, so the view model is built from the values last stored
     * there.
     */
    private val viewModelLazy = viewModels<TemplateViewModel>(factoryProducer = { TemplateViewModelFactory })

    override val viewModel: TemplateViewModel
        get() = viewModelLazy.value

    /**
     * Reports TemplatesDismissed through sendResult before the base class closes the dialog.
     */
    override fun closeDialog() {
        sendResult.complete(TemplateDialogEvent.TemplatesDismissed)
        super.closeDialog()
    }

    override fun createAdapter(): PagingDataAdapter<Template, *> {
        return TemplateAdapter(viewModel.selectedTemplate) { templateSelected(it) }
    }

    /**
     * Text and template content completes the result and closes the picker directly. Media,
     * document and location content goes through confirmTemplateDialog first.
     */
    private fun templateSelected(selected: Template) {
        val content = selected.content
        when (content) {
            is TemplateContent.Image -> confirmTemplateDialog(selected)
            is TemplateContent.Audio -> confirmTemplateDialog(selected)
            is TemplateContent.Video -> confirmTemplateDialog(selected)
            is TemplateContent.Location -> confirmTemplateDialog(selected)
            is TemplateContent.Document -> confirmTemplateDialog(selected)
            is TemplateContent.Text -> {
                sendResult.complete(TemplateDialogEvent.TemplateSelected(selected))
                dismiss()
            }

            is TemplateContent.Template -> {
                sendResult.complete(TemplateDialogEvent.TemplateSelected(selected))
                dismiss()
            }

            is TemplateContent.Unknown, null -> MaterialAlertDialogBuilder(
                requireContext(),
                com.brarotro.conversations.sdk.ui.R.style.CM_AlertDialog
            )
                .setMessage(R.string.sorry_the_content_type_of_this_template_is_not_supported_yet)
                .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }
    }

    /**
     * Only Send completes sendResult and dismisses the picker. Cancel closes just the alert and
     * leaves the list open for another choice.
     */
    private fun confirmTemplateDialog(template: Template) {
        MaterialAlertDialogBuilder(requireContext(), com.brarotro.conversations.sdk.ui.R.style.CM_AlertDialog)
            .setMessage(R.string.do_you_want_to_send_the_selected_template)
            .setPositiveButton(R.string.send) { _, _ ->
                sendResult.complete(TemplateDialogEvent.TemplateSelected(template))
                dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.show()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inputLayout.show()

        // Typing is debounced by 300 ms, so the view model only gets the text present after a
        // pause. Collection runs only while the view lifecycle allows it.
        binding.input.textChanges()
            .debounce(300L)
            .onEach { viewModel.onTextChanged(it.toString()) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
