package com.brarotro.conversations.app.ui.conversations.handling.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.FragmentCustomerInformationBinding
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.ui.base.BaseFragment
import com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel
import com.brarotro.conversations.app.ui.conversations.handling.customer.attribute.CustomerAttributeField
import com.brarotro.conversations.app.ui.conversations.handling.customer.search.SearchCustomerViewModel
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.app.utils.epochMillisToOffsetDateTime
import com.brarotro.conversations.app.utils.localizedName
import com.brarotro.conversations.app.utils.createUpdate
import com.brarotro.conversations.sdk.models.contacts.CustomerAttributeDataType
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttribute
import com.brarotro.conversations.sdk.ui.utils.px
import com.brarotro.conversations.sdk.ui.utils.visible
import com.brarotro.conversations.sdk.ui.views.DateTimeField
import com.brarotro.conversations.sdk.utils.DateTimeFormats
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneOffset
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.onEach
import com.brarotro.conversations.common.R as CommonR

@ExperimentalCoroutinesApi
@FlowPreview
@AndroidEntryPoint
class CustomerInformationFragment :
    Hilt_CustomerInformationFragment<CustomerInformationViewModel>(CustomerInformationViewModel::class) {

    private val args: CustomerInformationFragmentArgs by navArgs()

    private var _binding: FragmentCustomerInformationBinding? = null

    private val binding
        get() = _binding!!

    private val customerViewModel: SearchCustomerViewModel by hiltNavGraphViewModels(
        R.id.conversation_customer_nav_graph
    )

    private val conversationViewModel: CurrentConversationViewModel by hiltNavGraphViewModels(
        R.id.conversation_nav_graph
    )

    private fun enableConversationHistory(enabled: Boolean = true) {
        val item = binding.toolbar.menu.findItem(R.id.conversation_history)
        item?.isEnabled = enabled
    }

    private fun isCustomerLinked(customerProfile: CustomerProfile): Boolean {
        return customerProfile.customer?.identitySource != null
    }

    private fun renderAttributes(
        basicAttributes: List<Map<String, CustomerProfileAttribute>>?,
        additionalAttributes: List<Map<String, CustomerProfileAttribute>>?
    ) {
        val attributes = (basicAttributes?.map { it.values }?.flatten().orEmpty() +
                additionalAttributes?.map { it.values }?.flatten().orEmpty())
        attributes.forEach { attribute ->
            val field = if (attribute.dataType == CustomerAttributeDataType.DATE_TIME) {
                DateTimeField(
                    requireContext(),
                    DateTimeField.Attributes(
                        attribute.isEditable ?: false,
                        attribute.isReadOnly ?: false,
                        attribute.value.epochMillisToOffsetDateTime(viewModel.zoneId),
                        attribute.localizedName(requireContext()).orEmpty(),
                        viewModel.zoneId
                    ),
                    childFragmentManager,
                    viewLifecycleOwner.lifecycleScope
                ) { offsetDateTime ->
                    viewModel.updateAttribute(
                        attribute.createUpdate(
                            offsetDateTime!!.withOffsetSameInstant(ZoneOffset.UTC)
                                .format(DateTimeFormats.CUSTOMER_ATTR_DATE_TIME.formatter)
                        )
                    )
                }
            } else {
                CustomerAttributeField(
                    requireContext(),
                    attribute,
                    viewModel,
                    childFragmentManager,
                    viewLifecycleOwner.lifecycleScope
                )
            }
            binding.attributesContainer.addView(
                field,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 16.px
                }
            )
        }
    }

    private fun setUpLinkButton(customerProfile: CustomerProfile) {
        if (isCustomerLinked(customerProfile)) {
            binding.linkCustomer.apply {
                setText(CommonR.string.unlink_customer)
                setOnClickListener {
                    AlertDialog.Builder(requireContext())
                        .setMessage(CommonR.string.unlink_customer_confirmation)
                        .setPositiveButton(CommonR.string.dialog_ok) { dialog, _ ->
                            viewModel.unlinkCustomer(args.conversationId)
                            dialog.dismiss()
                        }
                        .setNegativeButton(CommonR.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setCancelable(false)
                        .show()
                }
            }
        } else {
            binding.linkCustomer.apply {
                setText(CommonR.string.find_customer)
                setOnClickListener {
                    findNavController().navigateSafely(
                        CustomerInformationFragmentDirections.goToCustomerSearch()
                    )
                }
            }
        }
    }

    private fun setUpToolbar() {
        binding.toolbar.apply {
            inflateMenu(R.menu.customer_information)
            enableConversationHistory(false)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun showCustomer(customerProfile: CustomerProfile) {
        binding.nameEditText.setText(customerProfile.displayName ?: args.customerName)
        setUpLinkButton(customerProfile)
        customerProfile.customer?.id.let { customerId ->
            enableConversationHistory(customerId != null)
            if (customerId != null) {
                binding.toolbar.setOnMenuItemClickListener {
                    findNavController().navigateSafely(
                        CustomerInformationFragmentDirections.goToConversationHistory(
                            args.conversationId,
                            customerId,
                            customerProfile.customer?.displayName
                        )
                    )
                    true
                }
            }
        }
        binding.attributesContainer.removeAllViews()
        if (isCustomerLinked(customerProfile)) {
            renderAttributes(customerProfile.basicAttributes, customerProfile.additionalAttributes)
        }
    }

    private fun showError(error: CmError) {
        val anchor = binding.linkCustomer
        // Anchor the message to the link button only when it lies below the attributes.
        messageFactory().showMessage(
            error.title ?: error.detail,
            if (anchor.y > binding.attributesContainer.height) anchor else null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomerInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        conversationViewModel.conversationId = args.conversationId
        customerViewModel.conversationId = args.conversationId

        /* Setup ui. */
        setUpToolbar()

        /* Observe changes. */
        (viewModel.loading.onEach { loading ->
                binding.progressBar.visible(loading)
            }).launchWithLifecycle()
        (viewModel.refreshing.onEach { refreshing ->
                binding.swipeToRefresh.isRefreshing = refreshing
            }).launchWithLifecycle()
        (viewModel.errors.onEach { error ->
                showError(error = error)
            }).launchWithLifecycle()
        (viewModel.enabled.onEach { enable ->
                binding.linkCustomer.isEnabled = enable.customerAttributes
            }).launchWithLifecycle()
        (viewModel.customer
                .onEach { customerProfile ->
                    showCustomer(customerProfile)
                }.onEach { customerProfile ->
                    if (customerProfile != emptyCustomer) {
                        conversationViewModel.updateCustomerProfile(customerProfile)
                    }
                }).launchWithLifecycle()
        (customerViewModel.linkedCustomer.onEach { customer ->
                viewModel.linkCustomer(args.conversationId, customer)
            }).launchWithLifecycle()
        (conversationViewModel.conversationFlow.onEach { conversation ->
                viewModel.onConversationUpdate(conversation)
            }).launchWithLifecycle()
        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

}
