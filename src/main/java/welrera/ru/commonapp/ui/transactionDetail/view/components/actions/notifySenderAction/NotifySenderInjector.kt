/*
 * Fills the @Inject fields of a NotifySenderActionView; its init calls this.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction

interface NotifySenderInjector {
    fun inject(view: NotifySenderActionView)
}
