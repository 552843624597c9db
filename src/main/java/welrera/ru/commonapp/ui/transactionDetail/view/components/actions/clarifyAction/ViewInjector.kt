package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction

/**
 * Fills a ClarifyActionView's injected fields; its init block calls this first.
 */
interface ViewInjector {
    fun injectInto(view: ClarifyActionView)
}
