/*
 * Holds one conversation tag row. The secondary constructor inflates the row binding with the
 * parent's context and hands its root to RecyclerView.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.databinding.RowConversationTagBinding

class ConversationTagViewHolder private constructor(
    @JvmField val binding: RowConversationTagBinding
) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(RowConversationTagBinding.inflate(LayoutInflater.from(parent.context)))

}
