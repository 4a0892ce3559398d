/*
 * A clickable form field shows one customer profile attribute and lets the user edit it through a
 * dialog chosen by the attribute's data type. init stores the attribute, the listener and the
 * coroutine scope, then sets the hint, the formatted text and the end icon, and enables clicks
 * only for editable, supported attributes. A click opens a text input dialog, a bottom sheet
 * chooser or a date picker, and each of their results goes to update. update asks the listener to
 * persist the change and, on success, replaces the stored attribute and redraws the text. init
 * must run before any click or update, because those read the lateinit fields.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.attribute

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.views.BottomSheetChooser
import com.brarotro.conversations.app.ui.views.BottomSheetRow
import com.brarotro.conversations.app.ui.views.input.ClickableField
import com.brarotro.conversations.app.ui.views.input.TextInputDialogFragment
import com.brarotro.conversations.app.ui.views.input.TextInputDialogFragmentArgs
import com.brarotro.conversations.app.ui.views.input.TextInputType
import com.brarotro.conversations.app.utils.createUpdate
import com.brarotro.conversations.app.utils.localizedName
import com.brarotro.conversations.app.utils.readableName
import com.brarotro.conversations.common.R as CommonSdkR
import com.brarotro.conversations.sdk.models.contacts.CustomerAttributeDataType
import com.brarotro.conversations.sdk.models.contacts.CustomerAttributeType
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttribute
import com.brarotro.conversations.sdk.models.contacts.PersonType
import com.brarotro.conversations.sdk.models.people.Gender
import com.brarotro.conversations.sdk.ui.R as CmR
import com.brarotro.conversations.sdk.ui.utils.getColorStateListCompat
import com.brarotro.conversations.sdk.utils.DateTimeFormats
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Views built through the XML constructors never get an attribute, so their owner must call init
 * before the field is clicked or updated.
 */
@SuppressLint("ViewConstructor")
class CustomerAttributeField @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : ClickableField(context, attributes, defStyle, defStyleRes) {

    /**
     * After each successful update this is replaced by a copy, so later dialogs and formatting
     * read the new value.
     */
    private lateinit var attribute: CustomerProfileAttribute
    private lateinit var listener: CustomerAttributeListener
    private lateinit var coroutineScope: LifecycleCoroutineScope

    /**
     * Builds the field in code: it gives the view a generated id and then binds it through init.
     */
    constructor(
        context: Context,
        attribute: CustomerProfileAttribute,
        listener: CustomerAttributeListener,
        fragmentManager: FragmentManager,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
    ) : this(context) {
        id = generateViewId()
        init(attribute, listener, fragmentManager, lifecycleCoroutineScope)
    }

    fun init(
        attribute: CustomerProfileAttribute,
        listener: CustomerAttributeListener,
        fragmentManager: FragmentManager,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
    ) {
        this.attribute = attribute
        this.listener = listener
        this.coroutineScope = lifecycleCoroutineScope
        makeEditTextMultiline()
        with(binding.inputLayout) {
            hint = attribute.localizedName(this@CustomerAttributeField.context)
        }
        setText(attribute.formattedValue(), false)
        attribute.toEndIcon()?.let {
            setEndIcon(it, tint = context.getColorStateListCompat(CommonSdkR.color.cm_brand_enabled_disabled_color_selector))
        }
        // The nullable flags are compared explicitly, so a null isEditable counts as not editable
        // and a null isReadOnly counts as read-only; either one leaves the field disabled.
        isEnabled = attribute.isEditable == true && attribute.isReadOnly == false && attribute.isSupported()
        if (isEnabled) {
            setOnClickListener {
                openDetail(fragmentManager)
            }
        } else {
            // When the field is disabled, any listener from an earlier init call is cleared, so a
            // reused view stops opening dialogs.
            setOnClickListener(null)
        }
    }

    /**
     * Text-like types show the raw value. Choice types are mapped to a localized label and yield
     * null when the value is not recognised. Dates are reformatted, and a null data type shows an
     * empty string.
     */
    private fun CustomerProfileAttribute.formattedValue(): String? {
        return when (dataType) {
            CustomerAttributeDataType.STRING,
            CustomerAttributeDataType.DECIMAL,
            CustomerAttributeDataType.INTEGER,
            CustomerAttributeDataType.DATE_TIME,
            CustomerAttributeDataType.ARRAY,
            CustomerAttributeDataType.LIST_OF_OBJECTS,
            CustomerAttributeDataType.PERSON_ORIGIN,
            CustomerAttributeDataType.SERVICE_TYPE,
            -> value

            // Strict parsing only accepts the exact strings "true" and "false", which are the
            // identifiers the chooser writes; a value such as "True" yields null.
            CustomerAttributeDataType.BOOLEAN -> value?.toBooleanStrictOrNull()?.let { context.getString(it.readableName()) }

            // Gender names match case-insensitively, so "male" and "MALE" both resolve to the same
            // entry if the enum has it.
            CustomerAttributeDataType.GENDER -> value?.let { genderValue ->
                Gender.entries.firstOrNull { it.name.equals(genderValue, ignoreCase = true) }
            }?.let { context.getString(it.readableName()) }

            CustomerAttributeDataType.PERSON_TYPE -> value?.let { personTypeValue ->
                PersonType.entries.firstOrNull { it.name.equals(personTypeValue, ignoreCase = true) }
            }?.let { context.getString(it.readableName()) }

            CustomerAttributeDataType.DATE -> value?.formattedDate()

            null -> ""
        }
    }

