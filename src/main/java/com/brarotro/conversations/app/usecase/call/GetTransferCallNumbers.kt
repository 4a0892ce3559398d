/*
 * Contract for a paged flow of transfer targets matching a non-null search query.
 */
package com.brarotro.conversations.app.usecase.call

import androidx.paging.PagingData

import com.brarotro.conversations.app.ui.call.transfer.TransferData

import kotlinx.coroutines.flow.Flow

fun interface GetTransferCallNumbers {
  operator fun invoke(query: String): Flow<PagingData<TransferData>>
}
