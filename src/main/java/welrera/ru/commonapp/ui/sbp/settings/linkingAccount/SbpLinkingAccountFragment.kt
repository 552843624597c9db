/*
 * Shows a searchable list of SBP brand subscriptions and hands a result back to the previous
 * screen. The view model publishes state holding a full list and a filtered list, and onState
 * diffs whichever one searchState selects into the adapter. Tapping a brand opens the item screen,
 * and when that screen reports back under its request key, the returned id goes to removeAccount.
 * The toolbar's back arrow asks the view model for the subscription data, and its
 * NavigateBackAndSetSubscriptionsList effect becomes a fragment result followed by back
 * navigation.
 */
package welrera.ru.commonapp.ui.sbp.settings.linkingAccount

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import android.widget.EditText
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputEditText
import app.debounce.DebounceTextWatcher
import navigation.NavigationCommand
import navigation.NavigationHelper
import app.messagedialog.MessageDialogView
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil
import javax.inject.Inject
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentSbpLinkingAccountBinding
import welrera.ru.utils.hideKeyboard
import app.retail.SbpSubscriptionsInfo

class SbpLinkingAccountFragment :
    MvvmFragment<
            LinkingAccountEffect, SbpLinkingAccountViewState, SbpLinkingAccountViewModel>(
            R.layout.fragment_sbp_linking_account
        ) {

    val binding: FragmentSbpLinkingAccountBinding by viewBinding(FragmentSbpLinkingAccountBinding::bind)

    override fun getViewModelClass(): Class<SbpLinkingAccountViewModel> = SbpLinkingAccountViewModel::class.java

    private val itemAdapter = FastItemAdapter<SbpBrandItem>()
    private val itemDiffCallback = SbpBrandItem.SbpBrandDiffCallback()

    @Inject
    lateinit var viewModelAssistedFactory: SbpLinkingAccountViewModel.AssistedFactory

    /**
     * Read once, on first use. Missing arguments, a missing key or, below API 33, a value of
     * another type all end in IllegalStateException. The key must match the one createArguments
     * writes.
     */
    private val params: LinkingAccountParams by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("ARG_SBP_SETTINGS_PARAMS", LinkingAccountParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                (getSerializable("ARG_SBP_SETTINGS_PARAMS") as? LinkingAccountParams)
            }
        }
            ?: throw IllegalStateException(
                "Missing LinkingAccountParams in arguments.".toString()
            )
    }

    private fun renderItems(items: List<SbpBrandItem>) {
        // Diffs against the adapter's current items with the brand diff callback, so only changed
        // rows are rebound.
        FastAdapterDiffUtil.set(itemAdapter, items, itemDiffCallback)
    }

    private fun showExitDialog() {
        // Both the button and any other dismissal lead back to the previous screen, so this error
        // ends the flow.
        MessageDialogView(requireContext()).Builder(
            imageResId = R.drawable.ic_sbp_linking_account_error,
            title = MessageDialogView.Title(getString(R.string.sbp_linking_account_error_title)),
            description = getString(R.string.sbp_linking_account_error_message),
            mainActionText = getString(R.string.sbp_linking_account_error_button),
            mainActionClickListener = { view ->
                view.dismiss()
                navigationManager.navigateBack(this)
            },
            onDismissListener = { navigationManager.navigateBack(this) }
        ).show(true)
    }

    private fun setupRecyclerView() {
        binding.list.adapter = itemAdapter

        itemAdapter.withOnClickListener { view, _, item, _ ->
            view?.hideKeyboard()
            val controller = NavigationHelper.getController(requireActivity())
            // Builds the item screen's params from the tapped brand, with every brand field null
            // if brand is null, and passes along this screen's own bankAccounts.
            val newParams = LinkingAccountParams(
                brandName = item.brand?.brandName,
                legalName = item.brand?.legalName,
                subscriptionPurpose = item.brand?.subscriptionPurpose,
                subscriptionServiceName = item.brand?.subscriptionServiceName,
                limits = item.brand?.limit,
                bankAccounts = params.bankAccounts,
                subscriptionId = item.brand?.subscriptionId
            )
            val itemNavigation = C2bSubscriptionsItemFragment.createArguments(newParams)
            navigationManager.navigate(
                NavigationCommand(
                    controller,
                    R.id.c2bSubscriptionsItemFragment,
                    itemNavigation
                )
            )
            // Returning true marks the click as handled.
            return@withOnClickListener true
        }
    }

    private fun registerResultListener() {
        // The key must match the one the item screen sets. A missing value arrives as null and is
        // passed to removeAccount unchanged.
        setFragmentResultListener("REQUEST_C2B_SUBSCRIPTIONS_ITEM") { _: String, bundle: Bundle ->
            viewModel.removeAccount(bundle.getString("RESULT_C2B_SUBSCRIPTIONS_ITEM"))
        }
    }

    inner class SearchTextWatcher(input: EditText) :
        DebounceTextWatcher(input, 300) {
        override fun onResult(editable: String) {
            viewModel.onSearchTextChanged(editable)
        }
    }

    private fun setupSearchWatcher() {
        SearchTextWatcher(binding.searchInput).apply {
            binding.searchInput.addTextChangedListener(this)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.sbp_linking_account_title))
        binding.toolbar.setNavigationOnClickListener {
            // Back does not leave directly: the view model answers with an effect, and
            // returnResult performs the navigation.
            viewModel.emitAccountNumbers()
        }
    }

    private fun returnResult(subscriptions: List<SbpSubscriptionsInfo>) {
        // The result is set before navigating back, so the previous screen's listener under this
        // key receives the list.
        setFragmentResult(
            "REQUEST_SBP_LINKING_ACCOUNT",
            bundleOf("RESULT_SBP_LINKING_ACCOUNT" to subscriptions)
        )
        navigationManager.navigateBack(this)
    }

    override fun onEvent(event: LinkingAccountEffect) {
        super.onEvent(event)
        when (event) {
            is LinkingAccountEffect.ShowErrorAndExit -> {
                showExitDialog()
            }
            is LinkingAccountEffect.NavigateBackAndSetSubscriptionsList -> {
                returnResult(event.subscriptions)
            }
        }
    }

    override fun onState(state: SbpLinkingAccountViewState) {
        super.onState(state)
        // Searching renders the filtered list and NotSearching the full one; both lists come from
        // the view model's state.
        when (state.searchState) {
            SearchState.Searching -> renderItems(state.filteredItemsList)
            SearchState.NotSearching -> renderItems(state.fullItemsList)
        }
    }

    override fun onPrepare() {
        WelreraApplication.appComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecyclerView()
        setupSearchWatcher()
        registerResultListener()
    }

    override fun createViewModel(): SbpLinkingAccountViewModel {
        // Uses the injected factory, so onPrepare's injection must have run first or the lateinit
        // access throws.
        val factory = SbpLinkingAccountViewModel.provideFactory(viewModelAssistedFactory, params)
        return ViewModelProvider(this, factory).get(getViewModelClass())
    }

    companion object {
        /**
         * Stores params under the key that the lazy params property reads back.
         */
        fun createArguments(params: LinkingAccountParams): Bundle = bundleOf(
            "ARG_SBP_SETTINGS_PARAMS" to params,
        )
    }
}
