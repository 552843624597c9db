/*
 * Keeps the sign request id and code so that a WebSignPresenter can be built later, once the
 * account state and sign service are supplied to create.
 */
package welrera.ru.commonapp.ui.webTransactionSign

import welrera.ru.commonapp.logic.AccountState
import app.fg.DaldaTro

class WebSignPresenterFactory(
    private val signRequestId: String,
    private val signCode: String
) {
    fun create(accountContext: AccountState, webSignService: DaldaTro): WebSignPresenter {
        return WebSignPresenter(accountContext, webSignService, signRequestId, signCode)
    }
}
