/*
 * Lets the dependency graph fill ShareSwiftActionView's @Inject fields.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareSwiftAction

interface ShareSwiftActionInjector {
    fun inject(view: ShareSwiftActionView)
}
