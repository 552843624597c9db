/*
 * Custom layout that shows two rows of currency prices and acts as the Moxy view for
 * BuySellCurrencyPresenter. The init block injects a Provider through the Dagger subcomponent. The
 * ProvidePresenter method hands that Provider to Moxy, which creates the presenter under a fixed
 * tag. createDelegate links this view to a parent MvpDelegate through ViewDelegateHolder. The
 * lateinit presenter must be set before updateCurrency runs, or the access throws.
 */
package welrera.ru.commonapp.ui.redesignrequisites.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TwoRowTextBinding
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.CommonApplication as MainApplication
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.MoneyFormatter
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import resources.AppResources

class BuySellCurrencyView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), BuySellCurrencyMvpView {

    @Inject
    lateinit var presenterProvider: Provider<BuySellCurrencyPresenter>

    @InjectPresenter(tag = "BuySellCurrencyPresenter")
    lateinit var presenter: BuySellCurrencyPresenter

    private val binding = TwoRowTextBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        MainApplication.component.getRedesignRequisitesComponent().inject(this)
        // Rows start hidden, so nothing shows until both prices arrive.
        hidePrices()
    }

    private fun showPrices() {
        binding.firstText.show()
        binding.secondText.show()
    }

    private fun hidePrices() {
        binding.firstText.hide()
        binding.secondText.hide()
    }

    @ProvidePresenter(tag = "BuySellCurrencyPresenter")
    fun providePresenter(): BuySellCurrencyPresenter = presenterProvider.get()

    override fun setPrices(sellPrice: Double?, buyPrice: Double?) {
        // Both prices are required; if either is null, for example when a currency lacks a Bid or
        // Ask entry, both rows are hidden.
        if (sellPrice != null && buyPrice != null) {
            // The first row shows the sell (Bid) price and the second the buy (Ask) price, each
            // formatted as a RUB amount and inserted into the same format string.
            binding.firstText.text =
                context.getString(AppResources.currency_price_format)
                    .format(MoneyFormatter.formatAmountWithCurrency(sellPrice, "RUB"))
            binding.secondText.text =
                context.getString(AppResources.currency_price_format)
                    .format(MoneyFormatter.formatAmountWithCurrency(buyPrice, "RUB"))
            showPrices()
        } else {
            hidePrices()
        }
    }

    fun updateCurrency(currency: String) {
        presenter.setCurrency(currency)
    }

    fun createDelegate(parentDelegate: MvpDelegate<*>) {
        ViewDelegateHolder(this, parentDelegate)
    }
}
