/*
 * Holds the invoice id and email for the success screen. It sends the email to the view state
 * once, at construction after injection. It returns the id for act creation and builds the result
 * bundle the fragment posts.
 */
package welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice

import android.os.Bundle
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.CommonApplication as MainApplication
import moxy.InjectViewState

@InjectViewState
class SuccessOfIssuedInvoicePresenter(
    private val invoiceId: String? = null,
    private val email: String? = null
) : BaseMvpPresenter<SuccessOfIssuedInvoiceView>() {

    init {
        MainApplication.getComponent().inject(this)
        viewState.showEmail(email)
    }

    fun getInvoiceId() = invoiceId

    fun createResultBundle(): Bundle = Bundle().apply {
        putBoolean("SUCCESS_OF_ISSUED_INVOICE_BUNDLE_KEY", true)
    }
}
