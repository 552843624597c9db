/*
 * Star button in the transaction detail actions. It gets its presenter through injection and Moxy,
 * hands it the transaction and forwards taps to it. It redraws its icon and label when told the
 * favorite state.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction

import android.content.Context
import javax.inject.Provider
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.resources.DrawableRes2
import app.resources.ResourceIds2

class StarActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: StarActionInjector,
    parentDelegate: MvpDelegate<*>,
) : BaseActionView(context, transaction, window), StarActionViewContract {

    @InjectPresenter
    lateinit var presenter: StarActionPresenter
    lateinit var presenterProvider: Provider<StarActionPresenter>

    init {
        // Runs first so presenterProvider is set before Moxy can call providePresenter.
        injector.inject(this)
        ViewDelegateHolder(this, parentDelegate)
        // The same transaction instance goes to the base view and to the presenter, so both see
        // the changes the presenter makes to it.
        presenter.setTransaction(transaction)
    }

    @ProvidePresenter
    fun providePresenter(): StarActionPresenter = presenterProvider.get()

    override fun onClicked() {
        presenter.toggleFavorite()
    }

    override fun showFavoriteState(isFavorite: Boolean) {
        if (isFavorite) {
            setIconRes(DrawableRes2.ic_star_active)
            setLabel(resources.getString(ResourceIds2.star_action_active))
        } else {
            setIconRes(DrawableRes2.ic_star_inactive)
            setLabel(resources.getString(ResourceIds2.star_action_inactive))
        }
    }

    override fun onError(e: Throwable) {
        // Errors are shown by the enclosing detail window, not by this button.
        window.showError(e)
    }
}
