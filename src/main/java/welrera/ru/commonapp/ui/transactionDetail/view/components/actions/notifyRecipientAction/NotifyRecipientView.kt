/*
 * Defines the callbacks the presenter uses to drive the loader and the form; showForm and
 * showLoader are dropped when no view is attached.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = SkipStrategy::class)
interface NotifyRecipientView : MvpView {
    fun showForm(notifyRecipientFormData: NotifyRecipientPresenter.NotifyRecipientFormData)

    fun showLoader()

    /**
     * The last call is kept and replayed to a reattached view, so that view is not left loading.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideLoader()
}
