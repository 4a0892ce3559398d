/*
 * Builds a modal dialog from constructor values: a title, an optional message, an optional
 * single-choice radio list and two buttons. The layout is inflated and set as content at
 * construction, and onCreate then fills it in and wires the listeners. When choices are given, the
 * positive button stays disabled until a radio button is checked. Each button dismisses the dialog
 * before running its action.
 */
package com.brarotro.conversations.app.ui.views

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import com.brarotro.conversations.app.databinding.DialogAlertBinding
import com.brarotro.conversations.sdk.ui.utils.show

class CustomAlertDialog(
    context: Context,
    private val title: String = "",
    private val positiveText: String = "",
    private val negativeText: String = "",
    private val message: String? = null,
    private val singleChoices: List<String> = listOf(),
    private val singleChoiceListener: ((checkedId: Int) -> Unit)? = null,
    private val positiveAction: () -> Unit = {},
    private val negativeAction: () -> Unit = {}
) : Dialog(context) {

    private var _binding: DialogAlertBinding? = null
    // Non-null accessor over _binding. It is valid from the init block onward, since nothing here
    // clears _binding.
    private val binding get() = _binding!!

    init {
        _binding = DialogAlertBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    private fun setWidthPercent(percentage: Int) {
        val percent = percentage.toFloat() / 100
        // Uses the whole device display from system resources, not the dialog's window. On a
        // 1080-pixel-wide screen at 90 percent, this gives 972 pixels.
        val dm = Resources.getSystem().displayMetrics
        val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
        val percentWidth: Int = (rect.width() * percent).toInt()

        window?.setLayout(percentWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //setting the width of the alert to 90% of the current screen size
        setWidthPercent(90)
        //setting the title of the alert
        binding.dialogTitle.text = title

        if (message != null) {
            binding.dialogMessage.show()
            binding.dialogMessage.text = this.message
        }

        //setting the text of the positive and negative buttons
        binding.positiveButton.text = positiveText
        binding.negativeButton.text = negativeText

        for ((i, choice) in singleChoices.withIndex()) {
            val radioSingleChoice = RadioButton(context)
            radioSingleChoice.text = choice
            // Ids are the list indices, so the checked-change listener reports the chosen
            // position. For example, picking the second of two choices reports 1.
            radioSingleChoice.id = i
            binding.radioButtons.addView(radioSingleChoice)
        }
        if (singleChoices.isNotEmpty())
        {
            binding.positiveButton.isEnabled = false
            binding.radioButtons.show()
        }

        if (singleChoiceListener != null)
            // This listener is where the positive button is enabled again after a choice.
            binding.radioButtons.setOnCheckedChangeListener { _, i ->
                binding.positiveButton.isEnabled = true
                singleChoiceListener.invoke(i)
            }

        //positive button click
        binding.positiveButton.setOnClickListener {
            dismiss()
            positiveAction()
        }

        //negative button click
        binding.negativeButton.setOnClickListener {
            dismiss()
            negativeAction()
        }

    }
}
