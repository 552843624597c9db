/*
 * Contract through which the presenter gives the success screen its email, which may be null.
 */
package welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice

import moxy.MvpView

interface SuccessOfIssuedInvoiceView : MvpView {

    fun showEmail(email: String?)
}
