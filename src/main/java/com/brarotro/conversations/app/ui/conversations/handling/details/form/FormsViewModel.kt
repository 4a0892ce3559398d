/*
 * Supplies autocomplete results for form titles. Each query's SearchForms paging flow is passed
 * through applyHeaders on every emission, which reads the current selectedForm then. The selected
 * form can be pinned at the top, and blank queries get an extra empty entry.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details.form

import android.view.MenuItem
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertHeaderItem
import com.brarotro.conversations.app.models.FormTitle
import com.brarotro.conversations.app.ui.views.autocomplete.AutocompleteViewModel
import com.brarotro.conversations.app.usecase.forms.SearchForms
import com.brarotro.conversations.app.utils.letIf
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@HiltViewModel
class FormsViewModel @Inject constructor(
    private val searchForms: SearchForms
) : AutocompleteViewModel<FormTitle>() {

    var selectedForm: FormTitle? = null

    var conversationId = ""

    /**
     * The selectedForm property is read inside map, so a change to it affects later emissions of a
     * flow already returned.
     */
    override fun createPagingDataFlow(query: String): Flow<PagingData<FormTitle>> {
        return searchForms(query)
            .map { data ->
                applyHeaders(data, selectedForm, query)
            }
    }

    // Moves the selected form to the top when it matches the query, and adds an empty "none" entry for blank queries.
    fun applyHeaders(data: PagingData<FormTitle>, selectedForm: FormTitle?, query: String): PagingData<FormTitle> {
        return data
            .letIf({ selectedForm != null }) { paged ->
                val notNullSelectedForm = selectedForm!!
                // The selected form is removed by id, so it is either re-added once as a header or
                // dropped when its title does not match.
                paged.filter { form -> form.id != notNullSelectedForm.id }
                    .letIf({ notNullSelectedForm.title?.contains(query) == true }) {
                        it.insertHeaderItem(item = notNullSelectedForm)
                    }
            }
            .letIf({ query.isBlank() }) {
                // This header is inserted last, so it sits above the selected form: a blank query
                // gives [empty, selected, rest].
                it.insertHeaderItem(item = FormTitle())
            }
    }

    override fun onMenuClick(menuItem: MenuItem?) {

    }
}
