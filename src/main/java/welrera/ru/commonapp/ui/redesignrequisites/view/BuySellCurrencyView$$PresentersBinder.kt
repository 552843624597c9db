/*
 * Gives Moxy the single presenter field of BuySellCurrencyView. Its providePresenter builds the
 * presenter, and bind stores it in target.presenter.
 */
package welrera.ru.commonapp.ui.redesignrequisites.view

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BuySellCurrencyView$$PresentersBinder` : PresenterBinder<BuySellCurrencyView>() {

    class PresenterHolder :
        PresenterField<BuySellCurrencyView>("BuySellCurrencyPresenter", null, BuySellCurrencyPresenter::class.java) {

        override fun bind(target: BuySellCurrencyView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BuySellCurrencyPresenter
        }

        override fun providePresenter(delegateTag: BuySellCurrencyView): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in BuySellCurrencyView>> {
        return listOf(PresenterHolder())
    }
}
