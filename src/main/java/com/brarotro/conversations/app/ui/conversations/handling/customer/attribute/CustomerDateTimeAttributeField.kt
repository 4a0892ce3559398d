/*
 * A view that edits a customer profile date-time attribute through separate date and time fields,
 * each opening a picker dialog. The secondary constructor parses the stored value into the
 * listener's time zone, decides whether editing is allowed and wires both pickers. Each picker
 * builds a new OffsetDateTime and hands it to update, which saves it as UTC text through the
 * listener inside the lifecycle scope. Only when that save succeeds are the cached attribute and
 * dateTime replaced and the fields redrawn. The lateinit fields and click handlers are set only by
 * the secondary constructor.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.attribute

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.shape.MaterialShapeUtils
import com.brarotro.conversations.common.R
import com.brarotro.conversations.app.R as AppR
import com.brarotro.conversations.sdk.utils.DateTimeFormats
import com.brarotro.conversations.sdk.models.contacts.CustomerAttributeDataType
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttribute
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.CustomerDateTimeAttributeFieldBinding
import unnamed.CustomerDateTimeAttributeListener
import unnamed.TextChangedWatcher

class CustomerDateTimeAttributeField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding =
        CustomerDateTimeAttributeFieldBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var attribute: CustomerProfileAttribute
    private lateinit var listener: CustomerDateTimeAttributeListener
    private lateinit var coroutineScope: LifecycleCoroutineScope

    /**
     * Value currently shown, at the offset of the listener's zone; null when the attribute has no
     * value or it failed to parse, so both fields get null text.
     */
    private var dateTime: OffsetDateTime? = null

    constructor(
        context: Context,
        attribute: CustomerProfileAttribute,
        listener: CustomerDateTimeAttributeListener,
        fragmentManager: FragmentManager,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
    ) : this(context) {
        // Each programmatically created field gets its own generated view id.
        id = View.generateViewId()
        this.attribute = attribute
        this.listener = listener
        this.coroutineScope = lifecycleCoroutineScope

        val value = attribute.value
        val zoneId = listener.timeZone()
        // The stored value is either epoch milliseconds or an ISO date-time string
        dateTime = value?.runCatching {
            // A purely numeric value is read as epoch milliseconds in UTC, so "0" becomes the
            // epoch at offset Z. Any other text must parse as an ISO date-time. A parse failure is
            // caught by runCatching, which leaves dateTime null.
            val dateTime = toLongOrNull()?.let {
                OffsetDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC)
            } ?: OffsetDateTime.parse(
                this,
                DateTimeFormatter.ISO_DATE_TIME
            )

            // The offset is looked up for this exact instant, so the zone's daylight-saving rules
            // apply.
            val offset = zoneId.rules.getOffset(dateTime.toInstant())

            dateTime.withOffsetSameInstant(offset)
        }?.getOrNull()

        // Editing needs isEditable true, isReadOnly explicitly false and a DATE_TIME type; a null
        // flag disables the field. This goes through the setEnabled override, so the child fields
        // follow.
        isEnabled = attribute.isEditable == true
                && attribute.isReadOnly == false
                && attribute.dataType == CustomerAttributeDataType.DATE_TIME

        binding.title.text = MaterialShapeUtils.Q(attribute, context)
        val endIconTint =
            ContextCompat.getColorStateList(context, R.color.cm_brand_enabled_disabled_color_selector)
        binding.dateField.setEndIcon(AppR.drawable.ic_date, endIconTint)
        binding.timeField.setEndIcon(AppR.drawable.ic_time, endIconTint)

        // The time field stays disabled while the date text is blank, even when the whole view is
        // enabled.
        binding.dateField.binding.editText.addTextChangedListener(TextChangedWatcher(
            { text, _, _, _ ->
                binding.timeField.isEnabled = isEnabled && !text.isNullOrBlank()
            }
        ))

        displayDateTime(dateTime)

        binding.dateField.setOnClickListener {
            DatePickerDialog.using {
                initialDate(dateTime?.toLocalDate())
                timeZone(timeZone = listener.timeZone())
                block {
                    // The picked date keeps the current time, or midnight when none is set. The
                    // offset comes from the zone's rules at the start of that day, read from the
                    // listener when the dialog confirms.
                    val updatedDateTime = OffsetDateTime.of(
                        it,
                        dateTime?.toLocalTime() ?: LocalTime.of(0, 0),
                        listener.timeZone().rules.getOffset(it.atStartOfDay())
                    )

                    update(newDateTime = updatedDateTime)
                }
            }.setPositiveButton(R.string.dialog_ok)
                .setNegativeButton(R.string.cancel)
                .showIgnoringState(fragmentManager)
        }

        binding.timeField.setOnClickListener {
            TimeDialog.using {
                initialTime(dateTime?.toLocalTime())
                block {
                    // The picked time keeps the current date, or today's system date when none is
                    // set, and the current offset, or UTC. For example, hour 25 becomes 23, and a
                    // null minute becomes 0.
                    val updatedDateTime = OffsetDateTime.of(
                        dateTime?.toLocalDate() ?: LocalDate.now(),
                        LocalTime.of(clampValue(hour, 0, 23), clampValue(minute, 0, 59)),
                        dateTime?.offset ?: ZoneOffset.UTC
                    )

                    update(newDateTime = updatedDateTime)
                }
            }.setPositiveButton(R.string.dialog_ok)
                .setNegativeButton(R.string.cancel)
                .showIgnoringState(fragmentManager)
        }
    }

    /**
     * The value is saved as UTC text, so 10:00+02:00 is sent as 08:00 in the
     * CUSTOMER_ATTR_DATE_TIME format.
     */
    private fun update(newDateTime: OffsetDateTime) {
        coroutineScope.launch {
            val updateValue =
                newDateTime.withOffsetSameInstant(ZoneOffset.UTC)
                    .format(DateTimeFormats.CUSTOMER_ATTR_DATE_TIME.formatter())

            val updatedAttrData = MaterialShapeUtils.p(attribute, updateValue, false)

            // If the listener reports failure, the attribute, dateTime and displayed text all keep
            // their previous values. On success, dateTime keeps the picked offset rather than UTC.
            if (listener.updateAttribute(updatedAttrData)) {
                attribute = attribute.copy(value = updatedAttrData.value)
                dateTime = newDateTime
                displayDateTime(newDateTime)
            }
        }
    }

    /**
     * A null dateTime sets both fields to null text. A formatting exception is logged rather than
     * thrown.
     */
    private fun displayDateTime(dateTime: OffsetDateTime?) {
        runCatching {
            val date = dateTime?.format(DateTimeFormats.DATE.formatter())
            val time = dateTime?.format(DateTimeFormats.TIME.formatter())

            binding.dateField.setText(date, false)
            binding.timeField.setText(time, false)
        }.onFailure {
            Timber.tag(binding.javaClass.simpleName)
                .e(it, "DateTime parsing error")
        }
    }

    /**
     * A null value returns 0 regardless of min; otherwise the value is limited to the range from
     * min to max.
     */
    private fun clampValue(value: Int?, min: Int, max: Int): Int {
        if (value == null) {
            return 0
        }

        return max(min(value, max), min)
    }

    /**
     * The title is dimmed to 0.6 alpha when disabled. Both child fields take the same state, so
     * enabling also enables the time field even when the date is blank.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.title.alpha = if (enabled) 1f else 0.6f
        binding.dateField.isEnabled = enabled
        binding.timeField.isEnabled = enabled
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
