/*
 * Custom layout that shows the company list, its summed balance and the current selection. It
 * hosts two Moxy presenters with separate tags. ChangeCompanyTopSheetPresenter supplies companies
 * and the balance and performs switches. ChangeCompanyListenerPresenter pushes the current
 * company, which updates the adapter's mark. Dagger fills the Provider fields in init, and the
 * ProvidePresenter methods draw presenters from them. The host must call initMvpDelegate before
 * the presenters exist.
 */
package welrera.ru.commonapp.ui.main.changecompany.sheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.company.CompanyData
import app.company.blocking.Company
import app.ui.binding.RecyclerListBinding
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.baseRecyclerView.DividerItemDecoration
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.main.ProgressView
import welrera.ru.commonapp.ui.main.changecompany.shared.ChangeCompanyListenerPresenter
import welrera.ru.commonapp.ui.main.changecompany.shared.ChangeCompanyListenerView
import welrera.ru.utils.MoneyFormatter
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import resources.R

class ChangeCompanyTopSheet(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ChangeCompanyTopSheetView,
    ChangeCompanyListenerView {

    private val binding = RecyclerListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Called after a row is tapped, so the host can close the sheet. By default it does nothing.
     */
    var closeCallback: () -> Unit = {}

    /**
     * The switch is requested and then the sheet is closed at once, without waiting for the switch
     * to finish. The presenter must already be injected when a tap arrives.
     */
    private val adapter = ChangeCompanyAdapter { company ->
        presenter.selectCompany(company)
        closeCallback()
    }

    init {
        with(binding) {
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(context)
            list.addItemDecoration(
                DividerItemDecoration(context, R.drawable.divider, false, false)
            )
        }

        // Skips injection in the layout editor preview. Outside it, the Provider fields must be
        // set before either ProvidePresenter method runs.
        if (!isInEditMode) {
            WelreraApplication.component.getMainComponent().inject(this)
        }
    }

    override fun showBalance(total: Double) {
        // Writes the total as an amount with the RUB currency code into the binding's emptyText
        // view.
        binding.emptyText.text =
            MoneyFormatter.formatAmountWithCurrency(total, "RUB")
    }

    override fun setCurrentCompany(company: Company) {
        adapter.updateSelectedCompany(company.id)
    }

    override fun setCompanies(companies: List<CompanyData>) {
        adapter.submitList(companies)
    }

    fun reloadCompanies() {
        presenter.reloadCompanies()
    }

    /**
     * Hands this view and the host's MvpDelegate to ViewDelegateHolder. The presenter fields below
     * are declared with Moxy annotations and are supplied by the provide methods.
     */
    fun initMvpDelegate(parentDelegate: MvpDelegate<*>) {
        ViewDelegateHolder(this, parentDelegate)
    }

    @InjectPresenter(tag = "ChangeCompanyListenerPresenter")
    lateinit var changeCompanyListenerPresenter: ChangeCompanyListenerPresenter

    @ProvidePresenter(tag = "ChangeCompanyListenerPresenter")
    fun provideListenerPresenter(): ChangeCompanyListenerPresenter {
        return changeCompanyListenerPresenterProvider.get()
    }

    @Inject
    lateinit var changeCompanyListenerPresenterProvider: Provider<ChangeCompanyListenerPresenter>

    @InjectPresenter(tag = "ChangeCompanyTopSheetPresenter")
    lateinit var presenter: ChangeCompanyTopSheetPresenter

    @ProvidePresenter(tag = "ChangeCompanyTopSheetPresenter")
    fun provideTopSheetPresenter(): ChangeCompanyTopSheetPresenter {
        return presenterProvider.get()
    }

    /**
     * The presenter keeps this ProgressView and calls showProgress and hideProgress on it around
     * each company switch.
     */
    fun setChangeCompanyListener(changeCompanyListener: ProgressView) {
        presenter.changeCompanyListener = changeCompanyListener
    }

    @Inject
    lateinit var presenterProvider: Provider<ChangeCompanyTopSheetPresenter>
}
