/*
 * Screen that lists bank accounts and returns the one the user taps. A caller builds it with
 * newInstance, which puts AccountSelectorParams into the arguments. onViewCreated reads those
 * params, fills a FastAdapter-backed list and sets the toolbar title. A tap posts the account as a
 * fragment result on the parent fragment manager and then pops the screen.
 */
package welrera.ru.commonapp.ui.accountSelection

import app.account.SelectableBankAccount
import com.mikepenz.fastadapter.IAdapter
import ui.adapter.list.ListAdapter2
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as Factory
import welrera.ru.commonapp.databinding.FragmentAccountSelectorBinding
import resources.R

class AccountSelectorFragment : BaseFragment(R.layout.fragment_account_selector) {
    companion object {
        fun newInstance(params: AccountSelectorParams): AccountSelectorFragment {
            val fragment = AccountSelectorFragment()
            fragment.arguments = createArguments(params)
            return fragment
        }

        fun createArguments(params: AccountSelectorParams): Bundle = Bundle().apply {
            putSerializable("PARAMS", params)
        }
    }

    val binding: FragmentAccountSelectorBinding by viewBinding()
    /**
     * Read on first use. The cast has no null fallback, so a fragment created without the PARAMS
     * argument throws here.
     */
    private val params: AccountSelectorParams by lazy {
        arguments?.getSerializable("PARAMS") as AccountSelectorParams
    }
    private val adapter = ListAdapter2<AccountItem>()

    override fun onPreCreate() {
        Factory.getComponent().inject(this)
    }

    /**
     * The recycler gets its adapter before any accounts are added, so the notify call in
     * addAccounts reaches a list that is already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click anywhere on the toolbar closes the screen, the same as tapping the navigation
        // icon.
        binding.toolbar.setOnClickListener(::onCloseClick)
        setupRecycler()
        addAccounts(params.accounts)
        setupToolbar(params.toolbarTitle)
    }

    private fun addAccounts(list: List<SelectableBankAccount>?) {
        // A null list adds nothing, and the adapter is still notified, so the screen shows an empty
        // list.
        list?.forEach { adapter.addItem(AccountItem(it)) }
        adapter.notifyAdapterDataSetChanged()
    }

    private fun setupRecycler() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@AccountSelectorFragment.adapter
        }
        adapter.setOnItemClickListener(::onAccountSelected)
    }

    // Hands the chosen account back to the caller and closes the screen.
    private fun onAccountSelected(view: View?, source: IAdapter<AccountItem>, item: AccountItem, position: Int): Boolean {
        // The caller must listen on this same fragment manager under REQUEST_ACCOUNT and read
        // SELECTED_ACCOUNT from the result. The account goes into the bundle in serialized form.
        parentFragmentManager.setFragmentResult(
            "REQUEST_ACCOUNT",
            Bundle().apply {
                putSerializable("SELECTED_ACCOUNT", item.account)
            }
        )
        requireActivity().onBackPressed()
        // Returning true marks the click as handled.
        return true
    }

    private fun setupToolbar(title: String) {
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onCloseClick(view: View) {
        requireActivity().onBackPressed()
    }
}
