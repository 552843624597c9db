/*
 * Commands that the delete presenter sends to its view. With SkipStrategy none of them is stored,
 * so a view attached after a command is issued never receives it.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface DeleteActionMvpView : MvpView {

    /**
     * Закрываем окно.
     */
    fun close2()

    /**
     * Показать диалоговое окно удаления транзакции.
     */
    fun showConfirmDialog()

    fun onError(throwable: Throwable)

}
