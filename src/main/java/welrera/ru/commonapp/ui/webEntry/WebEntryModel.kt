/*
 * Turns a push-approval decision into one of two API calls, wrapping the two ids and the accepted
 * flag in request bodies and returning the Completable without subscribing to it.
 */
package welrera.ru.commonapp.ui.webEntry

import app.network2.ApiRepository
import io.reactivex.Completable
import welrera.ru.commonapp.dataModel.AcceptAuth
import welrera.ru.commonapp.dataModel.LoginByPush

class WebEntryModel(private val apiServices: ApiRepository) {
    /**
     * Used for a login push: requestId goes into the call and pushRequestId into the LoginByPush
     * body.
     */
    fun sendLoginPushApprove2(pushRequestId: String, requestId: String, accepted: Boolean): Completable {
        return apiServices.sendLoginPushApprove(requestId, LoginByPush(pushRequestId, accepted))
    }

    /**
     * Used when login settings change: only requestId is sent, inside AcceptAuth.
     */
    fun acceptAuthByPush2(requestId: String, accepted: Boolean): Completable {
        return apiServices.acceptAuthByPush(AcceptAuth(requestId, accepted))
    }
}
