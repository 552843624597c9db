/*
 * Wraps an ApiRepository so callers can fetch the web token and the account through one object.
 */
package welrera.ru.commonapp.ui.authorization.baseActivity.presenter

import welrera.ru.repository.account.AccountInfo
import app.network2.ApiRepository

class AccountTokenProvider(
    val service: ApiRepository
) {
    fun getToken() = service.getWebToken()
    fun getAccount() = service.getAccount()
}
