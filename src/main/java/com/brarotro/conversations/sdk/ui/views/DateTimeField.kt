/*
 * A compound view that shows one OffsetDateTime as separate date and time text fields, each
 * opening a Material picker when clicked. init must run, either directly or through the secondary
 * constructor, before a pick can be committed, because the picker listeners read the attribute,
 * coroutine scope and update callback it stores. A confirmed pick builds a new value and launches
 * updateAttribute in the scope. Only when the callback returns true is the stored attribute copied
 * and the fields re-rendered. The time field stays disabled while the date text is blank, and
 * child view state is kept inside this view's own saved state.
 */
package com.brarotro.conversations.sdk.ui.views

import android.content.Context
import timber.log.Timber
import android.content.res.ColorStateList
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.databinding.WidgetCustomerDatetimeAttributeFieldBinding
import com.brarotro.conversations.sdk.ui.utils.getColorStateListCompat
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat
import com.brarotro.conversations.sdk.ui.utils.px
import com.brarotro.conversations.sdk.utils.DateTimeFormats
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The inflated binding attaches its layout to this view. The plain constructors leave attribute,
 * scope and callback unset, so pickers opened before init cannot commit anything.
 */
class DateTimeField @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle, defStyleRes) {

    /**
     * Editing is allowed only when isEditable is true and isReadOnly is false. hint also prefixes
     * the picker fragment tags, zoneId fixes the zone of a day chosen in the date picker, and
     * backwardsConstraint limits that picker to dates from now on.
     */
    data class Attributes(
        val isEditable: Boolean,
        val isReadOnly: Boolean,
        val value: OffsetDateTime?,
        val hint: String,
        val zoneId: ZoneId,
        val backwardsConstraint: Boolean = false
    )

    /**
     * Replaced by a copy holding the new value after each update the callback accepts.
     */
    private var attribute: Attributes? = null
    private var coroutineScope: CoroutineScope? = null
    /**
     * Returns true when the value was accepted; a false result leaves both the stored attribute
     * and the shown text unchanged.
     */
    private var update: (suspend (OffsetDateTime?) -> Boolean)? = null

    private val binding = WidgetCustomerDatetimeAttributeFieldBinding.inflate(LayoutInflater.from(context), this)

    constructor(
        context: Context,
        attribute: Attributes,
        fragmentManager: FragmentManager,
        coroutineScope: CoroutineScope,
        update: suspend (OffsetDateTime?) -> Boolean
    ) : this(context) {
        // A generated id gives a view built in code an id under which the framework can save and
        // restore its state.
        id = View.generateViewId()
        init(attribute, fragmentManager, coroutineScope, update)
    }

