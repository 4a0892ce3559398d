/*
 * Holds the customer profile shown for a conversation and runs the actions on it. The profile
 * lives in a state flow that starts as the shared empty profile. onConversationUpdate replaces it,
 * a fetch after a successful attribute update or a refresh reloads it, and an unlink resets it to
 * empty. Attribute updates, linking and unlinking raise the inherited loading flag around their
 * work and send failures through handleError, which emits the error manager's result into the
 * inherited error flow. refresh uses its own refreshing flag.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.ui.conversations.handling.BaseConversationHandlingViewModel
import com.brarotro.conversations.app.ui.conversations.handling.ConversationUpdatePermissions
import com.brarotro.conversations.app.ui.conversations.handling.customer.attribute.CustomerAttributeListener
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.agent.GetAgentZoneId
import com.brarotro.conversations.app.usecase.contacts.GetCustomerProfile
import com.brarotro.conversations.app.usecase.contacts.UpdateCustomerAttribute
import com.brarotro.conversations.app.usecase.conversations.handling.UnlinkCustomer
import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.sdk.models.StatusCode
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttributeUpdate
import com.brarotro.conversations.sdk.ui.usecase.customer.LinkCustomerUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * One instance is reused for every no-customer state, so each reset puts the same object into the
 * flow.
 */
val emptyCustomer = CustomerProfile()

@HiltViewModel
class CustomerInformationViewModel @Inject internal constructor(
    private val getCustomerProfile: GetCustomerProfile,
    private val updateCustomerAttribute: UpdateCustomerAttribute,
    private val getAgentZoneId: GetAgentZoneId,
    private val errorManager: ErrorManager,
    private val analyticsManager: AnalyticsManager,
    private val linkCustomer: LinkCustomerUseCase,
    private val unlinkCustomer: UnlinkCustomer,
    private val getAgent: GetAgent,
) : BaseConversationHandlingViewModel(), CustomerAttributeListener {
    private val _customer = MutableStateFlow(emptyCustomer)
    val customer: StateFlow<CustomerProfile> =
        _customer.asStateFlow()

    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing.asStateFlow()

    // Recomputed from the agent on every read, not cached.
    override val zoneId: ZoneId get() = getAgentZoneId()

    // Returns true once the server reports success, even if the refetch after it fails, because
    // fetchCustomer only logs its own failures. Loading is cleared after the catch, so it ends
    // false on both paths.
    override suspend fun updateAttribute(update: CustomerProfileAttributeUpdate): Boolean {
        var successful = false
        _loading.value = true
        try {
            // Without a linked customer the update stops before any call, goes to handleError and
            // returns false.
            val customerId = customer.value.customer?.id ?: throw IllegalStateException("Missing customerId")
            val result = updateCustomerAttribute(customerId, update)
            // A non-success status becomes an exception so it takes the same error path, carrying
            // the server's message.
            if (result.statusCode != StatusCode.SUCCESS) {
                throw IllegalStateException(result.message)
            }
            successful = true
            fetchCustomer(customerId)

            trackOncePerVisit(analyticsManager, "Customer")
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
        _loading.value = false
        return successful
    }

    // Derives the permissions from the current agent and the given conversation.
    private fun conversationUpdatePermissions(conversation: CurrentConversation): ConversationUpdatePermissions =
        conversationUpdatePermissions(getAgent(), emptyList(), conversation)

    // A null or blank id resets the profile to empty without calling the use case. A failed fetch
    // only logs and keeps the current profile. A null result resets to empty.
    private suspend fun fetchCustomer(customerId: String?) {
        if (customerId.isNullOrBlank()) {
            _customer.value = emptyCustomer
            return
        }
        runCatching {
            getCustomerProfile(customerId)
        }.onFailure { error ->
            Timber.d("Failed to fetch customer: ${error.message}")
        }.onSuccess { customer ->
            _customer.value = customer ?: emptyCustomer
        }
    }

    // Overwrites any fetched profile with the conversation's own profile, then recomputes the
    // enabled state for the same conversation.
    fun onConversationUpdate(conversation: CurrentConversation) {
        _customer.update { conversation.customerProfile ?: emptyCustomer }
        _enabled.update { conversationUpdatePermissions(conversation) }
    }

    suspend fun handleError(throwable: Throwable) {
        _errors.emit(
            value = errorManager.handle(
                throwable,
                AnalyticsManager.Screen.CONVERSATIONS_HANDLING,
            )
        )
    }

    // Does not change the customer flow itself. The analytics event is sent only when the use case
    // returns without throwing.
    fun linkCustomer(
        conversationId: String,
        customer: Customer,
    ) {
        viewModelScope.launch {
            _loading.value = true
            try {
                // Explicit invoke targets the injected use case; a plain
                // linkCustomer(conversationId, customer) call here would resolve to this method
                // itself.
                linkCustomer.invoke(conversationId, customer)

                analyticsManager.trackEvent(
                    AnalyticsManager.EventBuilder
                        .CustomerCardUsed("Conversation linked to person")
                )
            } catch (throwable: Throwable) {
                handleError(throwable)
            }
            _loading.value = false
        }
    }

    fun unlinkCustomer(conversationId: String) {
        viewModelScope.launch {
            _loading.value = true
            try {
                unlinkCustomer.invoke(conversationId)
                // The profile is cleared only after the unlink call returns normally.
                _customer.value = emptyCustomer
            } catch (throwable: Throwable) {
                handleError(throwable)
            }
            _loading.value = false
        }
    }

    // With no customer id nothing is fetched, but refreshing is still set to false, so the flag
    // always ends false.
    fun refresh() {
        viewModelScope.launch {
            customer.value.customer?.id?.let { customerId ->
                _refreshing.value = true
                fetchCustomer(customerId)
            }
            _refreshing.value = false
        }
    }
}
