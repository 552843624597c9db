/*
 * Shows an action button in the transaction detail window, which opens CheckingObdatorFragment for
 * the transaction's obdatorData. Setup passes the view to JalsaLiaActionListener.onObdatorChecked
 * and then attaches it to the parent Moxy delegate. A tap builds fragment arguments from the INN
 * and short name and navigates through navigationManager. It then logs the event via the presenter
 * and closes the window.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction

import android.content.Context
import app.jalsalia.JalsaLiaActionListener
import javax.inject.Provider
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import moxy.MvpDelegate
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.resources.DrawableRes2
import app.resources.ResourceIds

class JalsaLiaActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: JalsaLiaActionListener,
    parentDelegate: MvpDelegate<*>,
    private val navigationManager: NavigationManager
) : BaseActionView(context, transaction, window), MvpView {

    /**
     * This tag must match JalsaLiaActionPresenterField in the binder.
     */
    @InjectPresenter(tag = "JalsaLiaActionPresenter")
    lateinit var presenter: JalsaLiaActionPresenter

    @ProvidePresenter(tag = "JalsaLiaActionPresenter")
    fun providePresenter() = presenterProvider.get()
    lateinit var presenterProvider: Provider<JalsaLiaActionPresenter>

    init {
        setIconRes(DrawableRes2.icJalsaLia)
        setLabel("Проверить контрагента")
        // presenterProvider is lateinit and this class never sets it, so it must be assigned
        // before providePresenter runs. Here the view is handed out before ViewDelegateHolder is
        // created.
        injector.onObdatorChecked(this)
        ViewDelegateHolder(this, parentDelegate)
    }

    override fun onClicked() {
        val data = transaction.obdatorData
        // Without obdatorData, a tap does nothing and the window stays open.
        if (data != null) {
            // the second and fourth arguments keep their defaults
            val args = CheckingObdatorFragment.createArguments(data.obdatorInn, shortName = data.obdatorShortName)
            // The nav controller is looked up from this view's context on every tap.
            val navGraphController = NavigationHelper.getNavController(context)
            val navigationCommand = NavigationCommand(navGraphController, ResourceIds.checkingObdatorFragment, args)
            navigationManager.navigate(navigationCommand)
            // Tracking and closing happen only after navigate returns, and only when obdatorData
            // exists.
            presenter.trackNewCheck()
            window.close()
        }
    }
}
