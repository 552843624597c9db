/*
 * Renders one company row in the company selection sheet. bind fills the short name and the RUR
 * balance, an optional line of USD, EUR and CNY balances, and an unread badge, and sets the row
 * click to the company's callback. setSelectVisible is called separately from bind to show or hide
 * the selection mark.
 */
package welrera.ru.commonapp.ui.main.changecompany.sheet

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import binding.DetailsItemLayoutBinding
import app.company.CompanyData
import welrera.ru.baseRecyclerView.BaseViewHolder
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.repository.account.CombinedBalance
import welrera.ru.utils.MoneyFormatter
import visibility.toVisibility

class CompanyItemViewHolder(itemView: View) : BaseViewHolder<CompanyData>(itemView) {

    companion object

    private val binding = DetailsItemLayoutBinding.bind(itemView)

    private val companyName: TextView = binding.companyName
    private val companyBalance: TextView = binding.companyBalance
    private val badge: TextView = binding.badge
    private val currenciesBalance: TextView = binding.currenciesBalance
    private val row: RelativeLayout = binding.row
    private val selectView: ImageView = binding.selectView
    private val context: Context = itemView.getContext()

    override fun bind(companyData: CompanyData) {
        with(companyData) {
            val balance = companyCombinedBalance
            // The main balance line always uses the RUR amount and code, whatever other currencies
            // the company holds.
            val lastCurrency = "RUR"
            companyName.text = shortName
            companyBalance.text = MoneyFormatter.formatAmountWithCurrency(
                balance.RUR,
                lastCurrency
            )

            currenciesBalance.text = formatBalances(balance)
            // The foreign currency line is shown only when at least one of CNY, EUR or USD is
            // non-null, with GONE passed as the hidden state.
            currenciesBalance.visibility = hasBalances(balance).toVisibility(View.GONE)

            // Counts above 99 collapse to an infinity sign: 150 gives "∞", 7 gives "7", and 0 or a
            // negative count gives an empty string.
            badge.text = when {
                badgeCount > 99 -> "\u221E"
                badgeCount > 0 -> badgeCount.toString()
                else -> ""
            }

            badge.visibility = (badgeCount > 0).toVisibility(View.GONE)

            // The listener is set again on every bind, so a recycled row calls the callback of the
            // company it currently shows.
            itemView.setDebouncedClickListener { callback.invoke() }
        }
    }

    /**
     * Appends each non-null balance in the fixed order USD, EUR, CNY, with " / " only between
     * entries. USD null, EUR 10 and CNY 5 give the EUR text, " / ", then the CNY text. All null
     * gives an empty string.
     */
    private fun formatBalances(balance: CombinedBalance) = buildString {
        var separatorNeeded = false
        balance.USD?.let {
            append(MoneyFormatter.formatAmountWithCurrency(it.toDouble(), "USD"))
            separatorNeeded = true
        }
        balance.EUR?.let {
            if (separatorNeeded) append(" / ")
            append(MoneyFormatter.formatAmountWithCurrency(it.toDouble(), "EUR"))
            separatorNeeded = true
        }
        balance.CNY?.let {
            if (separatorNeeded) append(" / ")
            // CNY is always last, so it does not set separatorNeeded.
            append(MoneyFormatter.formatAmountWithCurrency(it.toDouble(), "CNY"))
        }
    }

    private fun hasBalances(balance: CombinedBalance) = balance.run {
        CNY != null || EUR != null || USD != null
    }

    /**
     * Unlike the badge, the hidden state here is INVISIBLE, which in Android keeps the mark's
     * space in the row.
     */
    fun setSelectVisible(isVisible: Boolean) {
        selectView.visibility = isVisible.toVisibility(View.INVISIBLE)
    }
}
