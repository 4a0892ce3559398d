/*
 * Hosts a view pager whose pages CallTransferTabsAdapter builds from the navigation arguments. A
 * tab layout sits alongside it, and TabLayoutMediator fills in the tab titles by position. The
 * view binding exists only between onCreateView and onDestroyView, and every view access in this
 * class goes through it.
 */
package com.brarotro.conversations.app.ui.call.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.FragmentTransferCallBinding
import com.brarotro.conversations.app.ui.base.BaseThemeFragment
import com.brarotro.conversations.common.R as CommonR
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Call transfer screen: three tabs (queue, number, agent) in the order CallTransferTabsAdapter
 * builds them.
 */
class CallTransferFragment : BaseThemeFragment(R.style.AppTheme) {

    private val args: CallTransferFragmentArgs by navArgs()

    private var _binding: FragmentTransferCallBinding? = null

    /**
     * Throws if read outside the view's lifetime, for example from a callback that fires after
     * onDestroyView.
     */
    private val binding: FragmentTransferCallBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransferCallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, and a binding kept past this point
        // would hold on to the old view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            // All four navigation arguments are passed to the adapter, which hands them to the
            // pages it builds.
            viewPager.adapter = CallTransferTabsAdapter(
                fragment = this@CallTransferFragment,
                peerName = args.peerName,
                conversationId = args.conversationId,
                queueId = args.queueId,
                isPstn = args.isPstn
            )
            // Titles are chosen by position alone, so they must follow the page order of
            // CallTransferTabsAdapter; reordering one without the other mislabels the tabs. Every
            // position above 1 reads as agents.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.setText(
                    when (position) {
                        0 -> CommonR.string.queues
                        1 -> CommonR.string.numbers
                        else -> CommonR.string.agents
                    }
                )
            }.attach()
        }
    }
}
