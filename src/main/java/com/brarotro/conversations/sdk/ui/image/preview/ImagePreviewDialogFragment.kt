/*
 * Shows a full-screen dialog that pages through an array of image URLs and can save the image
 * currently on screen. newInstance packs the URLs and a starting index into the arguments.
 * onViewCreated reads them back, hands the URLs to a PreviewPagerAdapter and moves the pager to
 * that index. The toolbar's save item looks up the URL at the pager's current item and passes it
 * to saveImage. saveImage runs in the fragment's lifecycle scope: it asks the view model for the
 * content type, builds a file name from it and then starts the download.
 */
package com.brarotro.conversations.sdk.ui.image.preview

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brarotro.conversations.common.utils.allDenied
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.databinding.DialogImagePreviewBinding
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider
import com.brarotro.conversations.sdk.ui.providers.PermissionProviderImpl
import com.brarotro.conversations.sdk.ui.utils.getActivity
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat
import kotlinx.coroutines.launch
import unnamed.ContentType
import unnamed.FileDownloader

@StabilityInferred(parameters = 0)
internal class ImagePreviewDialogFragment : DialogFragment() {

    companion object {
        private const val IMAGE_PREVIEW_URLS_ARG = "IMAGE_PREVIEW_URLS"
        private const val IMAGE_PREVIEW_POSITION_ARG = "IMAGE_PREVIEW_POSITION_ARG"
        /**
         * Arguments go into a Bundle, not constructor parameters, so the framework can recreate
         * the fragment with the same URLs and position.
         */
        fun newInstance(
            imageUrl: Array<String>,
            imagePosition: Int = 0
        ): ImagePreviewDialogFragment {
            val bundle = Bundle().apply {
                putStringArray(IMAGE_PREVIEW_URLS_ARG, imageUrl)
                putInt(IMAGE_PREVIEW_POSITION_ARG, imagePosition)
            }
            return ImagePreviewDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    private var _binding: DialogImagePreviewBinding? = null
    /**
     * Valid only after onCreateView sets _binding, because the getter's non-null assertion throws
     * if it is read before inflation.
     */
    private val binding: DialogImagePreviewBinding
        get() = _binding!!
    /**
     * Scoped to this fragment, so the view model is kept across configuration changes while the
     * dialog lives.
     */
    private val viewModel: ImagePreviewViewModel by viewModels()

    /**
     * Built lazily on the first save, so it takes the activity from the view at that moment rather
     * than at construction.
     */
    private val permissionProvider: PermissionProvider by lazy {
        PermissionProviderImpl(view?.getActivity())
    }

    private fun saveImage(url: String) {
        lifecycleScope.launch {
            // Below Android 10 the download needs the storage write permission
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // If the permission result reports every permission denied, the coroutine returns
                // and nothing is downloaded.
                if (permissionProvider
                    .requestPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    .allDenied()
                ) {
                    return@launch
                }
            }
            // The view model fetches the headers on the IO dispatcher, so this suspends without
            // blocking the main thread.
            val contentType: ContentType =
                viewModel.getContentType(url)
            val contentDisposition: String? =
                contentType.contentDisposition
            val contentMediaType: String = contentType.mimetype
            // URLUtil.guessFileName combines the URL, the Content-Disposition value, which may be
            // null, and the MIME type to choose a file name.
            val filename: String = URLUtil.guessFileName(
                url,
                contentDisposition,
                contentMediaType
            )
            FileDownloader.downloadFile(
                requireContext(),
                url,
                filename
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because setStyle only affects the dialog when it is called before
        // the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CM_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogImagePreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navigationIcon =
            requireContext().getDrawableCompat(com.brarotro.conversations.common.R.drawable.cm_ic_close)
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        val images: Array<String> =
            requireArguments().getStringArray(IMAGE_PREVIEW_URLS_ARG) ?: arrayOf()
        val selectedPosition = requireArguments().getInt(IMAGE_PREVIEW_POSITION_ARG, 0)
        binding.pager.adapter =
            PreviewPagerAdapter(requireActivity(), images)
        // Opens on the caller's chosen image; for example, position 2 with five URLs shows the
        // third one.
        binding.pager.setCurrentItem(selectedPosition)
        binding.toolbar.inflateMenu(R.menu.save)
        binding.toolbar.setOnMenuItemClickListener {
            val imageUrl =
                images.getOrNull(binding.pager.currentItem)
            if (it.itemId == R.ViewIds.save && imageUrl != null) {
                saveImage(imageUrl)
            }
            // Returns true for every item, so the click counts as handled even when nothing is
            // saved.
            true
        }
    }

    override fun onDestroy() {
        // Both toolbar listeners are cleared before teardown so the toolbar no longer holds
        // lambdas that capture this fragment.
        binding.toolbar.setOnMenuItemClickListener(null)
        binding.toolbar.setNavigationOnClickListener(null)
        super.onDestroy()
    }
}
