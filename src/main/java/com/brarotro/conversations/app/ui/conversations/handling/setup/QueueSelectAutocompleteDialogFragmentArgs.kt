/*
 * Carries the dialog's title, hint and optional queue through a navigation Bundle. toBundle writes
 * them under fixed keys, and fromBundle reads them back under the same keys, so the key strings in
 * both must stay in step.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.os.Bundle
import androidx.navigation.NavArgs
import com.brarotro.conversations.sdk.models.queue.Queue

/**
 * Navigation arguments of the queue select autocomplete dialog, under the keys that
 * goToQueueSelectAutocompleteDialog writes. The queue may be null (no queue chosen yet).
 */
data class QueueSelectAutocompleteDialogFragmentArgs(
    val title: String,
    val hint: String,
    val queue: Queue?,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("hint", this.hint)
        result.putParcelable("queue", this.queue)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QueueSelectAutocompleteDialogFragmentArgs {
            // The class loader is set before any read so that the Parcelable queue can be
            // unmarshalled with this module's classes.
            bundle.classLoader = QueueSelectAutocompleteDialogFragmentArgs::class.java.classLoader
            // A missing or null title or hint makes requireNotNull throw IllegalArgumentException
            // naming the key. An absent queue just gives null.
            fun required(key: String): String = requireNotNull(bundle.getString(key)) {
                "Required argument \"$key\" is missing or null."
            }
            @Suppress("DEPRECATION")
            return QueueSelectAutocompleteDialogFragmentArgs(
                title = required("title"),
                hint = required("hint"),
                queue = bundle.getParcelable("queue"),
            )
        }
    }
}
