/*
 * Declares a suspending tag download whose limit defaults to 999.
 */
package com.brarotro.conversations.app.usecase.tags

interface DownloadTags {
    suspend operator fun invoke(limit: Long = 999L)
}
