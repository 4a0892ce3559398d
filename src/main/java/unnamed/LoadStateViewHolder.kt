package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Placeholder row of the conversation list for view types that show nothing; the adapter leaves it
 * unbound.
 */
class LoadStateViewHolder(view: View) : RecyclerView.ViewHolder(view)
