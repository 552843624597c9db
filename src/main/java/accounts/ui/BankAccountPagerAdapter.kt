/*
 * Supplies one ViewPager page per bank account. Each page is built in instantiateItem: the layout
 * is inflated, bound by a details object from AccountDetailsFactory, and added to the pager
 * container. The bound root view is returned as the page key, which isViewFromObject and
 * destroyItem rely on to match and remove it.
 */
package accounts.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import ui.accountdetails.AccountDetailsFactory

class BankAccountPagerAdapter constructor(
    private val bankAccounts: List<BankAccount2>
) : PagerAdapter() {

    /**
     * Returns null rather than throwing for a position outside the list, e.g. position 3 when
     * there are three accounts.
     */
    fun getBankAccount(position: Int): BankAccount2? {
        return if (position in bankAccounts.indices) {
            bankAccounts[position]
        } else {
            null
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount() = bankAccounts.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bankAccount2 = bankAccounts[position]
        val accountDetails = AccountDetailsFactory.create(bankAccount2)
        // The page is inflated with attachToRoot false so that it is added to the container
        // exactly once, by the explicit addView below.
        val rootView = LayoutInflater.from(container.context)
            .inflate(ResIdsPrimary.bank_account_page, container, false) as ViewGroup
        val root = accountDetails.bind(rootView)
        // When the pager holds a single account, the details container's end padding is set to 0
        // and its start, top and bottom padding are kept.
        if (count == 1) {
            val container = root.findViewById<LinearLayout>(ResourceIds.account_details_container)
            container.setPaddingRelative(
                container.paddingStart,
                container.paddingTop,
                0,
                container.paddingBottom
            )
        }
        // This is the pager's ViewGroup parameter again, because the LinearLayout of the same name
        // only exists inside the if block.
        container.addView(root)
        return root
    }

    /**
     * Pages are keyed by the root view that instantiateItem returns.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj
}
