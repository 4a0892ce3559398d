/*
 * Implements the download-forms use case by suspending on the repository's fetch and passing its
 * count straight back; failures propagate unchanged.
 */
package unnamed

import com.brarotro.conversations.app.repositories.FormsRepo
import com.brarotro.conversations.app.usecase.forms.DownloadForms

/**
 * Refreshes the local forms cache; returns the number of forms the repository stored.
 */
class DownloadFormsImpl(
    private val formsRepo: FormsRepo,
) : DownloadForms {
    override suspend operator fun invoke(): Int = formsRepo.fetchForms()
}