    /**
     * If toLocalDate gives null or formatting throws, the original string is shown unchanged
     * instead of an empty field.
     */
    private fun String.formattedDate(): String {
        return runCatching { toLocalDate()?.format(DateTimeFormats.DATE.formatter) }.getOrNull() ?: this
    }

    /**
     * ARRAY, LIST_OF_OBJECTS, PERSON_ORIGIN, SERVICE_TYPE and a null data type are display-only,
     * because this check disables the field for them.
     */
    private fun CustomerProfileAttribute.isSupported(): Boolean {
        return when (dataType) {
            CustomerAttributeDataType.STRING,
            CustomerAttributeDataType.DECIMAL,
            CustomerAttributeDataType.INTEGER,
            CustomerAttributeDataType.BOOLEAN,
            CustomerAttributeDataType.GENDER,
            CustomerAttributeDataType.PERSON_TYPE,
            CustomerAttributeDataType.DATE,
            CustomerAttributeDataType.DATE_TIME,
            -> true

            else -> false
        }
    }

    /**
     * The dialog type follows the data type, and data types with no branch here open nothing.
     */
    private fun openDetail(fragmentManager: FragmentManager) {
        when (attribute.dataType) {
            CustomerAttributeDataType.STRING,
            CustomerAttributeDataType.DECIMAL,
            CustomerAttributeDataType.INTEGER,
            ->
                createTextInputDialog(attribute).show(fragmentManager, "TextInputDialogTag")

            CustomerAttributeDataType.BOOLEAN,
            CustomerAttributeDataType.GENDER,
            CustomerAttributeDataType.PERSON_TYPE,
            ->
                createBottomSheet()?.createDialog()?.show()

            CustomerAttributeDataType.DATE -> createDatePicker().show(fragmentManager, "DatePickerTag")

            else -> {}
        }
    }

    private fun createTextInputDialog(attribute: CustomerProfileAttribute): TextInputDialogFragment {
        val type = when (attribute.dataType) {
            CustomerAttributeDataType.STRING -> when {
                // The email keyboard is used only for a contact-information attribute whose name
                // is exactly "email"; every other string gets the multiline input.
                attribute.type == CustomerAttributeType.CONTACT_INFORMATION && attribute.name == "email" -> TextInputType.EMAIL

                else -> TextInputType.MULTILINE
            }

            CustomerAttributeDataType.DECIMAL -> TextInputType.DECIMAL

            CustomerAttributeDataType.INTEGER -> TextInputType.INTEGER

            else -> TextInputType.TEXT
        }
        val text = attribute.value
        val toolbar = context.getString(CommonSdkR.string.edit_dialog, attribute.name)
        val hint = attribute.name?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        // When the attribute has no maxLength, -1 is passed on in its place.
        val maxLength = attribute.maxLength ?: -1
        val tag = attribute.name.orEmpty()
        val arguments = TextInputDialogFragmentArgs(
            type = type,
            dialogTitle = toolbar,
            field = tag,
            initValue = text,
            inputHint = hint,
            maxLength = maxLength,
        ).toBundle()
        return TextInputDialogFragment().apply {
            this.arguments = arguments
            // This is the only path that passes withOldValue = true to update; the chooser and the
            // date picker use the default of false.
            this.onResultListener = { result -> update(result.value, true) }
        }
    }

