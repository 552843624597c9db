/*
 * Shows the requisites of a non-RUR account as swipeable pages with tabs. The pager adapter is
 * rebuilt each time the presenter calls initForeignView, and sharing sends whichever page is on
 * screen.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites

import android.view.View
import app.resources.ResIdsPrimary
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2

class BankRequisitesFragment : BankRequisites() {

    private lateinit var adapter: RequisitesPagerAdapter

    /**
     * Ignores its argument and shares the account on the visible page. The adapter must already be
     * set by initForeignView, or the lateinit access throws.
     */
    override fun shareRequisites(bankAccountInfo: BankAccount2) {
        super.shareRequisites(adapter.getAccount(getBindingAlt().viewPager.currentItem))
    }

    override val displayMode: Int
        get() = ResIdsPrimary.requisitesPager

    /**
     * A non-null selected goes to page 0 and the account to page 1, with the tabs shown. With null
     * there is one page and the tab strip is hidden.
     */
    override fun initForeignView(bankAccount: BankAccount2, selected: BankAccount2?) {
        adapter = RequisitesPagerAdapter(requireContext())
        if (selected != null) {
            getBindingAlt().tabLayout.visibility = View.VISIBLE
            adapter.addAccount(selected)
        } else {
            getBindingAlt().tabLayout.visibility = View.GONE
        }
        adapter.addAccount(bankAccount)
        getBindingAlt().viewPager.adapter = adapter
        getBindingAlt().tabLayout.setupWithViewPager(getBindingAlt().viewPager)
    }

    companion object {
        fun newInstance(bankAccountUrl: String): BankRequisitesFragment {
            return BankRequisitesFragment().apply {
                arguments = BankRequisites.createArguments(bankAccountUrl)
            }
        }
    }
}
