/*
 * Lets the dependency graph fill ShareActionView's @Inject fields.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction

interface ShareActionInjector {
    fun inject(view: ShareActionView)
}