    /**
     * Returns null for types without fixed choices, so openDetail then shows nothing. Each row
     * identifier is the string later stored as the new value.
     */
    private fun createBottomSheet(): BottomSheetChooser<String>? {
        val rows = when (attribute.dataType) {
            CustomerAttributeDataType.BOOLEAN -> listOf(true, false).map { it ->
                BottomSheetRow(
                    text = context.getString(it.readableName()),
                    identifier = it.toString(),
                    smallIcon = null,
                )
            }

            CustomerAttributeDataType.GENDER -> Gender.entries.map {
                BottomSheetRow(
                    text = context.getString(it.readableName()),
                    identifier = it.name,
                    smallIcon = null,
                )
            }

            // Only CUSTOMER and LEAD are offered as choices here, even though formattedValue can
            // display any PersonType entry.
            CustomerAttributeDataType.PERSON_TYPE -> listOf(
                PersonType.CUSTOMER,
                PersonType.LEAD,
            ).map {
                BottomSheetRow(
                    text = context.getString(it.readableName()),
                    identifier = it.name,
                    smallIcon = null,
                )
            }

            else -> return null
        }
        return BottomSheetChooser<String>(context).apply {
            this.setTitle(this.context.getString(CommonSdkR.string.edit_dialog, attribute.name))
            this.setRows(rows)

            // preselect current value
            attribute.value?.run { select(this) }

            // set listener for bottom sheet rows
            selectedRow
            setOnItemSelectedListener { value: String, dialog: BottomSheetDialog? ->
                dialog?.cancel()
                // The call is qualified so that it reaches the field's update method and not a
                // member of the chooser.
                this@CustomerAttributeField.update(value)
            }
        }
    }

    /**
     * MaterialDatePicker selections are epoch milliseconds at UTC midnight. The stored value is
     * therefore parsed, placed at the start of its day and converted in UTC; a value that cannot
     * be parsed leaves no preselection.
     */
    private fun createDatePicker(): MaterialDatePicker<Long> {
        val value = attribute.value
        return MaterialDatePicker
            .Builder
            .datePicker()
            .setTitleText(context.getString(CommonSdkR.string.edit_dialog, attribute.name))
            .apply { value?.toLocalDate()?.atStartOfDay()?.toInstant(ZoneOffset.UTC)?.toEpochMilli()?.let { setSelection(it) } }
            .build()
            .apply {
                addOnPositiveButtonClickListener { it ->
                    runCatching {
                        // The picked milliseconds are read back in UTC, and the result is
                        // formatted as an ISO local date string (yyyy-MM-dd), which is the first
                        // form toLocalDate tries. Zeroing the hour and minute does not change the
                        // resulting date.
                        val localDate = OffsetDateTime
                            .ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC)
                            .withHour(0)
                            .withMinute(0)
                            .toLocalDate()
                            .format(DateTimeFormatter.ISO_DATE)
                        update(localDate)
                    }.onFailure {
                        // Failures are only logged, and the field keeps its old value.
                        Timber.tag(this@CustomerAttributeField.javaClass.simpleName).e(it, "createDatePicker() Update date failed.")
                    }
                }
            }
    }

    /**
     * The end icon hints at the kind of editor: an edit icon for text input, a chevron for
     * choosers and a date icon for the picker. Data types with no editor get no icon.
     */
    private fun CustomerProfileAttribute.toEndIcon(): Int? {
        return when (dataType) {
            CustomerAttributeDataType.STRING,
            CustomerAttributeDataType.DECIMAL,
            CustomerAttributeDataType.INTEGER,
            -> R.drawable.ic_edit

            CustomerAttributeDataType.BOOLEAN,
            CustomerAttributeDataType.GENDER,
            CustomerAttributeDataType.PERSON_TYPE,
            -> CommonSdkR.drawable.cm_ic_chevron

            CustomerAttributeDataType.DATE -> CmR.drawable.cm_sdk_ui_ic_date

            else -> null
        }
    }

    /**
     * Tries three forms in order and returns the first that parses: an ISO date, a string of
     * digits read as epoch milliseconds and truncated to its UTC date, and a full offset
     * date-time. It returns null if none of them parse.
     */
    private fun String.toLocalDate(): LocalDate? {
        return runCatching { LocalDate.parse(this, DateTimeFormatter.ISO_DATE) }
            .getOrNull()
            ?: runCatching { toLongOrNull()?.run { OffsetDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneOffset.UTC).withHour(0).withMinute(0).toLocalDate() } }.getOrNull()
            ?: runCatching { OffsetDateTime.parse(this).toLocalDate() }.getOrNull()
    }

    /**
     * Runs on the lifecycle scope, so the work is dropped when that lifecycle ends. If the
     * listener reports failure, nothing changes and the old text stays on screen.
     */
    private fun update(newValue: String, withOldValue: Boolean = false) {
        coroutineScope.launch {
            val update = attribute.createUpdate(newValue, withOldValue)
            val updateSuccessful = listener.updateAttribute(update)
            if (updateSuccessful) {
                // previousValue records the value that was current just before this change. The
                // new value is taken from the built update object rather than from the raw
                // newValue.
                attribute = attribute.copy(
                    value = update.value,
                    previousValue = attribute.value,
                )
                setText(attribute.formattedValue(), false)
            }
        }
    }
}
