/*
 * Fills one row of a transfer target list from a TransferData value and reports the user's choice
 * as a CallTransferTo built from the row's id and name. bind shows the initials first and swaps to
 * the avatar only once the image loads. clear resets the text and hides the optional parts.
 */
package com.brarotro.conversations.app.ui.call.transfer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import com.brarotro.conversations.app.databinding.RowCallTransferBinding
import com.brarotro.conversations.app.models.calls.transfer.CallTransferTo
import com.brarotro.conversations.sdk.ui.utils.getColorStateListCompat
import com.brarotro.conversations.sdk.ui.utils.invisible
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.visible
import okhttp3.HttpUrl.Companion.toHttpUrl

class CallTransferViewHolder(
    parent: ViewGroup,
    private val binding: RowCallTransferBinding = RowCallTransferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = itemView.context

    fun bind(data: TransferData, onRowSelected: (CallTransferTo) -> Unit, showTransferButton: Boolean) = with(binding) {
        name.text = data.name
        with(initials) {
            show()
            setName(data.name)
        }
        // With the button shown, only the button reports a selection and it may be disabled;
        // without it, the whole row is the click target.
        if (showTransferButton) {
            transfer.setOnClickListener {
                onRowSelected(CallTransferTo(data.id, data.name))
            }
            transfer.isEnabled = data.transferEnabled
        } else {
            root.setOnClickListener {
                onRowSelected(CallTransferTo(data.id, data.name))
            }
        }
        transfer.visibility = if (showTransferButton) View.VISIBLE else View.GONE

        detail.text = data.detail

        if (data.avatarUrl != null) {
            // toHttpUrl throws IllegalArgumentException for a malformed URL; on a load failure the
            // initials stay visible, and on success they are hidden behind the avatar.
            avatar.load(data.avatarUrl!!.toHttpUrl()) {
                listener(object : ImageRequest.Listener {
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        avatar.invisible()
                        initials.visible()
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        initials.invisible()
                        avatar.visible()
                    }
                })
                // Caches by row id instead of URL, so rows that share an id share one cached
                // image.
                memoryCacheKey(data.id)
                transformations(CircleCropTransformation())
            }
        } else {
            // With no URL, this cancels any request still running for this view, so an image from
            // an earlier bind cannot arrive later.
            avatar.dispose()
        }

        // The tint is applied only for a non-null colour resource; a null instead hides the whole
        // status group below.
        data.statusColor?.let {
            status.imageTintList = context.getColorStateListCompat(it)
        }

        statusGroup.visibility = if (data.statusColor != null) View.VISIBLE else View.GONE
    }

    fun clear() = with(binding) {
        name.text = ""
        detail.text = ""
        transfer.visibility = View.GONE
        avatar.setImageDrawable(null)
        statusGroup.visibility = View.GONE
        initials.visibility = View.GONE
    }
}
