/*
 * Fills the @Inject fields of a NotifyRecipientActionView; its init calls this.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction

interface NotifyRecipientInjector {
    fun inject(view: NotifyRecipientActionView)
}
