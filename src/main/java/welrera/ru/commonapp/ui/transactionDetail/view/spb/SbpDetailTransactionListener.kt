/*
 * Contract that DetailSbpTransactionView calls from its init to attach itself.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

interface SbpDetailTransactionListener {
    fun attachTo(view: DetailSbpTransactionView)
}
