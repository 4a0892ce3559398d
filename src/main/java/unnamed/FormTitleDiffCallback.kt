/*
 * Tells DiffUtil that FormTitle rows are the same item when their ids match. A matched row is
 * rebound only when equals reports a content change.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

import com.brarotro.conversations.app.models.FormTitle

object FormTitleDiffCallback : DiffUtil.ItemCallback<FormTitle>() {
    override fun areItemsTheSame(oldItem: FormTitle, newItem: FormTitle): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FormTitle, newItem: FormTitle): Boolean = oldItem == newItem
}
