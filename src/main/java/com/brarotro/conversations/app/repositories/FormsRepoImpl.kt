/*
 * Keeps a local table of form ids and titles filled from the SDK manager, serves paged title
 * searches from that table, and builds FormUi views for a conversation from the SDK's disposition
 * data. Both FormUi builders fetch full forms through findForm. findForm memoizes them in an
 * in-memory map that fetchForms empties, so forms are fetched again after each list refresh.
 */
package com.brarotro.conversations.app.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.brarotro.conversations.app.db.daos.FormDao
import com.brarotro.conversations.app.db.entities.FormTable
import com.brarotro.conversations.app.models.FormTitle
import com.brarotro.conversations.app.models.FormUi
import com.brarotro.conversations.sdk.managers.FormsManager
import com.brarotro.conversations.sdk.models.forms.Form
import com.brarotro.conversations.sdk.models.forms.FormDisposition
import com.brarotro.conversations.sdk.models.forms.FormField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class FormsRepoImpl @Inject constructor(
    private val formsManager: FormsManager,
    private val formsDao: FormDao,
) : FormsRepo {

    private val formsCache = mutableMapOf<String, Form>()

    /**
     * Returns the cached form, or calls getForm once and caches the result. If the call throws,
     * nothing is stored.
     */
    private suspend fun findForm(formId: String): Form {
        return formsCache[formId] ?: run {
            val form = formsManager.getForm(formId)
            formsCache[formId] = form
            form
        }
    }

    override suspend fun fetchForms(): Int {
        // Requests up to FORMS_CACHE_SIZE forms from offset 0, sorted by title ascending. Entries
        // without an id are dropped, and a null items list gives an empty array.
        val formTables = formsManager.getForms(FORMS_CACHE_SIZE, 0L, "title:asc").items
            ?.mapNotNull {
                it.id?.let { formId ->
                    FormTable(
                        formId,
                        it.title,
                    )
                }
            }.orEmpty().toTypedArray()
        // The table is cleared before the insert, so an empty response leaves it empty. With 3
        // forms, one lacking an id, 2 rows are stored and 2 is returned.
        formsCache.clear()
        formsDao.deleteAllForms()
        formsDao.insertForm(*formTables)
        return formTables.size
    }

    override suspend fun getForm(conversationId: String): FormUi {
        val formDispositions = formsManager.getFormDispositions(conversationId)
        val form = formDispositions.formId?.let { findForm(it) }
        // Lists each field's id, then the ids of the fields inside its conditions. For example,
        // field A with conditions holding B and C gives [A, B, C].
        val conditionalFields = form?.fields
            ?.map {
                mutableListOf<String>().apply {
                    it.field?.id?.let { add(it) }
                    it.conditions
                        ?.map { it.fields.orEmpty() }
                        ?.flatten()
                        ?.mapNotNull { it.field?.id }
                        ?.let { addAll(it) }
                }
            }
            ?.flatten()
        return FormUi(
            id = formDispositions.formId,
            title = form?.title,
            fieldValues = conditionalFields.orEmpty().mapNotNull { fieldId ->
                formDispositions.fields?.find { it.fieldId == fieldId }?.let { fieldId to it }
            }.toMap(),
            fieldSpecs = form?.fields.orEmpty(),
        )
    }

    override suspend fun getFormPortal(conversationId: String): FormUi {
        val fieldsAndDispositions = formsManager.getFieldsAndDispositions(conversationId)
        // The form supplies only the id and title here. The field specs come from the response
        // itself.
        val form = fieldsAndDispositions.formId?.let { findForm(it) }

        return FormUi(
            id = form?.id,
            title = form?.title,
            fieldValues = fieldsAndDispositions.fieldValues?.associate {
                (it.field?.id ?: "") to FormDisposition(
                    fieldId = it.field?.id,
                    dispositionValue = it.dispositionValue,
                    dispositionId = it.dispositionId,
                )
            }.orEmpty(),
            fieldSpecs = fieldsAndDispositions.fieldValues?.map {
                FormField(
                    field = it.field,
                    isRequired = it.isRequired
                )
            }.orEmpty(),
        )
    }

    override fun searchForms(query: String): Flow<PagingData<FormTitle>> {
        return Pager(
            config = PagingConfig(pageSize = FORMS_PAGE_SIZE),
            initialKey = 0,
            pagingSourceFactory = { createSearchPagingSource(query) }
        ).flow.map {
            it.map { FormTitle(id = it.id, title = it.title) }
        }
    }

    private fun createSearchPagingSource(
        searchTerm: String,
    ): PagingSource<Int, FormTable> {
        // An empty or whitespace-only term lists all forms.
        return if (searchTerm.isBlank()) formsDao.getForms() else formsDao.getForms(searchTerm)
    }
}
