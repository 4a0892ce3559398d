/*
 * Shows a full-screen dialog with one text field, then hands the entered text back as a
 * TextInputResult. The navigation arguments set the field's keyboard type, hint, length counter
 * and validation rules. Every text change is validated, and the first failing rule is shown as the
 * field error and disables the toolbar save item. Saving sends the result to an activity-scoped
 * view model and to onResultListener, hides the keyboard and closes the dialog. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.brarotro.conversations.app.ui.views.input

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brarotro.conversations.app.databinding.DialogTextInputBinding
import com.brarotro.conversations.app.utils.setInputMultiline
import com.brarotro.conversations.app.utils.setInputSingleLine
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.utils.getColorStateListCompat
import com.brarotro.conversations.sdk.ui.utils.hideKeyboard
import com.brarotro.conversations.sdk.ui.utils.showKeyboard
import com.brarotro.conversations.sdk.ui.views.BaseFullScreenDialogFragment
import com.brarotro.conversations.app.R as AppR
import com.brarotro.conversations.sdk.ui.R as SdkR

class TextInputDialogFragment : BaseFullScreenDialogFragment() {
    private var _binding: DialogTextInputBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding: DialogTextInputBinding get() = _binding!!

    /**
     * Scoped to the activity, so other fragments in the same activity get the same instance and
     * can read the result sent here.
     */
    private val viewModel by textInputViewModel()
    private val args: TextInputDialogFragmentArgs by navArgs()

    /**
     * A no-op by default, so saving still works when no caller has set a listener.
     */
    var onResultListener: (TextInputResult) -> Unit = {}

    private fun inputValidation(binding: DialogTextInputBinding, input: CharSequence?) {
        val maxLength = args.maxLength
        val inputValue = input ?: ""
        val regex = args.regex?.let { Regex(it) }

        // Rules are checked in order and the first match wins. For example, with maxLength 5 and
        // type EMAIL, "abcdefg" reports the too-long error, not the email error. Empty input skips
        // the email and regex checks but still fails when minLength is above 0.
        val error = when {
            maxLength != -1 && inputValue.length > maxLength -> getString(R.string.value_to_long)
            args.type == TextInputType.EMAIL && inputValue.isNotEmpty() && !inputValue.matches(Patterns.EMAIL_ADDRESS.toRegex()) -> getString(R.string.value_is_not_email)
            inputValue.isNotBlank() && regex != null && !inputValue.matches(regex) -> getString(R.string.regex_no_match)
            args.minLength > inputValue.length -> args.minLengthErrorMessage
            else -> null
        }
        binding.inputLayout.error = error
        setSaveEnabled(error == null)
    }

    private fun save(binding: DialogTextInputBinding) {
        // Clears any error shown before the result is built.
        binding.inputLayout.error = null
        with(TextInputResult(args.field, binding.input.text.toString())) {
            viewModel.sendResult(this)
            onResultListener.invoke(this)
        }
        this.binding.input.hideKeyboard()
        // findNavController throws when the dialog is not hosted by navigation, so that case falls
        // back to dismiss.
        runCatching { findNavController() }
            .onSuccess {
                // Navigates up only when this dialog is the current destination, so another
                // destination is never popped by mistake.
                if (it.currentDestination?.id == AppR.id.textInputDialog) {
                    it.navigateUp()
                } else {
                    dismiss()
                }
            }
            .onFailure { dismiss() }
    }

    private fun setSaveEnabled(enabled: Boolean) {
        // The safe call does nothing if the save item has not been inflated yet.
        binding.toolbar.menu.findItem(SdkR.ViewIds.save)?.isEnabled = enabled
    }

    private fun setUpToolbar(binding: DialogTextInputBinding) {
        binding.toolbar.setTitle(args.dialogTitle)
        binding.toolbar.inflateMenu(SdkR.menu.save)
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == SdkR.ViewIds.save) {
                save(binding)
            }
            // Returning true marks every menu click as handled, including items other than save.
            true
        }
    }

    private fun toInputType(type: TextInputType) = when (type) {
        TextInputType.TEXT -> InputType.TYPE_CLASS_TEXT
        // Same as TEXT here; the multiline behaviour comes from setInputMultiline in
        // onViewCreated.
        TextInputType.MULTILINE -> InputType.TYPE_CLASS_TEXT
        TextInputType.INTEGER -> InputType.TYPE_CLASS_NUMBER
        TextInputType.INTEGER_WITH_NEGATIVE -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        TextInputType.DECIMAL -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        TextInputType.DECIMAL_WITH_NEGATIVE -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
        TextInputType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DialogTextInputBinding
        .inflate(LayoutInflater.from(context))
        .also { _binding = it }
        .root

    override fun onDestroyView() {
        // Clearing focus before teardown lets the focus listener hide the keyboard while the
        // binding is still set.
        binding.input.clearFocus()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding.run {
            setUpToolbar(this)
            inputLayout.hint = args.inputHint
            // A maxLength of -1 means no limit, so the counter is shown only when a limit exists.
            if (args.maxLength != -1) {
                inputLayout.isCounterEnabled = true
                inputLayout.counterMaxLength = args.maxLength
            }
            // This also fires for the setText call below, so the initial value is validated and
            // the save state set before the user types.
            input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    inputValidation(this@run, s)
                }
            })
            val inputType = toInputType(args.type)
            if (args.type == TextInputType.DECIMAL_WITH_NEGATIVE) {
                // Limits typed characters to digits, the minus sign and the dot.
                input.keyListener = DigitsKeyListener.getInstance("-0123456789.")
            }
            input.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            when (args.type) {
                TextInputType.MULTILINE -> input.setInputMultiline(10, inputType)
                else -> input.setInputSingleLine(inputType)
            }
            input.setText(args.initValue)
            inputLayout.setEndIconTintList(requireContext().getColorStateListCompat(R.color.cm_brand_enabled_disabled_color_selector))
            input.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    input.showKeyboard()
                    // Puts the cursor after the existing text when the field gains focus.
                    input.setSelection(input.text?.length ?: 0)
                } else {
                    input.hideKeyboard()
                }
            }
            // Gaining focus runs the listener above, which opens the keyboard.
            input.requestFocus()
        }
    }
}

/**
 * requireActivity throws until the fragment is attached, so the returned Lazy must not be read
 * before then.
 */
fun Fragment.textInputViewModel(): Lazy<TextInputViewModel> {
    return createViewModelLazy(
        TextInputViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
}
