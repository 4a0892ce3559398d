package com.brarotro.conversations.sdk.ui.views

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * Supplies a paging stream of options for a select-option list.
 */
interface SelectOptionViewModel<T : Any> {
    val data: Flow<PagingData<T>>
}
