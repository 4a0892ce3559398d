/*
 * Shows a fullscreen dialog that lists templates page by page from a TemplateDataSource, lets the
 * user pick one, and reports the pick or any load error through templateEvents. onCreate builds
 * the Pager flow and wires up the adapter, toolbar, cancel handling and swipe-to-refresh. onStart
 * collects that flow in lifecycleScope and onStop cancels the collection, so nothing loads unless
 * onCreate has run before onStart. Each PagingData the flow emits hides the error view and goes to
 * TemplateAdapter, whose rows call back into the dialog's click handler. showError swaps the list
 * for the error view until the next PagingData arrives.
 */
package com.brarotro.conversations.sdk.views.chat.input.template

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.sdk.R
import com.brarotro.conversations.sdk.databinding.DialogSelectTemplateBinding
import com.brarotro.conversations.sdk.databinding.RowTemplateBinding
import com.brarotro.conversations.sdk.managers.templates.TemplatesManager
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.models.template.TemplateContent
import com.brarotro.conversations.sdk.utils.description
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.invisible
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.visible
import com.brarotro.conversations.sdk.views.BaseFullscreenDialog
import com.brarotro.conversations.sdk.views.ErrorView
import androidx.paging.PagingData
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AlertDialogBuilder

class SelectTemplateDialog(
        context: Context,
        private val lifecycleScope: LifecycleCoroutineScope,
        private val templatesManager: TemplatesManager,
        private val showOnlyRegisteredTemplates: Boolean,
        private val channel: MessageChannel? = null,
        selectedTemplate: Template? = null,
        private val sender: String
) : BaseFullscreenDialog(context) {

    /**
     * With replay 0, a collector that subscribes late never sees earlier events. The one extra
     * buffer slot lets tryEmit succeed while a collector is still busy. With DROP_LATEST, an event
     * that arrives while that slot is full is discarded.
     */
    private val templateEventChannel: MutableSharedFlow<TemplateEvent> = MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    private val templateEventFlow = templateEventChannel.asSharedFlow()
    /**
     * Callers get a read-only view, so only this dialog can emit selection and error events.
     */
    val templateEvents: SharedFlow<TemplateEvent>
        get() = templateEventFlow


    /**
     * Handles a row click by content type: text and template content is chosen at once, media and
     * location content first needs a confirmation, and null or unknown content only shows a
     * notice.
     */
    private val templateAdapter: TemplateAdapter = TemplateAdapter(selectedTemplate) {
        when (it.content) {
            is TemplateContent.Text, is TemplateContent.Template -> {
                // tryEmit does not suspend, so the dialog can dismiss straight away; the event is
                // not queued for a later subscriber.
                templateEventChannel.tryEmit(TemplateEvent.TemplateSelected(it))
                dismiss()
            }
            is TemplateContent.Image,
            is TemplateContent.Video,
            is TemplateContent.Audio,
            is TemplateContent.Document,
            is TemplateContent.Location -> {
                AlertDialogBuilder(context, com.brarotro.conversations.sdk.ui.R.style.CM_AlertDialog)
                        .setMessage(R.string.do_you_want_to_send_the_selected_template)
                        .setPositiveButton(R.string.send) { _, _ ->
                            lifecycleScope.launch {
                                // The suspending emit waits for buffer space. It runs in
                                // lifecycleScope, so it is not cut short by the dismiss that
                                // follows right after the launch.
                                templateEventChannel.emit(TemplateEvent.TemplateSelected(it))
                            }
                            dismiss()
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .show()
            }
            // No event is emitted for these templates and the dialog stays open after the notice
            // is closed.
            null, is TemplateContent.Unknown -> {
                AlertDialogBuilder(context, com.brarotro.conversations.sdk.ui.R.style.CM_AlertDialog)
                        .setMessage(R.string.sorry_the_content_type_of_this_template_is_not_supported_yet)
                        .setPositiveButton(R.string.dialog_ok) { dialog, _ -> dialog.dismiss() }
                        .show()
            }
        }
    }

    /**
     * Inflated without a parent, then attached as the dialog's content in init.
     */
    private val binding: DialogSelectTemplateBinding =
            DialogSelectTemplateBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
            )

    /**
     * Built in onCreate and collected only between onStart and onStop.
     */
    private var templatesFlow: Flow<PagingData<Template>>? = null
    /**
     * Holds the running collection so that onStop can cancel it.
     */
    private var templatesJob: Job? = null

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pages start at key 0 with TEMPLATE_PER_PAGE items each. Paging calls the factory
        // whenever it needs a fresh source, for example after refresh(), so every generation gets
        // its own TemplateDataSource.
        templatesFlow = Pager(
                config = PagingConfig(pageSize = TEMPLATE_PER_PAGE),
                initialKey = 0,
                pagingSourceFactory = {
                    TemplateDataSource(templatesManager, channel, showOnlyRegisteredTemplates, sender)
                }
        ).flow
                .onEach {
                    // A new PagingData clears any error left by showError and shows the list again
                    // before the data is submitted.
                    binding.errorView.hide()
                    binding.errorView.clear()
                    binding.templates.show()
                    templateAdapter.submitData(it)
                }
        binding.templates.adapter = templateAdapter
        // Tints the toolbar's back icon black, if the toolbar has one.
        binding.toolbar.navigationIcon?.let {
            DrawableCompat.setTint(it, ContextCompat.getColor(context, com.brarotro.conversations.common.R.color.cm_color_black))
        }
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // Cancelling by back press or an outside touch goes through the same dismiss path as the
        // toolbar button.
        setOnCancelListener {
            dismiss()
        }

        // Errors from both appending pages and refreshing are forwarded as TemplateError events.
        // Showing them is left to whoever collects templateEvents, for example through showError.
        templateAdapter.addLoadStateListener { loadState ->
            loadState.append.takeIf { it is LoadState.Error }?.let {
                templateEventChannel.tryEmit(TemplateEvent.TemplateError((it as LoadState.Error).error))
            }
            loadState.refresh.takeIf { it is LoadState.Error }?.let {
                templateEventChannel.tryEmit(TemplateEvent.TemplateError((it as LoadState.Error).error))
            }
            // The refresh spinner stays visible while either a page append or a full refresh is
            // loading.
            binding.swipeToRefreshTemplates.isRefreshing = loadState.append is LoadState.Loading ||
                    loadState.refresh is LoadState.Loading
        }
        binding.swipeToRefreshTemplates.setOnRefreshListener {
            // Invalidates the current data, so the Pager asks the factory for a new source
            // starting again at key 0.
            templateAdapter.refresh()
        }
    }

    override fun onStart() {
        super.onStart()
        // launchIn returns the collecting Job. The Job is null if templatesFlow was never built.
        templatesJob = templatesFlow?.launchIn(lifecycleScope)
    }

    override fun onStop() {
        // Stops the collection so that no paging work or UI updates run while the dialog is
        // stopped.
        templatesJob?.cancel()
        templatesJob = null
        super.onStop()
    }

    /**
     * A null title or detail leaves the error view's current text in place, and the image defaults
     * to ERROR. The list becomes invisible rather than gone, so it keeps its place in the layout.
     */
    fun showError(
            title: String? = null,
            detail: String? = null,
            image: ErrorView.Image = ErrorView.Image.ERROR
    ) {
        title?.let {
            binding.errorView.setTitle(it)
        }
        detail?.let {
            binding.errorView.setMessage(it)
        }
        binding.errorView.setImage(image)
        binding.errorView.visible()
        binding.templates.invisible()
    }

    /**
     * The row layout is inflated in the default argument, so onCreateViewHolder only has to pass
     * the parent.
     */
    private class TemplateViewHolder(
            parent: ViewGroup,
            private val binding: RowTemplateBinding =
                    RowTemplateBinding.bind(
                            LayoutInflater.from(parent.context).inflate(R.layout.row_template, parent, false)
                    )
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = itemView.context
        fun bind(template: Template, isSelected: Boolean, onClick: (Template) -> Unit) {
            binding.root.setOnClickListener {
                onClick(template)
            }
            binding.templateName.text = template.name
            // The secondary text depends on the content type: a description of plain text, a
            // highlighted template body, or otherwise just a description of the type.
            binding.templateText.text = when (val content = template.content) {
                is TemplateContent.Text -> content.type.description(context, content.text ?: "")
                is TemplateContent.Template -> {
                    // Every {{n}} placeholder becomes the localized value string. If that string
                    // were "X", "Hi {{1}}, code {{2}}" would become "Hi X, code X", and "X" would
                    // be highlighted at indices 3 and 11.
                    val templateText = content.template ?: ""
                    val value = context.getString(R.string.value)
                    // Placeholders like {{1}} are replaced by a highlighted value text
                    templateText
                            .replace(Regex("""\{\{\d+\}\}"""), value)
                            .let {
                                // Records the start of each non-overlapping match of the value
                                // text. Text in the template body that already equals the value
                                // string is highlighted too.
                                val occurrences: MutableList<Int> = ArrayList()
                                var index = 0
                                while (index >= 0) {
                                    index = it.indexOf(value, index)
                                    if (index >= 0) {
                                        occurrences.add(index)
                                        index += value.length
                                    }
                                }
                                val spanned = SpannableString(it)
                                if (occurrences.isNotEmpty()) {
                                    // Walks the matches from last to first, adding a background
                                    // and a foreground color span over each one.
                                    val iterator = occurrences.listIterator(occurrences.size)
                                    while (iterator.hasPrevious()) {
                                        val c = iterator.previous()
                                        val background = BackgroundColorSpan(
                                                ContextCompat.getColor(
                                                        context,
                                                        com.brarotro.conversations.common.R.color.cm_color_background_secondary
                                                )
                                        )
                                        // EXCLUSIVE_INCLUSIVE means text inserted at the end of a
                                        // span would take on its style, but text inserted at the
                                        // start would not.
                                        spanned.setSpan(
                                                background,
                                                c,
                                                c + value.length,
                                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                        )
                                        val foreground = ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                        context,
                                                        com.brarotro.conversations.common.R.color.cm_color_gray
                                                )
                                        )
                                        spanned.setSpan(
                                                foreground,
                                                c,
                                                c + value.length,
                                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                        )
                                    }
                                }
                                spanned
                            }
                }
                else -> {
                    // Other content types show only their type description; null content shows an
                    // empty line.
                    content?.type?.description(context) ?: ""
                }
            }
            when (template.content) {
                // Unsupported rows are dimmed to half opacity to match the notice the click
                // handler shows for them.
                null, is TemplateContent.Unknown -> binding.constraintLayout.alpha = 0.5f
                else -> binding.constraintLayout.alpha = 1f
            }
            // Only text and template rows set the radio's checked state.
            when (template.content) {
                is TemplateContent.Text, is TemplateContent.Template -> {
                    binding.radioButton.isChecked = isSelected
                }
            }
            // The radio is visible only on the row that matches the preselected template.
            binding.radioButton.visibility = if (isSelected) View.VISIBLE else View.GONE
            if (template.channel == MessageChannel.WHATSAPP) {
                binding.templateIcon.setImageResource(com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_whatsapp_color_40)
            } else {
                binding.templateIcon.setImageResource(com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_icon_text_template)
            }
            // WhatsApp templates marked external get the registered label. Otherwise one tag shows
            // its name, and several show the first name plus the count of the others, so three
            // tags A, B, C give R.string.more formatted with A and 2. An empty result becomes
            // null.
            val templateTags = when {
                template.channel == MessageChannel.WHATSAPP && template.external == true -> {
                    context.getString(R.string.registered_by_whatsapp)
                }
                !template.tags.isNullOrEmpty() -> {
                    when (template.tags!!.size) {
                        1 -> template.tags!!.first().name ?: ""
                        else -> context.getString(R.string.more, template.tags!!.first().name, template.tags!!.size - 1)
                    }
                }
                else -> {
                    ""
                }
            }.takeIf { it.isNotEmpty() }

            // A null label hides both the tags line and its divider.
            if (templateTags != null) {
                binding.templateTags.text = templateTags
                binding.templateTags.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.templateTags.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
        }

        /**
         * Used for placeholder rows: it resets the text, icon and opacity and hides the divider.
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
     * The selection is fixed when the adapter is built and is matched by equals against each bound
     * item.
     */
    private class TemplateAdapter(private val selectedTemplate: Template?, private val onClick: (Template) -> Unit) :
            PagingDataAdapter<Template, TemplateViewHolder>(TemplateDiff) {
        override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
            val type = getItem(position)
            // getItem returns null for a placeholder that has not loaded yet, so the row is
            // blanked instead of bound.
            if (type == null) {
                holder.clear()
            } else {
                holder.bind(type, type == selectedTemplate, onClick)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TemplateViewHolder(parent)
    }

    /**
     * Rows match by template id and are redrawn only when the templates are not equal.
     */
    private object TemplateDiff : DiffUtil.ItemCallback<Template>() {

        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean {
            return oldItem == newItem
        }
    }
}
