/*
 * Declares the inject hook that CreateActPreviewAction calls from its init block.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions

interface ViewActInjector {
    fun inject(action: CreateActPreviewAction)
}
