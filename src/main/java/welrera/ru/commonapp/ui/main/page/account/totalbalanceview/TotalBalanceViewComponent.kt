/*
 * Injection entry point filling TotalBalanceView's @Inject fields, called from its init block.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

interface TotalBalanceViewComponent {

    fun inject(totalBalanceView: TotalBalanceView)
}