    fun init(
        attribute: Attributes,
        fragmentManager: FragmentManager,
        coroutineScope: CoroutineScope,
        update: suspend (OffsetDateTime?) -> Boolean
    ) {
        this.coroutineScope = coroutineScope
        this.update = update

        this.attribute = attribute
        val isEditAllowed = attribute.isEditable && !attribute.isReadOnly
        isEnabled = isEditAllowed
        binding.hint.text = attribute.hint

        val endIconDrawableColor = context.getColorStateListCompat(R.color.cm_brand_enabled_disabled_color_selector)
        binding.dateInputLayout.setEndIcon(
            com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_date,
            endIconDrawableColor
        )
        binding.timeInputLayout.setEndIcon(
            com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_time,
            endIconDrawableColor
        )

        binding.dateText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Any change to the date text re-evaluates the time field, so it becomes clickable as
            // soon as a date is shown.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.setTimeFieldEnabled(isEditAllowed)
            }
        })

        // Filled before the click listeners exist, with the text placed at once rather than after
        // layout.
        updateFields(attribute.value)

        // Fragment tags derive from the hint, so fields with different hints keep separate picker
        // fragments across recreation.
        binding.dateText.setOnClickListener { createDatePicker().show(fragmentManager, getUniqueDatePickerTag()) }
        binding.timeText.setOnClickListener { createTimePicker().show(fragmentManager, getUniqueTimePickerTag()) }

        // Pickers restored by the fragment manager need their listeners attached again
        (fragmentManager.findFragmentByTag(getUniqueDatePickerTag()) as? MaterialDatePicker<Long>)
            ?.addOnPositiveButtonClickListener(datePickerListener())

        (fragmentManager.findFragmentByTag(getUniqueTimePickerTag()) as? MaterialTimePicker)
            ?.let { it.addOnPositiveButtonClickListener(it.timePickerListener()) }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled field dims its hint to 60 percent opacity in addition to disabling both
        // inputs.
        binding.hint.alpha = if (enabled) 1f else 0.6f
        binding.dateText.isEnabled = enabled
        binding.setTimeFieldEnabled(enabled)
    }

    private fun WidgetCustomerDatetimeAttributeFieldBinding.setTimeFieldEnabled(enabled: Boolean) {
        // The time input needs both the enabled flag and some date text, because a time is only
        // chosen on top of an existing date.
        timeText.isEnabled = enabled && !dateText.text.isNullOrBlank()
    }

    private fun TextInputLayout.setEndIcon(@DrawableRes endIconRes: Int, tint: ColorStateList?) {
        setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
        endIconDrawable = context.getDrawableCompat(endIconRes)
        setEndIconTintList(tint)
    }

    internal suspend fun updateAttribute(value: OffsetDateTime?) {
        // Before init there is no callback, so the call does nothing.
        val update = update ?: return

        if (update(value)) {
            attribute = attribute?.copy(value = value)
            updateFields(value)
        }
    }

    private fun updateFields(dateTime: OffsetDateTime?) {
        // A formatting failure is only logged and leaves the previous text in place.
        runCatching {
            val formattedDate = dateTime?.format(DateTimeFormats.DATE.formatter)
            val formattedTime = dateTime?.format(DateTimeFormats.TIME.formatter)
            binding.dateInputLayout.setText(formattedDate, false)
            binding.timeInputLayout.setText(formattedTime, false)
        }.onFailure { e ->
            Timber.tag(binding.javaClass.simpleName)
            Timber.v(e, "DateTime parsing error")
        }
    }

    /**
     * With ellipsize, the text is set only after layout, once the width is known. For example, a
     * 400 px layout with 16 px paddings and a 132 px end icon (44.px at density 3) leaves
     * 400-16-16-132-10 = 226 px, and longer text is cut with an ending ellipsis.
     */
    fun TextInputLayout.setText(text: String?, ellipsize: Boolean = true) {
        var textToSet = text
        if (ellipsize) {
            doOnLayout {
                val inputWidth = measuredWidth
                // Blank text or a zero width skips truncation, and the text is set unchanged.
                if (!text.isNullOrBlank() && inputWidth > 0) {
                    val endIconsWidth = if (isEndIconVisible) 44.px else 0

                    // Room left for the text once paddings and the end icon are taken off
                    val textWidth = inputWidth - paddingStart - paddingEnd - endIconsWidth - 10
                    textToSet = TextUtils.ellipsize(
                        text,
                        editText?.paint,
                        textWidth.toFloat(),
                        TextUtils.TruncateAt.END
                    ).toString()
                }
                editText?.setText(textToSet)
            }
        } else {
            this.editText?.setText(textToSet)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a SavedState carries child states. Any other parcel goes straight to the
        // superclass.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            state.childrenStates?.let { restoreChildViewStates(it) }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.childrenStates = saveChildViewStates()
        return savedState
    }

    /**
     * Freezing self only keeps children from writing their own entries into the shared container.
     * Their state travels inside this view's SavedState instead, so several fields with the same
     * child ids do not overwrite each other.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    private fun getUniqueDatePickerTag() = attribute?.hint + TAG_DATE_PICKER
    private fun getUniqueTimePickerTag() = attribute?.hint + TAG_TIME_PICKER

    private fun createDatePicker(): MaterialDatePicker<Long> {
        val editValue = attribute?.value

        val menuDialogTitle = context.getString(R.string.edit_dialog, context.getString(R.string.date))
        val datePickerDialog = MaterialDatePicker.Builder.datePicker()
            .setTitleText(menuDialogTitle)
            .apply {
                // The picker selects a day by its UTC-midnight millis, so the local date-time is
                // read as if in UTC. This keeps the shown wall-clock day instead of shifting it by
                // the value's offset.
                val timestamp = editValue?.toLocalDateTime()?.toInstant(ZoneOffset.UTC)?.toEpochMilli()
                if (timestamp != null) {
                    setSelection(timestamp)
                }

                // DateValidatorPointForward.now() disables every day before the current one.
                if (attribute?.backwardsConstraint == true) {
                    CalendarConstraints.Builder()
                        .setValidator(DateValidatorPointForward.now())
                        .build().also { calendarConstraints ->
                            setCalendarConstraints(calendarConstraints)
                        }
                }
            }
            .build()

        // Listeners are added on every creation, because a picker fragment restored after
        // recreation loses them; init re-adds them for restored pickers.
        datePickerDialog.addOnPositiveButtonClickListener(datePickerListener())

        return datePickerDialog
    }

    private fun datePickerListener(): (Long) -> Unit = { date ->
        runCatching {
            val editValue = attribute?.value
            // The chosen millis are read in UTC to recover the picked day, which is then set at
            // midnight in the attribute's zone. The previous hour and minute are kept, so a prior
            // 14:37 stays 14:37 on the new day, and with no prior value the time becomes 00:00.
            val newValue = Instant.ofEpochMilli(date).atZone(ZoneOffset.UTC).toLocalDate()
                .atStartOfDay(attribute?.zoneId)
                .withHour(editValue?.hour.valueInRangeOrZero(0, 23))
                .withMinute(editValue?.minute.valueInRangeOrZero(0, 59))
                .withSecond(0)
                .toOffsetDateTime()

            // With no scope the new value is dropped silently.
            coroutineScope?.launch {
                updateAttribute(newValue)
            }
        }.onFailure {
            Timber.tag(javaClass.simpleName)
            Timber.v(it, "createDatePicker() Update date failed.")
        }
    }

    private fun createTimePicker(): MaterialTimePicker {
        val editValue = attribute?.value
        val menuDialogTitle = context.getString(R.string.edit_dialog, context.getString(R.string.time))

        // The picker opens on the stored hour and minute when a value exists, otherwise on the
        // picker's own default.
        val timePickerDialog = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
            .setTitleText(menuDialogTitle)
            .apply {
                if (editValue != null) {
                    setHour(editValue.hour)
                    setMinute(editValue.minute)
                }
            }
            .build()

        timePickerDialog.addOnPositiveButtonClickListener(timePickerDialog.timePickerListener())

        return timePickerDialog
    }

    private fun MaterialTimePicker.timePickerListener(): (View) -> Unit = {
        runCatching {
            val editValue = attribute?.value

            // Without a prior value the date comes from the current moment in the system zone, not
            // from the attribute's zoneId.
            val newValue = (editValue ?: OffsetDateTime.now())
                .withHour(hour.valueInRangeOrZero(0, 23))
                .withMinute(minute.valueInRangeOrZero(0, 59))
                .withSecond(0)

            coroutineScope?.launch {
                updateAttribute(newValue)
            }
        }.onFailure {
            Timber.tag(javaClass.simpleName)
            Timber.v(it, "createTimePicker() Update time failed.")
        }
    }

    /**
     * Clamps into min..max, so 25 with max 23 gives 23, and null gives 0.
     */
    private fun Int?.valueInRangeOrZero(min: Int, max: Int): Int =
        if (this != null) Math.max(Math.min(this, max), min) else 0

    /**
     * These suffixes are appended to the hint to form each field's picker fragment tags.
     */
    companion object {
        const val TAG_DATE_PICKER = "DatePickerTag"
        const val TAG_TIME_PICKER = "TimePickerTag"
    }
}
