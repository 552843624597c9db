/*
 * Lets the user choose which bank account to use, sharing the choice through a view model scoped
 * to the connect_qr_pay_graph navigation graph. The fragment observes the form state, and when
 * registration info arrives it fills the list once, then shows and marks the currently chosen
 * account. Tapping a row sends that account to the view model, and the new state returns through
 * the same observer to update the selection. Tapping the selected-account panel or the toolbar
 * button navigates back. The view model is created lazily and reads viewModelFactory, so injection
 * has to run first.
 */
package welrera.ru.commonapp.ui.sbp.connect

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentSelectQrPayAccountBinding
import app.evmeren.registration.EvmeRenRegistrationViewState
import welrera.ru.commonapp.ui.sbp.viewModel.SbpEvmeRenViewModel
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.retail.SbpBankAccount

class SelectQrPayAccountFragment : BaseFragment(ResIdsPrimary.fragment_select_qr_pay_account) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Scoped to connect_qr_pay_graph, so the chosen account is shared with the connect screen
     * rather than lost when this screen closes.
     */
    private val viewModel: SbpEvmeRenViewModel by navGraphViewModels(welrera.ru.commonapp.R.id.connect_qr_pay_graph) {
        viewModelFactory
    }

    private val binding by viewBinding(FragmentSelectQrPayAccountBinding::bind)

    private val adapter = FastItemAdapter<SbpBankAccountItem>()

    /**
     * Fills viewModelFactory and navigationManager from the sbp component, which the lazy view
     * model and the click handlers depend on.
     */
    override fun onPreCreate() = WelreraApplication.component.sbpComponent().inject(this)

    /**
     * Appends rather than replaces, so calling it twice would duplicate rows; onChangeViewState
     * calls it only while the adapter is empty.
     */
    private fun addAccounts(accounts: List<SbpBankAccount>) {
        for (it in accounts) {
            adapter.add(SbpBankAccountItem(it))
        }
        adapter.notifyAdapterDataSetChanged()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // The click only reports the account to the view model and returns true to consume the
        // event; the check mark changes later, when the resulting state reaches
        // updateSelectedAccount.
        adapter.withOnClickListener { _, _, item, _ ->
            viewModel.setSbpBankAccount(item.sbpBankAccount)
            true
        }
    }

    private fun setupSelectButton() = with(binding) {
        selectedAccountLayout.setOnClickListener {
            navigationManager.navigateBack(this@SelectQrPayAccountFragment)
        }
    }

    private fun onChangeViewState(state: EvmeRenRegistrationViewState) {
        // A state without registration info leaves the list and the selected panel untouched.
        state.registrationInfo?.run {
            // The account list is filled only once
            if (adapter.itemCount == 0) {
                addAccounts(availableBankAccounts)
            }
            updateSelectedAccount(state.data.bankAccount)
        }
    }

    private fun updateSelectedAccount(account: SbpBankAccount?) = with(binding) {
        if (account != null) {
            emptyAccountLayout.hide()
            selectedAccountLayout.show()

            subtitleText.setText(account.maskedNumber)
            titleText.setText(account.category)
            footerText.setText(account.balance)

            // Every item is cleared first, and any item whose number equals the chosen account's
            // is then selected. For rows numbered A and B with B chosen, A ends unselected and B
            // selected. Matching is by number, not by object identity.
            adapter.adapterItems.forEach {
                it.withSetSelected(false)
                if (it.sbpBankAccount.number == account.number) {
                    it.withSetSelected(true)
                }
            }
            // A full refresh rebinds every row so each icon follows its new isSelected flag.
            adapter.notifyAdapterDataSetChanged()
        } else {
            // With no account chosen, the empty placeholder replaces the selected-account panel.
            emptyAccountLayout.show()
            selectedAccountLayout.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            navigationManager.navigateBack(this)
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view registers afresh without duplicate observers.
        viewModel.formState.observe(viewLifecycleOwner, ::onChangeViewState)
        setupRecyclerView()
        setupSelectButton()
    }
}
