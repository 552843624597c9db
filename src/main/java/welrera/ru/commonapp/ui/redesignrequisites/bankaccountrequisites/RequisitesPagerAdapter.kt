/*
 * Backs the requisites pager with an in-memory list of accounts, creating one card view per page
 * and removing it when the pager discards it.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.attachments.BankAccountCardView
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2

class RequisitesPagerAdapter(private val context: Context): PagerAdapter() {
    private val accounts = arrayListOf<BankAccount2>()

    /**
     * Appends and refreshes the pager. Insertion order fixes page order, so the caller adds the
     * selected account before the main one.
     */
    fun addAccount(bankAccount: BankAccount2) {
        accounts.add(bankAccount)
        notifyDataSetChanged()
    }

    fun getAccount(position: Int) = accounts[position]

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return accounts.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val card = BankAccountCardView(context)
        // Page 0 gets the receiving hint and every later page gets the sending one; the tab titles
        // below follow the same split.
        val text = if (position != 0) {
            "Указывайте эти реквизиты в договоре импорта, чтобы контрагент знал, откуда придут деньги."
        } else {
            "Указывайте эти реквизиты, чтобы получить деньги от контрагента."
        }
        card.bindDetails(accounts[position], text)
        container.addView(card)
        return card
    }

    /**
     * Each page's key object is its card view itself, so matching is a direct comparison.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position != 0) {
            "Для отправки"
        } else {
            "Для получения"
        }
    }
}
