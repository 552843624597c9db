/*
 * Declares what the presenter can ask the success screen to do. Methods marked OneExecution are
 * delivered once and not replayed when a view reattaches. The rest follow Moxy's default strategy
 * held in the view state.
 */
package welrera.ru.commonapp.ui.newPayment.success

import java.io.File

import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dalnoMex.impl.DalnoMexInfo

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface SuccessPaymentView : MvpView {
    @OneExecution
    fun hideShareLoader()

    /**
     * showLoader and hideLoader are not OneExecution, so the loader's last shown or hidden state
     * is kept for reattached views.
     */
    fun showLoader(title: String, text: String)

    @OneExecution
    fun showPdf(file: File, docNumber: String)

    @OneExecution
    fun startService(dalnoMex: DalnoMexInfo)

    @OneExecution
    fun showShareLoader()

    fun showInFavorites(isInFavorite: Boolean)

    @OneExecution
    fun hideFavouriteLoader()

    fun hideFavorites()

    @OneExecution
    fun makeToast(message: String)

    fun closeLayer()

    fun showError(message: String)

    fun hideLoader()

    @OneExecution
    fun showFavouriteLoader()

    fun fillLayer(transaction: ShortTransactionInfo)
}
