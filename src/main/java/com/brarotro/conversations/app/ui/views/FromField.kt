/*
 * A "From" picker on a dropdown text input lets the user choose a message sender from the SDK's
 * contact senders. `init` launches a coroutine that fetches the senders, turns them into a
 * grouped, sorted list of header and sender items for the adapter, and fetches again on network
 * availability while no adapter has been set. Selections go through `senderEvents`, exposed as
 * `value`, whose collector draws the chosen sender with a channel icon and text ellipsized to fit.
 * Saved state keeps the replayed sender and re-emits it on restore, and closing the dropdown hides
 * the icon and resets the padding.
 */
package com.brarotro.conversations.app.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.shape.MaterialShapeUtils
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_DROPDOWN_MENU
import com.brarotro.conversations.common.R
import com.brarotro.conversations.app.R as AppR
import com.google.android.material.R as MaterialR
import com.brarotro.conversations.app.utils.whenAvailable
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.utils.px
import com.brarotro.conversations.sdk.utils.readableName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ChannelComparator
import unnamed.FromFieldBinding
import unnamed.NetworkStatus
import unnamed.SenderAdapter
import unnamed.SenderAdapter.Item.SenderHeader
import unnamed.SenderAdapter.Item.SenderItem
import unnamed.SenderItemComparator
import unnamed.yz2

