/*
 * Screen that lists the bank accounts and marks the one tied to the card or QR payment type passed
 * in its arguments. onPrepare injects the fragment through the component registry and onReleased
 * releases that component. onViewCreated sets up the list and observes the screen state, which
 * sets selectedAccount for BY_CARD or QR. onState fills the adapter once and reapplies the
 * selection, and onEvent toggles the loader and shows errors. Selection marks only existing
 * adapter items, so an update that arrives before the accounts are added marks nothing until the
 * next onState.
 */
package welrera.ru.commonapp.ui.sytavel.secondstep

import ui.adapter.list.ListAdapter2 as ListAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import component.SytaVelComponent
import app.di2.ComponentRegistry
import dto.AccountData
import java.io.Serializable
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.databinding.FragmentSelectSytaVelAccountBinding
import welrera.ru.commonapp.ui.sytavel.commonscreen.StatementSigningState
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2

class SelectSytaVelAccountFragment :
    MvvmFragment<StatementSigningState, BankAccountsState, SecondStepViewModel>(
        ResIdsPrimary.fragment_select_modul_pay_account
    ) {

    val binding: FragmentSelectSytaVelAccountBinding by viewBinding(FragmentSelectSytaVelAccountBinding::bind)

    private val viewModelClass = SecondStepViewModel::class.java
    /**
     * The adapter belongs to the fragment instance rather than its view, so its items survive view
     * recreation; this is why onState only adds items when the adapter is empty.
     */
    private val adapter = ListAdapter<BankAccountItem>()

    /**
     * Set from the observed screen state; when non-null it takes precedence over the state's
     * default account.
     */
    private var selectedAccount: AccountData? = null

    override fun onEvent(event: StatementSigningState) {
        super.onEvent(event)
        when (event) {

            StatementSigningState.StatementSigningIdle -> {
                binding.loader.show()
            }

            StatementSigningState.StatementSigningLoading -> {
                binding.loader.hide()
            }

            is StatementSigningState.BankAccountsLoadingFailed -> {
                binding.loader.hide()
                // A null error message falls back to the generic default error text.
                showError(event.errorMessage ?: getString(ResourceIds2.error_default))
            }

            else -> {
                // Ignore all unrelated states
            }
        }
    }

    override fun onState(state: BankAccountsState) {
        super.onState(state)

        // Items are added only while the adapter is empty, so later state emissions don't
        // duplicate rows. A null account list adds nothing.
        if (adapter.getItemCount() == 0) {
            state.availableBankAccounts?.let { availableBankAccounts ->
                addAccountItems(availableBankAccounts)
            }
        }

        // An account chosen through the screen state wins over the default. If both are null,
        // every item is deselected.
        updateSelection(selectedAccount ?: state.defaultBankAccount)
    }

    override fun getViewModelClass(): Class<SecondStepViewModel> = viewModelClass

    override fun onPrepare() {
        val registry = ComponentRegistry.getInstance()
        // Throws if the SytaVelComponent factory was not registered before this fragment is
        // prepared.
        val factory = registry.factories[SytaVelComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${SytaVelComponent::class.java.name} not registered")
        (registry.getComponent(factory) as SytaVelComponent).injectSelectAccount(this)
    }

    override fun onReleased() {
        val registry = ComponentRegistry.getInstance()
        val factory = registry.factories[SytaVelComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + SytaVelComponent::class.java.name + " not registered")
        // Releases the component that onPrepare obtained from the same factory.
        registry.release(factory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnClickListener { navigationManager.navigateBack(this) }

        setupRecycler()

        viewModel
            .getScreenState()
            .observe(viewLifecycleOwner) {
                // Only BY_CARD and QR pick an account from the screen data; any other type leaves
                // the current selection untouched.
                when (getPaymentType()) {
                    PaymentType.BY_CARD -> {
                        selectedAccount = it.data.cardBankAccount
                        updateSelection(selectedAccount)
                    }

                    PaymentType.QR -> {
                        selectedAccount = it.data.qrBankAccount
                        updateSelection(selectedAccount)
                    }
                    else -> {}
                }
            }
    }

    // Marks the items whose number ends with the last four digits of the given account
    private fun updateSelection(account: AccountData?) {
        adapter.items.forEach { item ->
            val isSelected = account?.number?.endsWith(item.bankAccount.number.takeLast(4)) ?: false
            item.withSetSelected(isSelected)
        }
        // A full data-set refresh rebinds every row so each icon reflects its new selection flag.
        adapter.notifyAdapterDataSetChanged()
    }

    private fun showError(errorMessage: String) {
        val banner = NotificationBanner(requireActivity())
        val builder = banner.Builder()
        builder.setType(NotificationBannerView.NotificationType.ERROR)
        builder.setMessage(errorMessage)
        builder.show(true)
    }

    private fun addAccountItems(availableBankAccounts: List<AccountData>) {
        availableBankAccounts.forEach { account ->
            adapter.addItem(BankAccountItem(account))
        }

        adapter.notifyAdapterDataSetChanged()
    }

    /**
     * Returns a Serializable that callers compare by identity with enum constants. Missing
     * arguments or a missing key give PaymentType.DEFAULT.
     */
    private fun getPaymentType(): Serializable =
        arguments?.getSerializable(PAYMENT_TYPE) ?: PaymentType.DEFAULT

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Clicks go to a different view-model call for BY_CARD and for QR; any other type does
        // nothing. Returning true marks the click as consumed.
        adapter.setOnItemClickListener { _, _, item, _ ->
            if (getPaymentType() === PaymentType.BY_CARD) {
                viewModel.selectSbpAccount(item.bankAccount)
            } else if (getPaymentType() === PaymentType.QR) {
                viewModel.removeSbpAccount(item.bankAccount)
            }
            true
        }
    }

    companion object {

        private const val PAYMENT_TYPE = "PAYMENT_TYPE"

        /**
         * Stores the type under PAYMENT_TYPE, the key getPaymentType reads back as a Serializable.
         */
        fun createArguments(paymentType: PaymentType) = bundleOf(
            PAYMENT_TYPE to paymentType
        )
    }
}
