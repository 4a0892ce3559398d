/*
 * Shows one image inside the preview pager. newInstance stores a single URL in the arguments.
 * onViewCreated reads it back and asks the shared ImageLoader to draw it into the image view, with
 * a placeholder drawable.
 */
package com.brarotro.conversations.sdk.ui.image.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.databinding.DialogImagePreviewPageBinding
import com.brarotro.conversations.sdk.ui.image.ImageLoader

@StabilityInferred(parameters = 0)
internal class ImagePreviewPageFragment : Fragment() {

    companion object {
        const val IMAGE_URL_ARG = "IMAGE_URL_ARG"

        fun newInstance(imageUrl: String): ImagePreviewPageFragment {
            val bundle = Bundle().apply {
                putString(IMAGE_URL_ARG, imageUrl)
            }
            return ImagePreviewPageFragment().apply {
                arguments = bundle
            }
        }
    }

    private var _binding: DialogImagePreviewPageBinding? = null
    /**
     * Set in onCreateView; the getter asserts non-null, so it may only be read once the view is
     * inflated.
     */
    private val binding: DialogImagePreviewPageBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogImagePreviewPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getString with a default returns the empty string when the key is absent or null,
        // so the assertion below cannot fail.
        val imageUrl = requireArguments().getString(IMAGE_URL_ARG, "")
        // The placeholder shows while the image loads, and onError sets the same drawable again,
        // so a failed image looks like one still loading.
        ImageLoader.instance().loadImage(
            view = binding.imageView,
            url = imageUrl!!,
            placeholder = R.drawable.cm_sdk_ui_ic_image_placeholder_24,
            onError = {
                binding.imageView.setImageResource(R.drawable.cm_sdk_ui_ic_image_placeholder_24)
            }
        )
    }
}
