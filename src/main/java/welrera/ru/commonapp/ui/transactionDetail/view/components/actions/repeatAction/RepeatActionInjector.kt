/*
 * Contract for supplying a RepeatActionView's dependencies; RepeatActionView calls injectInto from
 * its constructor.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction

interface RepeatActionInjector {
    fun injectInto(view: RepeatActionView)
}
