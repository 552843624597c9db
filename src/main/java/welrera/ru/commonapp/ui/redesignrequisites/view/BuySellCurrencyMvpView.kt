/*
 * Moxy view contract through which the presenter pushes sell and buy rates, either of which may be
 * null.
 */
package welrera.ru.commonapp.ui.redesignrequisites.view

import moxy.MvpView

interface BuySellCurrencyMvpView : MvpView {

    fun setPrices(sellPrice: Double?, buyPrice: Double?)
}