class FromField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: FromFieldBinding = FromFieldBinding.inflate(LayoutInflater.from(context), this)
    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails and the replay cache always holds the
     * latest sender, which onSaveInstanceState reads back.
     */
    private val senderEvents = MutableSharedFlow<Sender>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val value: SharedFlow<Sender> = senderEvents.asSharedFlow()

    init {
        // Closing the dropdown hides the channel icon, restores the dropdown end icon and sets the
        // left padding to three times 16.px instead of the 56.px used while a sender is shown.
        binding.input.setOnDismissListener {
            binding.iconView.isGone = true
            binding.inputLayout.endIconMode = END_ICON_DROPDOWN_MENU

            val paddingPx = 16.px * 3

            binding.input.setPadding(
                paddingPx,
                binding.input.paddingTop,
                binding.input.paddingRight,
                binding.input.paddingBottom
            )
        }
        binding.inputLayout.hint = context.getString(R.string.from)
        // TYPE_NULL keeps the soft keyboard from opening, so the field works only as a picker.
        binding.input.inputType = InputType.TYPE_NULL
    }

    /**
     * Loads the senders, shows every selected sender and loads them again
     * whenever the network becomes available while no adapter is set.
     */
    fun init(scope: CoroutineScope, sdk: ConversationsMobile, networkStatus: NetworkStatus) {
        // The collector starts only after the first fetch returns; because the flow replays, a
        // sender restored earlier is still drawn. The adapter is set only on a successful,
        // non-empty fetch, so the network callback retries after failures or empty results.
        scope.launch {
            getSenders(sdk)
            value.onEach { showSelectedValue(it) }.launchIn(this)
            networkStatus.whenAvailable(this) {
                if (binding.input.adapter == null) {
                    getSenders(sdk)
                }
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            state.sender?.let {
                // Re-emitting puts the restored sender back into the replay cache, so the
                // collector redraws it and the next save keeps it.
                senderEvents.tryEmit(it)
            }
            super.onRestoreInstanceState(state.superState)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The sender is null when nothing has been chosen or restored yet.
        return SavedState(super.onSaveInstanceState(), value.replayCache.firstOrNull())
    }

    private suspend fun getSenders(mobile: ConversationsMobile) {
        // While loading, a custom end icon tinted with the primary color is shown and started if
        // it is Animatable.
        binding.inputLayout.apply {
            endIconMode = END_ICON_CUSTOM
            endIconDrawable = MaterialShapeUtils.G(context)
                .apply { (this as? Animatable)?.start() }
            setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, AppR.color.colorPrimary)))
        }

        // Any thrown failure becomes null, so failure and an empty list lead to different error
        // messages.
        val senders = runCatching {
            mobile.contacts().getSenders()
        }.onFailure {
            yz2.a(it)
        }.getOrNull()

        if (senders == null) {
            showError(context.getString(R.string.failed_to_obtain_sender_values))
        } else if (senders.isEmpty()) {
            showError(context.getString(R.string.no_sender_values_available))
        } else {
            binding.inputLayout.apply {
                endIconMode = END_ICON_DROPDOWN_MENU
            }
            // Senders grouped by channel, each group preceded by a header with the channel's name
            val results = senders.asSequence().filter {
                it.channel != null
            }.filter {
                // A WhatsApp sender is kept only when whatsAppTemplatesSupported is exactly true;
                // null counts as unsupported.
                it.channel != MessageChannel.WHATSAPP || it.whatsAppTemplatesSupported == true
            }.map {
                SenderItem(it)
            }.groupBy {
                // The non-null assertion cannot throw because senders without a channel were
                // filtered out above.
                it.sender.channel!!
            }.toSortedMap(ChannelComparator()).flatMap { (channel, items) ->
                listOf(
                    SenderHeader(channel.readableName(context)),
                    *items.sortedWith(SenderItemComparator()).toTypedArray()
                )
            }

            binding.input.apply {
                // The position indexes results, the same list handed to the adapter, so both must
                // keep the same order.
                onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                    senderEvents.tryEmit((results[position] as SenderItem).sender)
                }
            }

            binding.inputLayout.apply {
                error = null
            }
            binding.input.apply {
                adapter = SenderAdapter(this@FromField.context, results)
                // A size of 2 means one header and one sender, so that sender is drawn without
                // user action; it is only displayed, not emitted, so value and saved state do not
                // get it.
                if (results.size == 2) {
                    showSelectedValue((results.last() as SenderItem).sender)
                }
            }
        }
    }

    /**
     * Shows the error icon, tint and message, and clears the list selection.
     */
    private fun showError(message: String) {
        binding.inputLayout.apply {
            endIconMode = END_ICON_CUSTOM
            setEndIconDrawable(MaterialR.drawable.mtrl_ic_error)
            endIconTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, AppR.color.colorError))
            error = message
        }
        binding.input.clearListSelection()
    }

    fun showSelectedValue(sender: Sender) {
        binding.iconView.apply {
            imageResource = MaterialShapeUtils.B(sender.channel)
            isVisible = true
        }
        // The wider left padding leaves room for the channel icon.
        val paddingPx = 56.px
        binding.input.setPadding(
            paddingPx,
            binding.input.paddingTop,
            binding.input.paddingRight,
            binding.input.paddingBottom
        )

        // End icon width is the widest LinearLayout child of the layout's first child when that
        // child is a FrameLayout, otherwise 0.
        val endIconsWidth = binding.inputLayout
            .getChildAt(0)
            .let {
                it as? FrameLayout
            }
            ?.children?.map {
                (it as? LinearLayout)?.width ?: 0
            }?.maxOrNull() ?: 0

        val readable = MaterialShapeUtils.b(sender)
        // For example, a measured width of 600 px, icons of 120 px and padding of 168 px leave 312
        // px for the text; before the first layout the width is 0 and the text is left whole.
        val text =
            if (binding.input.measuredWidth != 0) {
                TextUtils.ellipsize(
                    readable,
                    binding.input.paint,
                    (binding.input.measuredWidth - endIconsWidth - paddingPx).toFloat(),
                    TextUtils.TruncateAt.END
                ).toString()
            } else {
                readable
            }
        // Passing false stops the dropdown from filtering its items against the new text.
        binding.input.setText(text, false)
    }

    /**
     * The sender is written after the super state, and the parcel constructor reads both back in
     * that same order.
     */
    data class SavedState(val superState: Parcelable?, val sender: Sender?) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(SavedState::class.java.classLoader),
            parcel.readParcelable(SavedState::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(superState, flags)
            parcel.writeParcelable(sender, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds a Parcelable's creator through the static field named CREATOR, which this
         * companion name provides.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
