/*
 * Shows buy and sell rates for three currencies and opens the transfer screen from two links. The
 * views are looked up once, after the layout is inflated into this LinearLayout. updateRates then
 * stores the navigation manager that the links use and writes each matching rate into its text
 * view. Until updateRates has been called the links do nothing, because the manager is still null.
 */
package welrera.ru.commonapp.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ResIdsUi
import app.resources.ResourceIds
import welrera.ru.commonapp.dataModel.ExchangeRateData
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferArgs
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragment
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferOpenedFrom
import welrera.ru.utils.MoneyFormatter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

/**
 * вью для отображения курсов валют
 */
class CurrenciesView(mContext: Context, attributeSet: AttributeSet?) : LinearLayout(mContext, attributeSet) {

    /**
     * One text view per currency and direction, filled by updateRates. Each is null only if the
     * layout lacks its id.
     */
    private var usdAskView: TextView? = null
    private var usdBidView: TextView?= null
    private var eurAskView: TextView?= null
    private var eurBidView: TextView?= null
    private var cnyAskView: TextView?= null
    private var cnyBidView: TextView?= null
    private var widgetClickView: TextView?= null
    private var rateSettingsView: TextView?= null

    /**
     * Set by updateRates and read when either link is tapped.
     */
    private var navigationManager: NavigationManager? = null

    init {
        initViews()
    }

    private fun initViews() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflating with this as the root attaches the layout and returns this view, so the
        // lookups below search inside it.
        val view = layoutInflater.inflate(
            ResIdsUi.currenciesview,
            this
        )

        usdAskView = view.findViewById(ResourceIds.currencyUsdAsk)
        usdBidView = view.findViewById(ResourceIds.currencyUsdBid)
        eurAskView = view.findViewById(ResourceIds.currencyEurAsk)
        eurBidView = view.findViewById(ResourceIds.currencyEurBid)
        cnyAskView = view.findViewById(ResourceIds.currencyCnyAsk)
        cnyBidView = view.findViewById(ResourceIds.currencyCnyBid)
        widgetClickView = view.findViewById(ResourceIds.widgetCurrencySettings)
        rateSettingsView = view.findViewById(ResourceIds.rateSettingsLink)

        // Inside the listener lambda, this is the CurrenciesView, so fragmentOf gets the fragment
        // hosting this widget. The two links send the same arguments except the fourth
        // TransferArgs value, which is true here and false for the rate settings link.
        widgetClickView?.let {
            it.setOnClickListener {
                // A tap before updateRates finds no manager and is ignored.
                navigationManager?.navigate(
                    NavigationCommand(
                        NavigationHelper.fragmentOf(this),
                        ResourceIds.transferMoneyScreenHostFragmentDLink,
                        TransferHostFragment.createArgs(TransferArgs(
                            null,
                            "sign",
                            true,
                            true,
                            null,
                            null,
                            TransferOpenedFrom.SETTINGS_CURRENCY_WIDGET
                        ))))
            }
        }

        rateSettingsView?.let {
            it.setOnClickListener {
            navigationManager?.navigate(
                NavigationCommand(
                    NavigationHelper.fragmentOf(this),
                    ResourceIds.transferMoneyScreenHostFragmentDLink,
                    TransferHostFragment.createArgs(TransferArgs(
                        null,
                        "sign",
                        true,
                        false,
                        null,
                        null,
                        TransferOpenedFrom.SETTINGS_CURRENCY_WIDGET
                    ))))
            }
        }
    }


    /**
     * обновляет формирование всех курсов валют
     */
    fun updateRates(exchangeRates: List<ExchangeRateData>, navigationManager: NavigationManager) {
        // Kept for later clicks. Each call replaces the manager stored by the previous call.
        this.navigationManager = navigationManager

        // Entries are applied in list order, so a later duplicate of the same currency and
        // direction overwrites an earlier one. Unknown currencies or directions are skipped, and
        // views with no matching entry keep their old text.
        exchangeRates.forEach {
            when (it.currency) {
                "USD" -> {
                    // Directions must equal Ask or Bid exactly, including case. The !! throws if
                    // the layout had no view for that id.
                    when (it.direction) {
                        "Ask" -> usdAskView!!.text = MoneyFormatter.formatAmount(it.rate)
                        "Bid" -> usdBidView!!.text = MoneyFormatter.formatAmount(it.rate)
                    }
                }
                "EUR" -> {
                    when (it.direction) {
                        "Ask" -> eurAskView!!.text = MoneyFormatter.formatAmount(it.rate)
                        "Bid" -> eurBidView!!.text = MoneyFormatter.formatAmount(it.rate)
                    }
                }
                "CNY" -> {
                    when (it.direction) {
                        "Ask" -> cnyAskView!!.text = MoneyFormatter.formatAmount(it.rate)
                        "Bid" -> cnyBidView!!.text = MoneyFormatter.formatAmount(it.rate)
                    }
                }
            }

        }
    }
}
