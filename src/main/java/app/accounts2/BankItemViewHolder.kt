/*
 * Fills one bank row from an AccountItem2: the bank name, the RUR total, a second line of nonzero
 * USD, EUR and CNY balances, a remote bank icon, and an error status when needed. bindView is the
 * entry point and runs these steps in order. It also gives the item a BankSummaryTransition tied
 * to the sum view. Each step rewrites its views on every bind, including hiding the status and
 * clearing the centering rule, so a recycled row keeps nothing from its previous bank even though
 * unbindView clears nothing.
 */
package app.accounts2

import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import app.glide.ImageLoader
import app.resources.DrawableRes2
import app.resources.ResourceIds2
import app.ui.binding.StatusBinding
import banking.ApiResultCode
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mikepenz.fastadapter.FastAdapter
import java.util.Locale
import welrera.ru.design.extensions.hide
import welrera.ru.design.views.StatusView
import welrera.ru.repository.account.CombinedBalance
import welrera.ru.utils.MoneyFormatter
import ui.bankSummary.BankSummaryTransition
import visibility.toVisibility

class BankItemViewHolder(itemView: View) : FastAdapter.ViewHolder<AccountItem2>(itemView) {

    private val binding = StatusBinding.bind(itemView)

    private val bankNameView = binding.titleText
    private val bankSummView = binding.valueText

    private val currencyView = binding.subtitleText

    private val bankIconView = binding.iconImage

    private val statusView = binding.statusView
    
    /**
     * The trailing apply() takes no block, so it is the Updater's own method, called after the
     * message and severity are set. The status view's click listener is also removed.
     */
    private fun showStatus(severity: StatusView.Severity, @StringRes msgRes: Int) {
        statusView.Updater().apply {
            setMessage(statusView.resources.getString(msgRes))
            setStatus(severity)
            statusView.setOnClickListener(null)
        }.apply()
    }

    private fun hideStatus() = statusView.hide()

    /**
     * Null and 0.0 amounts are skipped. For example, USD 10.5, EUR null and CNY 3.0 give two parts
     * joined by " / ", and all three missing give "". RUR is not part of this text.
     */
    private fun buildBalanceText(balance: CombinedBalance): String {
        val parts = ArrayList<String>()

        val usd = balance.USD
        if (usd != null && usd != 0.0)
            parts += MoneyFormatter.formatAmountWithCurrency(usd, "USD")

        val eur = balance.EUR
        if (eur != null && eur != 0.0)
            parts += MoneyFormatter.formatAmountWithCurrency(eur, "EUR")

        val cny = balance.CNY
        if (cny != null && cny != 0.0)
            parts += MoneyFormatter.formatAmountWithCurrency(cny, "CNY")

        return when {
            parts.isEmpty() -> ""
            else -> parts.joinToString(" / ")
        }
    }

    /**
     * For bankId "ABC" the icon comes from inAppLandingUrl + "configs/ic/banks/abc.png".
     * Locale.ROOT keeps the lowercasing the same on every device locale. With
     * DiskCacheStrategy.NONE nothing is kept in Glide's disk cache, so the icon is fetched again
     * after the memory cache misses.
     */
    private fun loadBankIcon(item: AccountItem2) {
        val baseUrl = item.inAppLandingUrl
        ImageLoader
            .requestFor(itemView)
            .load(baseUrl + "configs/ic/banks/" + item.bankId.lowercase(Locale.ROOT) + ".png")
            .placeholder(DrawableRes2.bankPlaceholder)
            .fallback(DrawableRes2.bankPlaceholder)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(bankIconView)
    }

    private fun bindBalance(item: AccountItem2) {
        currencyView.apply {
            text = buildBalanceText(item.bank.combinedBalance)
            visibility = text.isNotEmpty().toVisibility()

            val summView = bankSummView
            // The cast requires the sum view's parent to be a RelativeLayout; any other parent
            // throws ClassCastException here.
            val summLayoutParams = summView.layoutParams as RelativeLayout.LayoutParams
            // With no currency line the sum is centered vertically. The rule must also be removed
            // in the other case, because the holder is reused for banks that do have one.
            if (text.isEmpty()) {
                summLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            } else {
                summLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
            }
        }
    }

    /**
     * A running security check takes precedence over a blocked last sync; both show as ERROR, and
     * any other case hides the status.
     */
    private fun bindStatus(item: AccountItem2) {
        when {
            item.isSecurityCheckInProgress -> {
                showStatus(StatusView.Severity.ERROR, ResourceIds2.securityCheckInProgress)
            }
            item.bank.lastSyncStatus == ApiResultCode.UserBlocked -> {
                showStatus(StatusView.Severity.ERROR, ResourceIds2.bankBlocked)
            }
            else -> hideStatus()
        }
    }

    override fun bindView(bankItem: AccountItem2, payloads: MutableList<Any>) {
        // Set again on every bind so the listener always carries the bank id of the item being
        // shown.
        bankItem.setListener(BankSummaryTransition(bankSummView, bankItem.bankId))

        bankNameView.text = bankItem.bank.name
        // The RUR total goes through no null or zero filter and always fills the main value.
        bankSummView.text = MoneyFormatter.formatAmountWithCurrency(bankItem.bank.combinedBalance.RUR, "RUR")
        bindBalance(bankItem)
        loadBankIcon(bankItem)
        bindStatus(bankItem)
    }
    
    override fun unbindView(item: AccountItem2) {
    }
}
