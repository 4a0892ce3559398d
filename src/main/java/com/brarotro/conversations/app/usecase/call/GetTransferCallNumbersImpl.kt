package com.brarotro.conversations.app.usecase.call

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingData
import androidx.paging.flatMap
import com.brarotro.conversations.app.repositories.ContactsRepo
import com.brarotro.conversations.app.ui.call.transfer.TransferData
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.isPhoneNumber
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Implementation of [GetTransferCallNumbers].
 * This class is responsible for fetching phone numbers for transfer calls from [ContactsRepo].
 * It filters and formats the contact information for use in transfer call scenarios.
 */
@StabilityInferred(parameters = 0)
class GetTransferCallNumbersImpl @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val contactsRepo: ContactsRepo
): GetTransferCallNumbers {

    /**
     * Invokes the use case to get a paginated list of transfer call numbers
     * matching the provided [query]. The data is transformed into a list of [TransferData] objects.
     *
     * @param query The search text typed by the user, used to filter the search result.
     * @return A [Flow] emitting [PagingData] of [TransferData].
     */
    override operator fun invoke(query: String): Flow<PagingData<TransferData>> {
        // Resolved once per invocation, outside the paging transform, so every page reuses the
        // same fallback text instead of reading resources per item.
        val unknown = context.getString(R.string.unknown)
        val pagingDataFlow = contactsRepo.searchPhonebook(query)
        return pagingDataFlow.map { pagingData ->
            pagingData.flatMap { person ->
                val phones = person.contactInformation?.phone ?: return@flatMap emptyList()
                // A person yields one entry per kept number, and entries whose number is null or
                // filtered out are dropped, so a person can contribute zero rows.
                phones.mapNotNull { contactInfo ->
                    val number = contactInfo.number
                        ?.takeIf {
                            // When user searches for number -> show all numbers matching the query for the found person
                            // Otherwise show all numbers for the found person
                            !(query.isPhoneNumber() && !it.contains(query))
                        }
                    // The number doubles as the id, so two people sharing a number produce entries
                    // with equal ids.
                    number?.let {
                        // Person without a first name or surname set: display just the phone number.
                        val name = if (person.firstName.isNullOrEmpty() && person.lastName.isNullOrEmpty()) {
                            // A nameless contact whose stored number is an empty string is
                            // labelled with the unknown text rather than shown blank.
                            number.ifEmpty { unknown }
                        } else {
                            "${person.firstName.orEmpty()} ${person.lastName.orEmpty()}".trim()
                        }
                        // Entries from the phonebook can always be transferred to; the number is
                        // shown as the detail.
                        TransferData(
                            id = number,
                            name = name,
                            detail = number,
                            transferEnabled = true,
                            statusColor = null,
                            avatarUrl = null
                        )
                    }
                }
            }
        }
    }
}
