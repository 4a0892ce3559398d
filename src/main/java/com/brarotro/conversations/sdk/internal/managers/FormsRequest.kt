package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.forms.Forms

/**
 * Represents a request to fetch a list of forms.
 *
 * @param formsManager The [FormsManager] instance.
 * @param pageSize The number of results per page.
 * @param pageIndex The index of the page to retrieve.
 * @param searchTerm An optional search term to filter forms.
 * @property invoke Executes the API request to fetch forms.
 */
internal class FormsRequest(
    private val formsManager: DefaultFormsManager,
    private val pageSize: Long?,
    private val pageIndex: Long?,
    private val searchTerm: String?,
) : suspend () -> Forms {

    /**
     * Null page size, page index and search term are passed through unchanged, leaving defaults to
     * the form service. The search term is passed positionally, so it must stay third.
     */
    override suspend fun invoke(): Forms {
        return formsManager.communicator.formService.getForms(
            pageSize,
            pageIndex,
            searchTerm,
        )

    }

}
